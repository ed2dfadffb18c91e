/*
 * Shared, stateless switch listener that saves the checked state through AppSettings as the
 * synchronized-scrolling setting each time it changes.
 */
package app.events;

import android.widget.CompoundButton;

import app.location.AppSettings;

public final class SyncScrollingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final SyncScrollingToggleListener INSTANCE = new SyncScrollingToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setSyncScrolling(isChecked);
    }
}
