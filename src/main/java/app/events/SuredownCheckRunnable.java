package app.events;

import android.os.Handler;
import android.os.Looper;

import app.model.AppState;
import app.model.Favorite;
import app.model.Verse;
import com.melletra.ayetbul.activitys.SuredownActivity;

public final class SuredownCheckRunnable implements Runnable {
    public final SuredownActivity activity;

    public SuredownCheckRunnable(SuredownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (int index = 0; index < AppState.favorites.size(); index++) {
            if (activity.recyclerView != null) {
                new Handler(Looper.getMainLooper()).post(new SuredownScrollRunnable(activity, index));
            }
            Favorite favorite = AppState.favorites.get(index);
            Verse verse = favorite.verse;
            if (activity.downloadSure(verse)) {
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(new SureDownloadDoneHandler(activity));
    }
}
