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
    public final Spinner spiner;
    public final ImageButton play;
    public final ImageButton pause;
    public final TextView meal;
    public final TextView duration;

    public MealPlayerTask(MealActivity activity,
                   Spinner spiner,
                   ImageButton play,
                   ImageButton pause,
                   TextView meal,
                   TextView duration) {
        this.activity = activity;
        this.spiner = spiner;
        this.play = play;
        this.pause = pause;
        this.meal = meal;
        this.duration = duration;
    }

    @Override
    public void run() {
        MealActivity activity = this.activity;
        Spinner spiner = this.spiner;
        ImageButton play = this.play;
        ImageButton pause = this.pause;
        TextView meal = this.meal;
        TextView duration = this.duration;

        try {
            if (activity.mediaPlayer == null) {
                int prepared = 0;

                String counter = AppState.currentVerse.surahNo + ".mp3";
                String url = AppState.surahSoundDir + counter; // local
                if (spiner.getSelectedItemPosition() > 0) {
                    url = AppState.mealSoundDir + counter; // local
                }

                if (!AppUtils.fileExists(url)) {
                    if (!AppUtils.hasInternetConnection(activity)) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new InternetWarningRunnable(activity));

                        return;
                    }

                    url = PlayerUtils.getPlayer1SoundUrl(AppState.currentVerse.surahNo);
                    if (spiner.getSelectedItemPosition() > 0) {
                        url = PlayerUtils.getPlayer2SoundUrl(AppState.currentVerse.surahNo);
                    }
                }

                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.post(new ShowPlayerRunnable(activity, play, pause));


                activity.mediaPlayer = new MediaPlayer();

                activity.mediaPlayer.setDataSource(url);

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

            new Handler(Looper.getMainLooper()).post(new PlaybackStartRunnable(activity, play, pause, meal, duration, spiner));

        } catch (IOException e) {
            e.printStackTrace();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
            new Handler(Looper.getMainLooper()).post(new PlaybackStartRunnable(activity, play, pause, meal, duration, spiner));
        }
    }
}
