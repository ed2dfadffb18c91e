package app.events;

import android.widget.CompoundButton;

import app.model.AppState;
import c.a.a.a.a_2;

public final class ScreenTimeoutToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ScreenTimeoutToggleListener instance = new ScreenTimeoutToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        a_2.t(AppState.activity, 0, "settingsDisableScreenOff", isChecked);
    }
}
