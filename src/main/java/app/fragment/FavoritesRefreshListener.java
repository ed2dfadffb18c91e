package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.elmelix.util.AppUtils;

public final class FavoritesRefreshListener implements SwipeRefreshLayout.h {
    public final SwipeRefreshLayout refreshLayout;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.h
    public final void a() {
        AppUtils.reloadAllItems();
        this.refreshLayout.setRefreshing(false);
    }

    public FavoritesRefreshListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }
}
