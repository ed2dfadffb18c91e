/*
 * UI-thread step for the meal screen that runs once audio is ready. It hides the loading view,
 * shows the play, loop and stop buttons and the two time views, then toggles the activity's
 * MediaPlayer between playing and paused. On start, looping is turned on when PlayerUtils reports
 * player 1 looping. A MealTimerTask is scheduled every second on the activity's timer only the
 * first time, and the stored timer keeps it from being scheduled twice.
 */
package app.events;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.location.PlayerUtils;
import com.melletra.ayetbul.activitys.MealActivity;

import java.util.Timer;

public final class PlaybackStartRunnable implements Runnable {
    public final MealActivity activity;
    public final ImageButton playButton;
    public final ImageButton loopButton;
    public final TextView positionView;
    public final TextView durationView;
    public final Spinner spinner;

    public PlaybackStartRunnable(MealActivity activity, ImageButton playButton, ImageButton loopButton, TextView positionView, TextView durationView, Spinner spinner) {
        this.activity = activity;
        this.playButton = playButton;
        this.loopButton = loopButton;
        this.positionView = positionView;
        this.durationView = durationView;
        this.spinner = spinner;
    }

    @Override
    public final void run() {
        // The controls are revealed even when mediaPlayer is null, so the screen leaves its
        // loading state either way.
        activity.loadingView.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        loopButton.setVisibility(View.VISIBLE);
        activity.stopButton.setVisibility(View.VISIBLE);
        positionView.setVisibility(View.VISIBLE);
        durationView.setVisibility(View.VISIBLE);
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            // toggle between playing and paused
            if (!activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.start();
                if (PlayerUtils.isPlayer1Looping()) {
                    // Looping is only ever set to true here; a false setting does not clear
                    // looping already set on the player.
                    activity.mediaPlayer.setLooping(true);
                }
            } else {
                activity.mediaPlayer.pause();
            }
            // start the once-per-second progress updates only once
            if (activity.timer == null) {
                // The timer is kept on the activity, so later runs see it and skip scheduling, and
                // other code can reach the same instance.
                activity.timer = new Timer();
                MealTimerTask task = new MealTimerTask(activity, durationView, positionView, playButton, spinner);
                activity.timer.scheduleAtFixedRate(task, 0, 1000);
            }
        }
    }
}
