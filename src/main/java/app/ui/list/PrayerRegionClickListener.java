/*
 * Handles a tap on a prayer region row. It loads the stored times for the region's regionId
 * through AppState.dao, puts them in the row's nested list with a new PrayerTimeAdapter and a
 * linear layout manager, and then toggles the row through the adapter.
 */
package app.ui.list;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppState;
import app.model.PrayerTimes;
import app.model.Setting;

import java.util.List;

/**
 * Shows the stored prayer times of a region in the row's list and toggles the row.
 */
public final class PrayerRegionClickListener implements View.OnClickListener {

    public final PrayerRegionAdapter adapter;

    public final PrayerRegionAdapter.PrayerRegionHolder holder;

    public PrayerRegionClickListener(PrayerRegionAdapter adapter, PrayerRegionAdapter.PrayerRegionHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        final Setting region = holder.region;
        // Only regions with a positive id are handled, and times are queried by regionId, not by
        // this id. When no times are stored, the tap does nothing and the row is not toggled.
        if (region != null && region.id > 0) {
            final int regId = region.regionId;
            final List<PrayerTimes> times = AppState.dao.queryPrayerTimes("regId=?", new String[]{String.valueOf(regId)});

            if (times.size() > 0) {
                final Activity activity = adapter.activity;
                final PrayerTimeAdapter prayerTimeAdapter = new PrayerTimeAdapter(times, activity, holder);
                // A new adapter and layout manager are created on every tap, so the list shows the
                // rows returned by this query.
                holder.prayerList.setAdapter(prayerTimeAdapter);
                final RecyclerView recyclerView = holder.prayerList;
                final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
                recyclerView.setLayoutManager(layoutManager);
                // toggle the expanded state of the item
                adapter.toggleExpand(holder);
                holder.prayerList.setOnClickListener(new ItemClickListener(adapter, holder));
            }
        }
    }
}
