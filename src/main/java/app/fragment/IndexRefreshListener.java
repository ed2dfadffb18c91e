/*
 * Handles pull-to-refresh on the index screen by asking the adapter to redraw every row and then
 * hiding the indicator.
 */
package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.FihristAdapter;

public final class IndexRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FihristAdapter adapter;
    public final SwipeRefreshLayout refreshLayout;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // No new query runs here, so the rows change only if the adapter's own data changed since
        // the last draw.
        this.adapter.notifyDataSetChanged();
        this.refreshLayout.setRefreshing(false);
    }

    public IndexRefreshListener(FihristAdapter adapter, SwipeRefreshLayout swipeRefreshLayout) {
        this.adapter = adapter;
        this.refreshLayout = swipeRefreshLayout;
    }
}
