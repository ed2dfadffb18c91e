/*
 * Play/pause handler for the 99 names screen. The first click builds a MediaPlayer from the
 * bundled raw audio, stores it in the names adapter, sets the seek bar range in seconds and starts
 * a Timer running SeekBarUpdateTask every 100 ms. Later clicks reuse that player and timer. Every
 * click then toggles the player between pause and start.
 */
package app.events;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.Names99Activity;

import java.io.IOException;
import java.util.Timer;

public final class PlayClickListener implements View.OnClickListener {
    public final Names99Activity activity;
    public final SeekBar seekBar;
    public final FloatingActionButton playButton;

    public PlayClickListener(Names99Activity activity, SeekBar seekBar, FloatingActionButton playButton) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.playButton = playButton;
    }

    @Override
    public final void onClick(View v) {
        try {
            // create the player lazily on first click
            if (activity.namesAdapter.mediaPlayer == null) {
                AssetFileDescriptor descriptor;
                // A raw resource lives inside the package, so the player needs the descriptor's
                // offset and declared length as well as the file descriptor.
                descriptor = activity.getResources().openRawResourceFd(R.raw.esmaul_husna);
                activity.namesAdapter.mediaPlayer = new MediaPlayer();
                activity.namesAdapter.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength());
                // prepare blocks until the audio is ready, and getDuration below is only
                // meaningful after it.
                activity.namesAdapter.mediaPlayer.prepare();
                // The descriptor is closed once the data source has been set and prepared.
                descriptor.close();
                // Duration is in milliseconds; for example, 185000 ms gives a seek bar maximum of
                // 185.
                seekBar.setMax(activity.namesAdapter.mediaPlayer.getDuration() / 1000);
                activity.timer = new Timer();

                SeekBarUpdateTask playerTask = new SeekBarUpdateTask(activity, seekBar, playButton);
                // The task only posts UI work, so a 100 ms period keeps the bar and the
                // highlighted name close to the audio.
                activity.timer.scheduleAtFixedRate(playerTask, 0, 100);
            }
            if (activity.namesAdapter.mediaPlayer.isPlaying()) {
                activity.namesAdapter.mediaPlayer.pause();
            } else {
                activity.namesAdapter.mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
