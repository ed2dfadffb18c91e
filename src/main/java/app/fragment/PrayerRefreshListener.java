package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.AppState;
import app.ui.list.PrayerRegionAdapter;

public final class PrayerRefreshListener implements SwipeRefreshLayout.h {
    public final PrayerFragment fragment;
    public final SwipeRefreshLayout refreshLayout;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.h
    public final void a() {
        PrayerRegionAdapter prayerRegionAdapter = this.fragment.adapter;
        prayerRegionAdapter.regions = AppState.dao.queryPrayerRegions(null, null);
        prayerRegionAdapter.a.b();
        this.refreshLayout.setRefreshing(false);
    }

    public PrayerRefreshListener(PrayerFragment prayerFragment, SwipeRefreshLayout swipeRefreshLayout) {
        this.fragment = prayerFragment;
        this.refreshLayout = swipeRefreshLayout;
    }
}
