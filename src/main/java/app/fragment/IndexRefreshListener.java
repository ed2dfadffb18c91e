package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.FihristAdapter;

public final class IndexRefreshListener implements SwipeRefreshLayout.h {
    public final FihristAdapter adapter;
    public final SwipeRefreshLayout refreshLayout;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.h
    public final void a() {
        this.adapter.a.b();
        this.refreshLayout.setRefreshing(false);
    }

    public IndexRefreshListener(FihristAdapter adapter, SwipeRefreshLayout swipeRefreshLayout) {
        this.adapter = adapter;
        this.refreshLayout = swipeRefreshLayout;
    }
}
