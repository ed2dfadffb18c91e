/*
 * Background loop that runs downloadMeal and then downloadSure for each listed verse, first
 * posting a scroll to that row on the main thread. A true result from either call ends the loop
 * with no completion notice. When both return false for every item, it posts
 * SureDownloadDoneRunnable.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

import app.model.Verse;
import com.melletra.ayetbul.activitys.SuredownActivity;

public final class SuredownLoopTask implements Runnable {

    public final SuredownActivity activity;

    public SuredownLoopTask(SuredownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (int index = 0; index < activity.sureAdapter.items.size(); index++) {
            if (activity.recyclerView != null) {
                new Handler(Looper.getMainLooper()).post(new SuredownItemRunnable(activity, index));
            }
            Verse verse = activity.sureAdapter.items.get(index);
            boolean isMealAvailable = activity.downloadMeal(verse);
            // stop as soon as one of the downloads reports true
            if (isMealAvailable || activity.downloadSure(verse)) {
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(new SureDownloadDoneRunnable(activity));
    }
}
