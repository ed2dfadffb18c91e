/*
 * Row tap handler that passes the tapped region's holder to PrayerRegionAdapter.toggleExpand; it
 * keeps no state beyond the adapter and holder given at construction.
 */
package app.ui.list;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final PrayerRegionAdapter adapter;
    public final PrayerRegionAdapter.PrayerRegionHolder holder;

    @Override
    public final void onClick(View view) {
        adapter.toggleExpand(holder);
    }

    public ItemClickListener(PrayerRegionAdapter prayerRegionAdapter, PrayerRegionAdapter.PrayerRegionHolder prayerRegionHolder) {
        this.adapter = prayerRegionAdapter;
        this.holder = prayerRegionHolder;
    }
}
