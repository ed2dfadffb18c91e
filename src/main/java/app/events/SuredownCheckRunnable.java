/*
 * Background loop over the download screen's items that calls downloadSure for each verse in
 * order, posting a scroll to that row on the main thread first. It stops at the first item where
 * downloadSure returns true. If it reaches the end, it posts SureDownloadDoneHandler to the main
 * thread.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

import app.model.Verse;
import com.melletra.ayetbul.activitys.SuredownActivity;

public final class SuredownCheckRunnable implements Runnable {
    public final SuredownActivity activity;

    public SuredownCheckRunnable(SuredownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (int index = 0; index < activity.sureAdapter.items.size(); index++) {
            if (activity.recyclerView != null) {
                // The list view may only be touched on the main thread, so the scroll is posted
                // rather than run here.
                new Handler(Looper.getMainLooper()).post(new SuredownScrollRunnable(activity, index));
            }
            Verse verse = activity.sureAdapter.items.get(index);
            if (activity.downloadSure(verse)) {
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(new SureDownloadDoneHandler(activity));
    }
}
