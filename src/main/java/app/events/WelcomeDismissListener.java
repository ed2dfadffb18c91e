/*
 * Restores the welcome screen after the no-internet dialog closes by hiding the loading bar and
 * showing the update button again, undoing what the start click changed.
 */
package app.events;

import android.content.DialogInterface;
import android.view.View;

import com.melletra.ayetbul.activitys.WelcomeActivity;

public final class WelcomeDismissListener implements DialogInterface.OnDismissListener {

    public final WelcomeActivity activity;

    public WelcomeDismissListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.updateButton.setVisibility(View.VISIBLE);
    }
}
