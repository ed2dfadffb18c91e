package app.events;

import android.widget.CompoundButton;

import app.location.Settings2;

public final class ShowMarkedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ShowMarkedToggleListener INSTANCE = new ShowMarkedToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Settings2.setShowMarked(isChecked);
    }
}
