/*
 * Shows a short download-completed snackbar, with an empty action label, anchored to whichever
 * view currently has focus in the download activity.
 */
package app.events;

import app.elmelix.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.SuredownActivity;

public final class SureDownloadDoneHandler implements Runnable {

    public final SuredownActivity activity;

    public SureDownloadDoneHandler(SuredownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.showSnackBar(activity.getCurrentFocus(), activity.getString(R.string.download_completed), "", Snackbar.LENGTH_SHORT);
    }
}
