/*
 * Dialog button handler that opens the system app-details settings page for this app, using the
 * context of the ReminderDialogs root view.
 */
package app.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Objects;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final ReminderDialogs reminderDialogs;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Throws a NullPointerException when no ReminderDialogs was given.
        Objects.requireNonNull(reminderDialogs);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Lets startActivity run from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A "package" URI carrying the app's own package name selects this app's details page.
        intent.setData(Uri.fromParts("package", reminderDialogs.rootView.getContext().getPackageName(), null));
        reminderDialogs.rootView.getContext().startActivity(intent);
    }

    public OpenAppSettingsListener(ReminderDialogs reminderDialogs) {
        this.reminderDialogs = reminderDialogs;
    }
}
