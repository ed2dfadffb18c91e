package app.events;

import android.widget.CompoundButton;

import app.location.Settings2;
import com.melletra.ayetbul.activitys.SettingsActivity;

public final class LoopSwitchListener  implements CompoundButton.OnCheckedChangeListener {
    public static final LoopSwitchListener instance = new LoopSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int ZERO_VALUE = SettingsActivity.ZERO_VALUE;

        Settings2.setShowSurePlayer(isChecked);
    }
}
