package app.events;

import android.widget.CompoundButton;

import app.location.Settings2;

public final class SettingsCheckListenerI implements CompoundButton.OnCheckedChangeListener {
    public static final SettingsCheckListenerI INSTANCE = new SettingsCheckListenerI();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Settings2.setSyncScrolling(isChecked);
    }
}
