package app.location;

import android.content.DialogInterface;

import app.model.AppState;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
	public static final ClearHistoryListener INSTANCE = new ClearHistoryListener();

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		AppState.dao.database.delete("search_history", null, null);
	}
}
