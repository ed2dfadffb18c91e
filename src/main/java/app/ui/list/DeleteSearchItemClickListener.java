/*
 * Deletes one search history entry. The row is removed from the adapter's list only if the DAO
 * reports at least one deleted row, but the list is refreshed either way.
 */
package app.ui.list;

import android.view.View;

import java.util.Objects;

import app.model.AppState;

public final class DeleteSearchItemClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter adapter;
    public final SearchHistoryAdapter.SearchHistoryViewHolder holder;
    /**
     * Position captured when the row was bound, used as the index into adapter.items.
     */
    public final int position;

    public DeleteSearchItemClickListener(SearchHistoryAdapter searchHistoryAdapter, SearchHistoryAdapter.SearchHistoryViewHolder searchHistoryViewHolder, int position) {
        this.adapter = searchHistoryAdapter;
        this.holder = searchHistoryViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        if (AppState.dao.deleteSearchHistory(holder.item.id) > 0) {
            adapter.items.remove(position);
        }
        adapter.notifyDataSetChanged();
    }
}
