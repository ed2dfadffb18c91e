/*
 * Walks the download list in order, downloading each meal. For each item it first posts a position
 * update to the main thread, but only when the list view exists. If downloadMeal returns true, the
 * walk stops at once with no completion message; otherwise the completion snackbar is posted after
 * the last item.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

import com.melletra.ayetbul.activitys.SuredownActivity;

public final class SuredownLoopRunnable implements Runnable {

    public final SuredownActivity activity;

    public SuredownLoopRunnable(SuredownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.sureAdapter.items.size(); i++) {

            if (activity.recyclerView != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new SuredownPositionRunnable(activity, i));
            }

            boolean status = activity.downloadMeal(activity.sureAdapter.items.get(i));
            if (status) {
                return;
            }
        }
        
        new Handler(Looper.getMainLooper()).post(new SureDownloadDoneNotifier(activity));
    }
}
