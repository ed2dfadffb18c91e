/*
 * Toggles looping for the meal player. It flips the current loop state, saves it, swaps the button
 * icon, applies the new state to any live MediaPlayer and confirms the change with a short
 * snackbar.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import app.elmelix.util.AppUtils;
import app.location.PlayerUtils;
import app.model.AppState;
import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MealActivity;

public final class LoopButtonClickListener implements View.OnClickListener {
    public final MealActivity activity;
    public final ImageButton button;

    public LoopButtonClickListener(MealActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        String msg = activity.getString(R.string.opened_loop);

        // These defaults describe turning looping on. If the player already loops, all three
        // values flip: for example, looping true gives loopMode false, the no-loop icon and the
        // closed message.
        boolean loopMode = true;
        int icon = R.drawable.loop_24;

        if (PlayerUtils.isPlayer1Looping()) {
            loopMode = false;
            icon = R.drawable.noloop_24;
            msg = activity.getString(R.string.closed_loop);
        }

        // The choice is saved under "player1Looping" in AppState.activity's private preferences so
        // that it persists.
        SharedPreferences preferences = AppState.activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("player1Looping", loopMode);
        editor.apply();

        button.setImageResource(icon);

        // The player may not exist yet, but the saved preference still records the choice.
        if (activity.mediaPlayer != null)
            activity.mediaPlayer.setLooping(loopMode);

        AppUtils.showSnackBar(button, msg, activity.getString(R.string.ok), Snackbar.LENGTH_SHORT);
    }
}
