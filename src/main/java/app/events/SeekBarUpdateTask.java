/*
 * Timer task that PlayClickListener schedules every 100 ms. Timer runs it on a background thread,
 * so each tick only posts a PlaybackUpdateRunnable to the activity's UI thread, where the seek
 * bar, button and player are read and updated.
 */
package app.events;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melletra.ayetbul.activitys.Names99Activity;

import java.util.TimerTask;

public class SeekBarUpdateTask extends TimerTask {
    public final Names99Activity activity;
    public final SeekBar seekBar;
    public final FloatingActionButton playButton;

    public SeekBarUpdateTask(Names99Activity activity, SeekBar seekBar, FloatingActionButton playButton) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.playButton = playButton;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        activity.runOnUiThread(new PlaybackUpdateRunnable(this, seekBar, playButton));
    }
}
