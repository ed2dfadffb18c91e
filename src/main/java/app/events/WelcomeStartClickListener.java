/*
 * Starts the first content download from the welcome screen. A tap hides the update button and
 * shows the loading bar. When offline, it shows a dialog whose dismissal restores both; otherwise
 * it sends a POST token request whose response and error listeners report to the activity's update
 * listener.
 */
package app.events;

import android.view.View;

import app.elmelix.util.AppUtils;
import app.network.RequestQueueProvider;
import app.update.UpdateListener;
import com.android.volley.Request;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
        // activity
        activity.updateButton.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);

        // no internet
        if (!AppUtils.hasInternetConnection(activity)) {

            MaterialAlertDialogBuilder builder;

            // show no internet connection dialog
            builder = new MaterialAlertDialogBuilder(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.setTitle(R.string.no_internet_connection_title);
            builder.setMessage(R.string.no_internet_connection);
            builder.setIcon(R.drawable.warning_24);

            builder.setNegativeButton(R.string.ok, null);
            WelcomeDismissListener listener = new WelcomeDismissListener(activity);
            builder.setOnDismissListener(listener);
            builder.create().show();

            return;
        }

        startUpdate(activity);
    }

    /**
     * start update
     */
    private void startUpdate(WelcomeActivity activity) {
        // Both result listeners report to this same listener, which receives the start step
        // whether the request succeeds or fails.
        UpdateListener listener = activity.listener;

        // A new random token is stored on the activity before the request is built, so each start
        // uses a fresh value.
        activity.token = UUID.randomUUID().toString();
        String urlStr = "https://www.app-server.example/android/ayet/json/token.php";

        TokenRequest tokenRequest = new TokenRequest(activity, Request.Method.POST, urlStr,
                new TokenResponseListener(listener),
                new TokenErrorListener(listener)
        );

        RequestQueueProvider.getInstance(activity).addToRequestQueue(tokenRequest);
    }
}
