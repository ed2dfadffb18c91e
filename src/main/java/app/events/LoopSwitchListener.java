package app.events;

import android.widget.CompoundButton;

import app.location.Settings2;

public final class LoopSwitchListener  implements CompoundButton.OnCheckedChangeListener {
    public static final LoopSwitchListener instance = new LoopSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Settings2.setShowSurePlayer(isChecked);
    }
}
