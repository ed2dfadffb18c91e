/*
 * Carries out the actions of a prayer region row's popup menu: refreshing its prayer times when
 * online, confirming deletion, and moving the row one step up or down in adapter.regions.
 * Reordering swaps entries in the adapter's list, redraws all rows and then calls saveRegionOrder.
 */
package app.ui.list;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.elmelix.util.AppUtils;
import app.location.PrayerLocationHolder;
import app.model.AppState;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;

import java.util.Collections;

/**
 * Handles the popup menu items of a prayer region row.
 */
public final class PrayerMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final PrayerRegionAdapter adapter;

    public final PrayerRegionAdapter.PrayerRegionHolder holder;

    /**
     * position of the row the menu was opened for
     */
    public final int position;

    public PrayerMenuItemListener(PrayerRegionAdapter prayerRegionAdapter, PrayerRegionAdapter.PrayerRegionHolder holder,
                           int pos) {
        this.adapter = prayerRegionAdapter;
        this.holder = holder;
        this.position = pos;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_prayerTimeUpdate: {
                // The refresh runs through a new PrayerLocationHolder built on the row's menu
                // button. Without a connection only a snackbar is shown. This case returns false,
                // while the other handled cases return true.
                if (AppUtils.hasInternetConnection(adapter.activity)) {
                    PrayerLocationHolder locationHolder = new PrayerLocationHolder(holder.menuButton, adapter);
                    locationHolder.updatePrayerTimes(false);
                } else {
                    AppUtils.showSnackBar(holder.itemView, adapter.activity.getString(R.string.internet_connection_required), adapter.activity.getString(R.string.ok), Snackbar.LENGTH_SHORT);
                }
                return false;
            }
            case R.id.m_PrayerRegionDelete: {
                // The dialog is built on AppState.activity rather than the adapter's activity.
                // Only the yes button acts, through DialogConfirmListener with this row.
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AppState.activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                builder.setTitle("Onay");
                builder.setIcon(R.drawable.warning_24);
                builder.setNegativeButton(AppState.activity.getString(R.string.no), null);
                builder.setPositiveButton(AppState.activity.getString(R.string.yes),
                    new DialogConfirmListener(adapter, holder));
                builder.setMessage(R.string.prayer_region_delete_msg);
                final androidx.appcompat.app.AlertDialog alert = builder.create();
                alert.show();
                return true;
            }
            case R.id.m_moveUp: {
                // Row 0 has nothing above it, so the tap is consumed without change. Otherwise, at
                // position 3, rows 3 and 2 swap.
                if ((position - 1) < 0) {
                    return true;
                }
                // notifyDataSetChanged redraws all rows after the swap, and saveRegionOrder is
                // called with the list already reordered.
                Collections.swap(adapter.regions, position, position - 1);
                adapter.notifyDataSetChanged();
                adapter.saveRegionOrder();
                return true;
            }
            case R.id.m_moveDown: {
                // The last row cannot move down, so the swap runs only when a row exists below.
                if ((position + 1) < adapter.regions.size()) {
                    Collections.swap(adapter.regions, position, position + 1);
                    adapter.notifyDataSetChanged();
                    adapter.saveRegionOrder();
                }
                return true;
            }
            default:
                return false;
        }
    }
}
