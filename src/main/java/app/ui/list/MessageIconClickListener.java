/*
 * Click listener for a notification row's icon that passes the holder it was built with to the
 * adapter's openSettingsFor, so each click acts on that captured row.
 */
package app.ui.list;

import android.view.View;

public final class MessageIconClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationHolder holder;

    public MessageIconClickListener(NotificationAdapter notificationAdapter, NotificationAdapter.NotificationHolder notificationHolder) {
        this.adapter = notificationAdapter;
        this.holder = notificationHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.openSettingsFor(this.holder);
    }
}
