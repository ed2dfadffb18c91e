/*
 * Dialog click handler for the settings screen that wipes all of the app's user data through the
 * system ActivityManager.
 */
package app.events;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

import com.melletra.ayetbul.activitys.SettingsActivity;

public final class ClearDataDialogListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    public ClearDataDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }
}
