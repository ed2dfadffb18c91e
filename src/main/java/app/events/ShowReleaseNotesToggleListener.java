/*
 * Shared, stateless switch listener that saves the checked state through AppSettings as whether
 * release notes appear at boot each time it changes.
 */
package app.events;

import android.widget.CompoundButton;

import app.location.AppSettings;

public final class ShowReleaseNotesToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ShowReleaseNotesToggleListener INSTANCE = new ShowReleaseNotesToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setShowReleaseNotesOnBoot(isChecked);
    }
}
