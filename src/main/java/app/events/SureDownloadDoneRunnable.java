/*
 * Shows a short download-completed snackbar, with an empty action label, anchored to the download
 * activity's currently focused view.
 */
package app.events;

import app.elmelix.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.SuredownActivity;

public final class SureDownloadDoneRunnable implements Runnable {

    public final SuredownActivity activity;

    public SureDownloadDoneRunnable(SuredownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.showSnackBar(activity.getCurrentFocus(), activity.getString(R.string.download_completed), "", Snackbar.LENGTH_SHORT);
    }
}
