package app.events;

import android.annotation.SuppressLint;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.melletra.ayetbul.activitys.MealActivity;

import java.util.TimerTask;

public class MealTimerTask extends TimerTask {
    public final MealActivity activity;
    public final TextView meal;
    public final TextView duration;
    public final ImageButton play;
    public final Spinner spiner;

    public MealTimerTask(MealActivity activity, TextView meal, TextView duration,
                  ImageButton play, Spinner spiner) {
        this.activity = activity;
        this.meal = meal;
        this.duration = duration;
        this.play = play;
        this.spiner = spiner;
    }

    @SuppressLint("SetTextI18n") @Override
    public void run() {
        activity.runOnUiThread(
                new MealPlaybackUpdater(this, meal, duration, play, spiner));
    }
}
