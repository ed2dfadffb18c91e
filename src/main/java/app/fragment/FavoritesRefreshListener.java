/*
 * Handles a pull-to-refresh on the favorites screen by reloading favorites through AppUtils and
 * then hiding the refresh indicator.
 */
package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.elmelix.util.AppUtils;

public final class FavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout refreshLayout;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        AppUtils.reloadFavorites();
        // Runs right after reloadFavorites returns, so the indicator stops as soon as that call
        // ends.
        this.refreshLayout.setRefreshing(false);
    }

    public FavoritesRefreshListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }
}
