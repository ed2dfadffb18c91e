/*
 * Refreshes its NotificationHistoryAdapter whenever a popup menu is dismissed, so the rows are
 * rebound once the menu closes.
 */
package app.ui.list;

import android.widget.PopupMenu;

public final class PopupDismissListener implements PopupMenu.OnDismissListener {
    public final app.ui.list.NotificationHistoryAdapter owner;

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        this.owner.notifyDataSetChanged();
    }

    public PopupDismissListener(app.ui.list.NotificationHistoryAdapter owner) {
        this.owner = owner;
    }
}
