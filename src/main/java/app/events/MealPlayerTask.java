/*
 * Prepares meal or surah audio on a worker thread and posts every UI step to the main looper. When
 * no player exists, it picks a local file or falls back to a remote URL, shows the loading state,
 * then builds and synchronously prepares a MediaPlayer. When a player already exists, it goes
 * straight to posting PlaybackStartRunnable.
 */
package app.events;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.elmelix.util.AppUtils;
import app.location.PlayerUtils;
import app.model.AppState;
import com.melletra.ayetbul.activitys.MealActivity;

import java.io.IOException;

public final class MealPlayerTask  implements Runnable {
    public final MealActivity activity;
    public final Spinner spinner;
    public final ImageButton playButton;
    public final ImageButton loopButton;
    public final TextView positionView;
    public final TextView durationView;

    public MealPlayerTask(MealActivity activity,
                   Spinner spinner,
                   ImageButton playButton,
                   ImageButton loopButton,
                   TextView positionView,
                   TextView durationView) {
        this.activity = activity;
        this.spinner = spinner;
        this.playButton = playButton;
        this.loopButton = loopButton;
        this.positionView = positionView;
        this.durationView = durationView;
    }

    @Override
    public void run() {
        try {
            if (activity.mediaPlayer == null) {
                int prepared = 0;

                // For example, surah 2 with spinner position 0 gives surahSoundDir + "2.mp3". Any
                // position above 0 switches to the meal directory with the same file name.
                String fileName = AppState.currentVerse.surahNo + ".mp3";
                String url = AppState.surahSoundDir + fileName; // local
                if (spinner.getSelectedItemPosition() > 0) {
                    url = AppState.mealSoundDir + fileName; // local
                }

                if (!AppUtils.fileExists(url)) {
                    // With no local file and no connection there is nothing to play, so only the
                    // warning is posted and no player is created.
                    if (!AppUtils.hasInternetConnection(activity)) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new InternetWarningRunnable(activity));

                        return;
                    }

                    // This follows the same rule as the local path: position 0 selects the surah
                    // recitation URL, and any position above 0 selects the meal URL.
                    url = PlayerUtils.getSurahSoundUrl(AppState.currentVerse.surahNo);
                    if (spinner.getSelectedItemPosition() > 0) {
                        url = PlayerUtils.getMealSoundUrl(AppState.currentVerse.surahNo);
                    }
                }

                Handler handler = new Handler(Looper.getMainLooper());
                // Shows the progress layout and hides the buttons before the blocking prepare
                // below.
                handler.post(new ShowPlayerRunnable(activity, playButton, loopButton));


                activity.mediaPlayer = new MediaPlayer();

                activity.mediaPlayer.setDataSource(url);

                // prepare blocks until the source is ready. Success sets prepared and ends the
                // loop, an IllegalStateException breaks out, and an IOException goes to the outer
                // catch.
                do {
                    try {
                        activity.mediaPlayer.prepare();
                        prepared = 1;
                    } catch (IllegalStateException e) {
                        break;
                    }
                }
                while (prepared == 0);
            }

            new Handler(Looper.getMainLooper()).post(new PlaybackStartRunnable(activity, playButton, loopButton, positionView, durationView, spinner));

        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the player is released and cleared, so a later run builds a new
            // one. The playback-start step is still posted, with the player now null.
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
            new Handler(Looper.getMainLooper()).post(new PlaybackStartRunnable(activity, playButton, loopButton, positionView, durationView, spinner));
        }
    }
}
