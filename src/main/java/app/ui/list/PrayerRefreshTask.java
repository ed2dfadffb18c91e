/*
 * Timer task run every second for one region row on the timer's own thread. Once the adapter's
 * activity is destroyed it stops that row's timer; otherwise it posts PrayerTimesUpdater to the UI
 * thread of AppState.activity.
 */
package app.ui.list;

import app.model.AppState;

import java.util.TimerTask;

public class PrayerRefreshTask extends TimerTask {
    public final PrayerRegionAdapter adapter;
    public final PrayerRegionAdapter.PrayerRegionHolder holder;

    public PrayerRefreshTask(PrayerRegionAdapter adapter, PrayerRegionAdapter.PrayerRegionHolder regionHolder) {
        this.adapter = adapter;
        this.holder = regionHolder;
    }

    @Override
    public void run() {
        // the screen is gone: the row's timer stops with it
        if (adapter.activity.isDestroyed()) {
            holder.refreshTimer.cancel();
            return;
        }
        AppState.activity.runOnUiThread(new PrayerTimesUpdater(PrayerRefreshTask.this, holder));
    }
}
