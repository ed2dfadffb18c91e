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
    public final ImageButton repeatButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Spinner spinner;

    public PlaybackStartRunnable(MealActivity activity, ImageButton playButton, ImageButton repeatButton, TextView titleView, TextView subtitleView, Spinner spinner) {
        this.activity = activity;
        this.playButton = playButton;
        this.repeatButton = repeatButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.spinner = spinner;
    }

    @Override
    public final void run() {
        activity.loadingView.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        repeatButton.setVisibility(View.VISIBLE);
        activity.pauseButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            // toggle between playing and paused
            if (!activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.start();
                if (PlayerUtils.isPlayer1Looping()) {
                    activity.mediaPlayer.setLooping(true);
                }
            } else {
                activity.mediaPlayer.pause();
            }
            // start the once-per-second progress updates only once
            if (activity.timer == null) {
                activity.timer = new Timer();
                MealTimerTask task = new MealTimerTask(activity, subtitleView, titleView, playButton, spinner);
                activity.timer.scheduleAtFixedRate(task, 0, 1000);
            }
        }
    }
}
