/*
 * Tests for reminders: the reminders screen and its add dialog, the service that posts a due
 * reminder, the posted notification's save and open actions, the history screens, and the notices
 * shown above the reminder list. openReminders and list reach and settle the screen;
 * sendDueReminder rewrites the seeded reminder rows by SQL, builds the service from the intent the
 * main screen started and then advances the main looper's clock so the service's run takes place.
 * The tests then check the notification manager shadow and the database tables.
 */
package com.melletra.ayetbul.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AppState;
import com.google.android.material.navigation.NavigationView;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.services.NotificationService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest extends AppTestSupport {

    /**
     * Runs the whole first start, then opens the reminders screen from the drawer; next() returns
     * the activity that the menu action started.
     */
    static Activity openReminders() {
        Activity main = StartFlowTest.firstStart();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        return next();
    }

    /**
     * The looper is idled after the lookup so pending layout and binding finish before callers
     * read child views.
     */
    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /**
     * Callers rely on the latest dialog being an AlertDialog; any other dialog type throws
     * ClassCastException.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Main screen's service runs the task: the meal reminder is due now (fixed time 00:00), the esma one is off. */
    static Notification sendDueReminder() {
        // Requires that the main screen has started the service; getNextStartedService consumes
        // the recorded intent, so it can be taken once per start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // The rows are rewritten before the service is created so that its run sees the new
        // settings rather than the seeded ones.
        AppState.dao.database.execSQL("UPDATE notifications SET sendType=1, startTime='00:00' WHERE type=0");
        AppState.dao.database.execSQL("UPDATE notifications SET active=1 WHERE type=1");
        Robolectric.buildService(NotificationService.class, started).create();
        // Moves the looper clock 30 seconds ahead, so tasks the service scheduled within that
        // window run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Exactly one notification is expected, from the one reminder made due.
        assertEquals(1, notifications().getAllNotifications().size());
        return notifications().getAllNotifications().get(0);
    }

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    @Test
    public void reminderSwitchedOffStaysOffAndAnAddedOneIsListed() {
        Activity reminders = openReminders();
        String shown = texts(list(reminders, R.id.rvNotification));
        assertTrue(shown.contains("Esma-ül Hüsna Bildirimi") && shown.contains("Meal Bildirimi\nHer gün  > 09:00-21:00"));
        // Child 0 is the notice row above the reminders, so the first reminder is child 1.
        SwitchCompat first = list(reminders, R.id.rvNotification).getChildAt(1).findViewById(R.id.swStatus);
        assertTrue(first.isChecked());
        first.performClick();

        // A new instance reads the switch states back, which shows the change was stored and not
        // only shown.
        Activity reloaded = start(NotificationActivity.class, null);
        assertFalse(((SwitchCompat) list(reloaded, R.id.rvNotification).getChildAt(1).findViewById(R.id.swStatus)).isChecked());
        assertTrue(((SwitchCompat) list(reloaded, R.id.rvNotification).getChildAt(2).findViewById(R.id.swStatus)).isChecked());

        shadowOf(reloaded).clickMenuItem(R.id.m_addNotification);
        // With no day checked, the positive button only shows a toast and adds nothing.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Herhangi bir gün seçmediğiniz"));
        shadowOf(reloaded).clickMenuItem(R.id.m_addNotification);
        ((CheckBox) dialog().findViewById(R.id.chCumAD)).setChecked(true);
        // Four adapter items are the notice row plus three reminders: the two seeded ones and this
        // one.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = list(reloaded, R.id.rvNotification);
        assertEquals(4, rv.getAdapter().getItemCount());
        // The added reminder appears at child 1, above the seeded ones.
        assertTrue(texts(rv.getChildAt(1)).contains("Meal Bildirimi\nCum > 09:00-21:00"));
        // Three table rows: two seeded and one added; the refused first attempt wrote none.
        assertEquals(3, DatabaseUtils.queryNumEntries(AppState.dao.database, "notifications"));
    }

    @Test
    public void dueReminderIsPostedOnceAndRecorded() {
        StartFlowTest.firstStart();
        Notification posted = sendDueReminder();
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(" Suresi, "));
        assertEquals("Kaydet", posted.actions[0].title.toString());
        // One history row, marked shown and tied to a verse through refId.
        assertEquals(1, DatabaseUtils.queryNumEntries(AppState.dao.database, "notification_history", "shown=1 AND refId>0"));

        // After the notification is dismissed a further minute passes; no repost and still one
        // history row mean the reminder was sent only once.
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(0, notifications().getAllNotifications().size());
        assertEquals(1, DatabaseUtils.queryNumEntries(AppState.dao.database, "notification_history"));
    }

    @Test
    public void saveActionWritesTheFavouriteOnAFreshProcess() throws Exception {
        StartFlowTest.firstStart();
        Notification posted = sendDueReminder();
        // The action is fired after freshProcess(), so saving must work from the stored data
        // alone.
        freshProcess();
        posted.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The refId recorded in history is the key used for both the favourite and the verse row
        // below.
        String refId = DatabaseUtils.stringForQuery(AppState.dao.database, "SELECT refId FROM notification_history", null);
        assertEquals(1, DatabaseUtils.queryNumEntries(AppState.dao.database, "favoriler",
                "refTip='1' AND grupAdi='Kaydettiklerim' AND refId=?", new String[] {refId}));
        // Saving also removes the posted notification.
        assertEquals(0, notifications().getAllNotifications().size());

        // Tapping the notification goes through the splash and main screens to the verse screen,
        // where the row showing that verse's text is looked up.
        posted.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next() instanceof SplashActivity);
        assertTrue(next() instanceof MainActivity);
        MealActivity meal = (MealActivity) next();
        MealActivityTest.row(meal.pagerAdapter.recyclerView,
                DatabaseUtils.stringForQuery(AppState.dao.database, "SELECT meal FROM mealler WHERE id=?", new String[] {refId}));
    }

    @Test
    public void historyListsWhatWasSentNewestFirstAndClears() {
        Activity reminders = openReminders();
        sendDueReminder();
        // The first insert copies every history row with an older timestamp; the second copies row
        // 1 once more. The two copies are chosen so that their day-first text sorts the opposite
        // way to their real order, so a plain descending text sort of the date column would fail
        // the order assertion below.
        AppState.dao.database.execSQL("INSERT INTO notification_history (hId,refId,date,time,shown) SELECT hId,refId,'28.11.2025','11:00',1 FROM notification_history");
        AppState.dao.database.execSQL("INSERT INTO notification_history (hId,refId,date,time,shown) SELECT hId,refId,'01.12.2025','10:00',1 FROM notification_history WHERE id=1");
        // The timestamp of the row written by the real send, in the form the history rows display.
        String today = DatabaseUtils.stringForQuery(AppState.dao.database, "SELECT date || ' ' || time FROM notification_history WHERE id=1", null);
        shadowOf(reminders).clickMenuItem(R.id.m_allNotificationHistory);
        String shown = texts(list(next(), R.id.rvNotificationHistory));
        assertTrue(shown, shown.startsWith(today + "\n") && shown.contains(" Suresi, "));
        assertTrue(shown, shown.indexOf("01.12.2025 10:00") < shown.indexOf("28.11.2025 11:00"));

        // Child 2 is the second reminder; its item menu opens the history for that reminder only.
        list(reminders, R.id.rvNotification).getChildAt(2).findViewById(R.id.ivNotificationItemMenu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.m_notificationHistory, 0);
        Activity history = next();
        assertTrue(texts(list(history, R.id.rvNotificationHistory)).startsWith(today + "\n"));
        shadowOf(history).clickMenuItem(R.id.m_clearNotificationHistory);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty history shows one row holding the no-record message.
        assertEquals(history.getString(R.string.no_record_notification_history) + "\n", texts(list(history, R.id.rvNotificationHistory)));
        assertEquals(0, DatabaseUtils.queryNumEntries(AppState.dao.database, "notification_history"));
    }

    @Test
    public void batteryNoticeComesFirstAndTheAutoStartNoticeCloses() {
        // A brand set on the build together with an installed security package makes the screen
        // show its notices; no first start runs here, so no reminders are listed.
        ShadowBuild.setBrand("Xiaomi");
        PackageInfo security = new PackageInfo();
        security.packageName = "com.miui.securitycenter";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(security);
        RecyclerView rv = list(start(NotificationActivity.class, null), R.id.rvNotification);
        assertTrue(texts(rv).contains("pil optimizasyonunu"));
        // The battery notice comes first and cannot be closed.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.ivCloseNotificationMsg).getVisibility());

        // Once battery optimisation is ignored, only the permission notice remains, with #AppName
        // replaced by the app's name, and its close button removes it so the list has no children.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        Activity reminders = start(NotificationActivity.class, null);
        rv = list(reminders, R.id.rvNotification);
        assertEquals(reminders.getString(R.string.notification_permission_msg).replace("#AppName", "Ayet Bul") + "\n", texts(rv));
        rv.getChildAt(0).findViewById(R.id.ivCloseNotificationMsg).performClick();
        assertEquals(0, list(reminders, R.id.rvNotification).getChildCount());
    }
}
