package app.events;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.melletra.ayetbul.activitys.MealActivity;

import java.util.concurrent.Executors;

public final class MealPlayClickListener implements View.OnClickListener {

    public final MealActivity activity;
    public final Spinner spiner;
    public final ImageButton play;
    public final ImageButton pause;
    public final TextView meal;
    public final TextView duration;

    public MealPlayClickListener(MealActivity activity,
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
    public void onClick(View v) {
        MealActivity activity = this.activity;
        Spinner spiner = this.spiner;
        ImageButton playButton = this.play;
        ImageButton pauseButton = this.pause;
        TextView meal = this.meal;
        TextView duration = this.duration;

        activity.executor = Executors.newSingleThreadExecutor();
        activity.executor.execute(new MealPlayerTask(activity, spiner, playButton, pauseButton, meal, duration));
        activity.executor.shutdown();
    }
}
