/*
 * Shared dialog handler that turns the show-marked setting on, whichever button index it receives.
 */
package app.location;

import android.content.DialogInterface;

public final class EnableMarkedListener implements DialogInterface.OnClickListener {
	public static final EnableMarkedListener INSTANCE = new EnableMarkedListener();

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		AppSettings.setShowMarked(true);
	}
}
