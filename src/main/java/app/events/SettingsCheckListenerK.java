package app.events;

import android.widget.CompoundButton;

import app.location.Settings2;

public final class SettingsCheckListenerK implements CompoundButton.OnCheckedChangeListener {
    public static final SettingsCheckListenerK INSTANCE = new SettingsCheckListenerK();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Settings2.setShowMarked(isChecked);
    }
}
