/*
 * Shared dialog listener that turns off showing the release notes at boot.
 */
package app.events;

import android.content.DialogInterface;

import app.location.AppSettings;

public final class ReleaseNotesListener implements DialogInterface.OnClickListener {
    public static final ReleaseNotesListener instance = new ReleaseNotesListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This runs for whichever button it is attached to, because which is ignored.
        AppSettings.setShowReleaseNotesOnBoot(false);
    }
}
