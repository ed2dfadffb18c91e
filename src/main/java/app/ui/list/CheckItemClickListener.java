/*
 * Deletes the tapped search-history entry through the DAO. If a row was removed, it rebuilds
 * AppState.favorites with an empty-query SearchTask and tells the adapter its data changed.
 */
package app.ui.list;

import android.view.View;

import app.location.SearchTask;
import app.model.AppState;

import java.util.Objects;

public final class CheckItemClickListener
implements View.OnClickListener {
    public final MainAdapter owner;
    public final MainAdapter.MainItemHolder holder;

    public CheckItemClickListener(MainAdapter mainAdapter, MainAdapter.MainItemHolder mainItemHolder) {
        this.owner = mainAdapter;
        this.holder = mainItemHolder;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.owner);
        // A count of zero means nothing was deleted, so the list is left untouched.
        if (AppState.dao.deleteSearchHistory(this.holder.item.entry.id) > 0L) {
            AppState.favorites = new SearchTask(this.owner.activity, "", false).buildResults();
            this.owner.notifyDataSetChanged();
        }
    }
}
