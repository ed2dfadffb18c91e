package app.ui.list;

import android.view.View;

import java.util.Objects;

import app.model.AppState;

public final class DeleteSearchItemClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter adapter;
    public final SearchHistoryAdapter.SearchHistoryViewHolder holder;
    public final int position;

    public DeleteSearchItemClickListener(SearchHistoryAdapter searchHistoryAdapter, SearchHistoryAdapter.SearchHistoryViewHolder searchHistoryViewHolder, int i) {
        this.adapter = searchHistoryAdapter;
        this.holder = searchHistoryViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SearchHistoryAdapter searchHistoryAdapter = this.adapter;
        SearchHistoryAdapter.SearchHistoryViewHolder searchHistoryViewHolder = this.holder;
        int i = this.position;
        Objects.requireNonNull(searchHistoryAdapter);
        if (AppState.dao.deleteSearchHistory(searchHistoryViewHolder.item.id) > 0) {
            searchHistoryAdapter.items.remove(i);
        }
        searchHistoryAdapter.notifyDataSetChanged();
    }
}
