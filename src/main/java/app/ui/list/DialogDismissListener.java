/*
 * Runs when the add-region dialog closes, by either button: it makes the row's add button
 * clickable again, reloads every prayer region from the database so a newly saved one appears, and
 * redraws the list.
 */
package app.ui.list;

import android.content.DialogInterface;

import app.model.AppState;

import java.util.Objects;

public final class DialogDismissListener
        implements DialogInterface.OnDismissListener
{
    public final PrayerRegionAdapter adapter;
    public final PrayerRegionAdapter.PrayerRegionHolder holder;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Objects.requireNonNull(adapter);
        this.holder.addButton.setClickable(true);
        adapter.regions = AppState.dao.queryPrayerRegions(null, null);
        adapter.notifyDataSetChanged();
    }

    public DialogDismissListener(PrayerRegionAdapter adapter, PrayerRegionAdapter.PrayerRegionHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
