package app.events;

import android.widget.CompoundButton;

import app.location.Settings2;

public final class SettingsCheckListenerH implements CompoundButton.OnCheckedChangeListener {
    public static final SettingsCheckListenerH INSTANCE = new SettingsCheckListenerH();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Settings2.setShowReleaseNotesOnBoot(isChecked);
    }
}
