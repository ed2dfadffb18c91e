package app.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final ReminderDialogs fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReminderDialogs reminderDialogs = this.fragment;
        Objects.requireNonNull(reminderDialogs);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(268435456);
        intent.setData(Uri.fromParts("package", reminderDialogs.rootView.getContext().getPackageName(), null));
        reminderDialogs.rootView.getContext().startActivity(intent);
    }

    public OpenAppSettingsListener(ReminderDialogs reminderDialogs) {
        this.fragment = reminderDialogs;
    }
}
