/*
 * Puts the meal player into its loading state by showing the progress layout and hiding the play
 * and loop buttons. MealPlayerTask posts it to the main thread just before the blocking prepare.
 */
package app.events;

import android.view.View;
import android.widget.ImageButton;

import com.melletra.ayetbul.activitys.MealActivity;

public final class ShowPlayerRunnable implements Runnable {

    public final MealActivity activity;
    public final ImageButton playButton, loopButton;

    public ShowPlayerRunnable(MealActivity activity, ImageButton playButton, ImageButton loopButton) {
        this.activity = activity;
        this.playButton = playButton;
        this.loopButton = loopButton;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        loopButton.setVisibility(View.GONE);
    }
}
