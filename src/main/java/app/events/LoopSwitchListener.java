/*
 * Writes the switch's checked state straight to the show-sure-player setting. It holds no state,
 * so one shared instance can serve every switch.
 */
package app.events;

import android.widget.CompoundButton;

import app.location.AppSettings;

public final class LoopSwitchListener  implements CompoundButton.OnCheckedChangeListener {
    public static final LoopSwitchListener instance = new LoopSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setShowSurePlayer(isChecked);
    }
}
