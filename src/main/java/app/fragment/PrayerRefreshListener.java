/*
 * Handles pull-to-refresh on the prayer screen by querying the regions again, replacing the
 * fragment adapter's list, redrawing every row and hiding the indicator.
 */
package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.AppState;

public final class PrayerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PrayerFragment fragment;
    public final SwipeRefreshLayout refreshLayout;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Needs the fragment's adapter to exist; onCreateView sets it before attaching this
        // listener.
        this.fragment.adapter.regions = AppState.dao.queryPrayerRegions(null, null);
        // A full redraw is used because the new list may differ in size and order.
        this.fragment.adapter.notifyDataSetChanged();
        this.refreshLayout.setRefreshing(false);
    }

    public PrayerRefreshListener(PrayerFragment prayerFragment, SwipeRefreshLayout swipeRefreshLayout) {
        this.fragment = prayerFragment;
        this.refreshLayout = swipeRefreshLayout;
    }
}
