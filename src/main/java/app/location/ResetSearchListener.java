package app.location;

import android.content.DialogInterface;

import app.model.AppState;
import app.ui.list.MainAdapter;

public final class ResetSearchListener implements DialogInterface.OnClickListener {
	public final MainAdapter adapter;

	public ResetSearchListener(MainAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Rebuilds the list with an empty query, which yields only search history entries. The
		// progress dialog is created but never shown.
		AppState.favorites = new SearchTask(AppState.activity, "", false).buildResults();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
