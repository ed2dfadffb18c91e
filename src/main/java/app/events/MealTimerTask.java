/*
 * Acts as the timer tick for the meal player. Timer runs this on its own background thread, so
 * each tick posts a MealPlaybackUpdater to the UI thread, passing the position, duration, play
 * button and spinner views along with a reference to this task.
 */
package app.events;

import android.annotation.SuppressLint;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.melletra.ayetbul.activitys.MealActivity;

import java.util.TimerTask;

public class MealTimerTask extends TimerTask {
    public final MealActivity activity;
    public final TextView durationView;
    public final TextView positionView;
    public final ImageButton playButton;
    public final Spinner spinner;

    public MealTimerTask(MealActivity activity, TextView durationView, TextView positionView,
                  ImageButton playButton, Spinner spinner) {
        this.activity = activity;
        this.durationView = durationView;
        this.positionView = positionView;
        this.playButton = playButton;
        this.spinner = spinner;
    }

    @SuppressLint("SetTextI18n") @Override
    public void run() {
        activity.runOnUiThread(
                new MealPlaybackUpdater(this, durationView, positionView, playButton, spinner));
    }
}
