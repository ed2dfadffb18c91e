/*
 * Runnable that syncs the player controls with the MealTimerTask host's activity mediaPlayer on
 * each run. It fills in the duration and position labels, the seek bar, the play/pause icon and
 * whether the spinner is enabled. With no player it resets the controls to a stopped state. Its
 * fields are only the host and the views it writes to.
 */
package app.events;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.melletra.ayetbul.R;

import app.location.PlayerUtils;

public final class MealPlaybackUpdater implements Runnable {
    public final MealTimerTask host;

    public final TextView durationView;
    public final TextView positionView;
    public final ImageButton playButton;
    public final Spinner spinner;

    public MealPlaybackUpdater(MealTimerTask host, TextView durationView, TextView positionView, ImageButton playButton, Spinner spinner) {
        this.host = host;
        this.durationView = durationView;
        this.positionView = positionView;
        this.playButton = playButton;
        this.spinner = spinner;
    }

    @Override
    public final void run() {
        MediaPlayer player = host.activity.mediaPlayer;

        if (player != null) {
            durationView.setText(PlayerUtils.formatDuration(player.getDuration()));

            // Positions of 1000 ms or less leave the previous label and progress untouched.
            if (host.activity.mediaPlayer.getCurrentPosition() > 1000) {
                positionView.setText(PlayerUtils.formatDuration(host.activity.mediaPlayer.getCurrentPosition()));
                // The seek bar counts in whole seconds. For example, 12300 ms gives progress 12,
                // and a 95500 ms duration gives max 95.
                host.activity.seekBar.setProgress(host.activity.mediaPlayer.getCurrentPosition() / 1000);
            }

            if (host.activity.mediaPlayer.getDuration() > 1000) {
                host.activity.seekBar.setMax(host.activity.mediaPlayer.getDuration() / 1000);
            }

            // While playing, seeking is allowed and the spinner is locked. While stopped, it is
            // the other way round.
            if (host.activity.mediaPlayer.isPlaying()) {
                host.activity.seekBar.setEnabled(true);
                playButton.setImageResource(R.drawable.pause_24);
                spinner.setEnabled(false);
            } else {
                host.activity.seekBar.setEnabled(false);
                playButton.setImageResource(R.drawable.play_24);
                spinner.setEnabled(true);
            }
        } else {
            durationView.setText("00:00");
            positionView.setText("00:00");

            playButton.setImageResource(R.drawable.play_24);
            spinner.setEnabled(true);

            host.activity.seekBar.setProgress(0);
        }
    }
}
