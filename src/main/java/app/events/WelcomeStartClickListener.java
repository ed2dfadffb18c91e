package app.events;

import android.view.View;

import app.elmelix.util.AppUtils;
import app.update.UpdateListener;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.WelcomeActivity;

import java.util.UUID;

public final class WelcomeStartClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public WelcomeStartClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        WelcomeActivity activity = this.activity;

        // activity
        activity.updateButton.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);

        // no internet
        if (!AppUtils.hasInternetConnection(activity)) {

            c.b.b.c.o.b_2 builder;

            // show no internet connection dialog
            builder = new c.b.b.c.o.b_2(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.h(R.string.no_internet_connection_title);
            builder.c(R.string.no_internet_connection);
            builder.a.c = R.drawable.warning_24;

            builder.d(R.string.ok, null);
            WelcomeDismissListener listener = new WelcomeDismissListener(activity);
            builder.a.m = listener;
            builder.a().show();

            return;
        }

        startUpdate(activity);
    }

    /**
     * start update
     */
    private void startUpdate(WelcomeActivity activity) {
        UpdateListener listener = activity.listener;

        activity.token = UUID.randomUUID().toString();
        String urlStr = "https://www.app-server.example/android/ayet/json/token.php";

        TokenRequest tokenRequest = new TokenRequest(activity, 1, urlStr,
                new TokenResponseListener(listener),
                new TokenErrorListener(listener)
        );

        b.o.a_2.s(activity).a(tokenRequest);
    }
}
