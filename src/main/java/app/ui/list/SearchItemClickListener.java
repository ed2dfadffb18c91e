/*
 * On a tap, puts the entry's text into the shared search view and submits it at once, then
 * dismisses the dialog held in AppState.
 */
package app.ui.list;

import android.view.View;

import app.model.AppState;

public final class SearchItemClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter.SearchHistoryViewHolder holder;

    public SearchItemClickListener(SearchHistoryAdapter.SearchHistoryViewHolder searchHistoryViewHolder) {
        this.holder = searchHistoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AppState.holders.searchPagerAdapter.searchView.setQuery(holder.item.text, true);
        AppState.dialog.dismiss();
    }
}
