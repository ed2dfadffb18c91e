/*
 * Dialog button handler that asks PrayerRegionAdapter to remove the region bound to the stored
 * holder; the clicked button index is ignored.
 */
package app.ui.list;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final PrayerRegionAdapter adapter;
    public final PrayerRegionAdapter.PrayerRegionHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        adapter.removeRegion(holder);
    }

    public DialogConfirmListener(PrayerRegionAdapter prayerRegionAdapter, PrayerRegionAdapter.PrayerRegionHolder prayerRegionHolder) {
        this.adapter = prayerRegionAdapter;
        this.holder = prayerRegionHolder;
    }
}
