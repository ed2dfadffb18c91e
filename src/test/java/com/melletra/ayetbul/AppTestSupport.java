package com.melletra.ayetbul;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.model.AppState;
import com.melletra.ayetbul.activitys.SplashActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.ServerStandIn;

/** Shared by the app's tests: the server stand-in, a fresh process state, and driving the app from its start. */
public abstract class AppTestSupport {
    /**
     * Static, so one server serves every test in the JVM. It starts on first use.
     */
    protected static ServerStandIn server;

    @Before
    public void freshProcess() throws Exception {
        if (server == null) {
            server = ServerStandIn.start();
        }
        ServerStandIn.routeAppHosts(server.port());
        // The previous test's database is closed before the field holding it is cleared below;
        // otherwise its handle stays open.
        if (AppState.dao != null && AppState.dao.database != null) {
            AppState.dao.database.close();
        }
        // Every static non-final field of AppState is reset, so each test starts like a new
        // process. Static finals keep their values.
        for (Field f : AppState.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.set(null, f.getType() == String.class ? "" : null);
            }
        }
    }

    @After
    public void closeDatabase() throws InterruptedException {
        AppState.activity = null; // the prayer rows' timers post through it: they stop here, not in the next test
        // A short pause gives timer threads time to see the cleared activity before the database
        // closes.
        Thread.sleep(50);
        if (AppState.dao != null && AppState.dao.database != null) {
            AppState.dao.database.close();
        }
    }

    /** Runs the main looper (and waits for Volley's threads) until the condition holds, at most 20 s. */
    public static void loopUntil(BooleanSupplier condition) {
        // The 20 s limit is counted from entry, not from the last change.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Idling runs posted main-thread work. The 20 ms sleep lets background threads deliver
            // their results to the looper.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle runs the work posted by whatever just made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app as the launcher does. */
    public static Activity launch(Intent intent) {
        return start(SplashActivity.class, intent);
    }

    public static Activity start(Class<? extends Activity> type, Intent intent) {
        // A null intent gets a fresh one, and setClass always aims the intent at type, so a bare
        // action such as "S0" still starts it.
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // setup drives the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Waits until an activity starts the next one, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        // A one-element array lets the lambda hand the intent back.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each start is used once.
        loopUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            // The intent must name a component. The same intent is reused so its action and extras
            // reach the new activity.
            return start((Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName()), started[0]);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** All the texts a view shows, one per line (what the start command prints). */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are not VISIBLE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so no blank lines appear. Order is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
