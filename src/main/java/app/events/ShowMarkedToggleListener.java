/*
 * Shared, stateless switch listener that writes the checked state straight to AppSettings as the
 * show-marked setting each time it changes.
 */
package app.events;

import android.widget.CompoundButton;

import app.location.AppSettings;

public final class ShowMarkedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ShowMarkedToggleListener INSTANCE = new ShowMarkedToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setShowMarked(isChecked);
    }
}
