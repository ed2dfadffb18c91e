/*
 * Shared dialog handler that deletes every row of the search_history table, whichever button index
 * it receives.
 */
package app.location;

import android.content.DialogInterface;

import app.model.AppState;

public final class ClearSearchHistoryListener implements DialogInterface.OnClickListener {
	public static final ClearSearchHistoryListener INSTANCE = new ClearSearchHistoryListener();

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		AppState.dao.database.delete("search_history", null, null);
	}
}
