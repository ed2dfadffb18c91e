/*
 * Builds and shows the popup menu for one prayer region row, hiding move-up on the first row and
 * move-down on the last. It then attaches PrayerMenuItemListener with the same adapter, holder and
 * position. The position is fixed when the listener is created.
 */
package app.ui.list;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.melletra.ayetbul.R;

import java.util.Objects;

public final class PrayerMenuClickListener implements View.OnClickListener {
    public final PrayerRegionAdapter adapter;
    public final PrayerRegionAdapter.PrayerRegionHolder holder;
    public final int position;

    public PrayerMenuClickListener(PrayerRegionAdapter prayerRegionAdapter, PrayerRegionAdapter.PrayerRegionHolder prayerRegionHolder, int position) {
        this.adapter = prayerRegionAdapter;
        this.holder = prayerRegionHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean visible;
        // Throws a NullPointerException before any menu is built if no adapter was supplied.
        Objects.requireNonNull(adapter);
        PopupMenu popupMenu = new PopupMenu(holder.menuButton.getContext(), holder.menuButton);
        popupMenu.getMenuInflater().inflate(R.menu.prayer_menu, popupMenu.getMenu());
        // Only the two move items are changed, and every other entry keeps the visibility set in
        // the menu resource. With three regions, position 0 hides move-up, position 2 hides
        // move-down, and position 1 shows both.
        for (int index = 0; index < popupMenu.getMenu().size(); index++) {
            MenuItem item = popupMenu.getMenu().getItem(index);
            int itemId = item.getItemId();
            if (itemId != R.id.m_moveDown) {
                if (itemId == R.id.m_moveUp) {
                    if (position != 0) {
                        visible = true;
                    } else {
                        visible = false;
                    }
                    item.setVisible(visible);
                }
            } else {
                if (adapter.regions.size() - 1 != position) {
                    visible = true;
                } else {
                    visible = false;
                }
                item.setVisible(visible);
            }
        }
        popupMenu.setOnMenuItemClickListener(new PrayerMenuItemListener(adapter, holder, position));
        popupMenu.show();
    }
}
