/*
 * Cancel handler for the update screen that disables the button, cancels every request in the
 * shared Volley queue, clears the tables through the DAO and closes the activity.
 */
package app.events;

import android.view.View;

import app.model.AppState;
import app.network.RequestQueueProvider;
import com.melletra.ayetbul.activitys.UpdateActivity;

public final class UpdateCancelListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public UpdateCancelListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Disabling the button first stops repeated taps while the teardown runs.
        activity.cancelButton.setEnabled(false);
        RequestQueueProvider.getInstance(activity).cancelAll();
        AppState.dao.clearTables();
        activity.finish();
    }
}
