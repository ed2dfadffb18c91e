/*
 * Click handler that passes its notification-history row to the adapter's showItemMenu, using the
 * adapter and view holder captured at construction so the menu targets that row.
 */
package app.ui.list;

import android.view.View;

public final class ActionClickListener
implements View.OnClickListener {
    public final NotificationHistoryAdapter owner;
    public final NotificationHistoryAdapter.NotificationViewHolder holder;

    public ActionClickListener(NotificationHistoryAdapter notificationHistoryAdapter, NotificationHistoryAdapter.NotificationViewHolder notificationViewHolder) {
        this.owner = notificationHistoryAdapter;
        this.holder = notificationViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.showItemMenu(this.holder);
    }
}
