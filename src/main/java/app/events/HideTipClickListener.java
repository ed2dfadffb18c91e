/*
 * Hides the sure player panel when it is tapped, turns off its saved show setting and stops any
 * audio that is playing. On the very first hide, which is tracked by a boolean in the activity's
 * private preferences, it also shows a one-time tip dialog explaining the change.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import app.location.AppSettings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MealActivity;

public final class HideTipClickListener implements View.OnClickListener {

    public final MealActivity activity;
    public final LinearLayout playerPanel;

    public HideTipClickListener(MealActivity activity, LinearLayout playerPanel) {
        this.activity = activity;
        this.playerPanel = playerPanel;
    }

    @Override
    public void onClick(View view) { // hide player
        playerPanel.setVisibility(View.GONE);

        AppSettings.setShowSurePlayer(false);

        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying())
            activity.mediaPlayer.stop();

        // The flag defaults to true, so a device that has never hidden the player sees the tip. It
        // is written back as false before the dialog appears, so later taps skip both blocks.
        boolean isFirstHide = activity.getPreferences(Context.MODE_PRIVATE).getBoolean("isFirstHide", true);
        if (isFirstHide) {
            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean("isFirstHide", false);
            editor.apply();
        }

        if (isFirstHide) {
            String msg = activity.getString(R.string.tip_disabled_sure_player);

            // The dialog is not cancelable, so the user must press OK, whose null listener just
            // dismisses it.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(playerPanel.getContext(),  R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.setIcon(R.drawable.ipucu_24);
            builder.setTitle(R.string.tip);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
        }
    }
}
