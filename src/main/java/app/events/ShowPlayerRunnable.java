package app.events;

import android.view.View;
import android.widget.ImageButton;

import com.melletra.ayetbul.activitys.MealActivity;

public final class ShowPlayerRunnable implements Runnable {

    public final MealActivity activity;
    public final ImageButton play, pause;

    public ShowPlayerRunnable(MealActivity activity, ImageButton play, ImageButton pause) {
        this.activity = activity;
        this.play = play;
        this.pause = pause;
    }

    @Override
    public void run() {
        MealActivity activity = this.activity;
        ImageButton play = this.play;
        ImageButton pause = this.pause;
        activity.playerLayout.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
        pause.setVisibility(View.GONE);
    }
}
