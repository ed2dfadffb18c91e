/*
 * Starts meal playback off the main thread by running a MealPlayerTask on a fresh single-thread
 * executor stored on the activity.
 */
package app.events;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.melletra.ayetbul.activitys.MealActivity;

import java.util.concurrent.Executors;

public final class MealPlayClickListener implements View.OnClickListener {

    public final MealActivity activity;
    public final Spinner spinner;
    public final ImageButton playButton;
    public final ImageButton loopButton;
    public final TextView positionView;
    public final TextView durationView;

    public MealPlayClickListener(MealActivity activity,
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
    public void onClick(View v) {
        // Each click replaces activity.executor with a new executor, so the field only ever refers
        // to the latest one.
        activity.executor = Executors.newSingleThreadExecutor();
        activity.executor.execute(new MealPlayerTask(activity, spinner, playButton, loopButton, positionView, durationView));
        // shutdown lets the queued task finish and then ends the worker thread. The executor
        // accepts no further tasks, which is why a new one is made on each click.
        activity.executor.shutdown();
    }
}
