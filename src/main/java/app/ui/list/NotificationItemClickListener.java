/*
 * Passes a tap on a notification row to the adapter's openSettingsFor with the row's holder, fixed
 * at construction, so the adapter handles that specific item.
 */
package app.ui.list;

import android.view.View;

public final class NotificationItemClickListener implements View.OnClickListener {
    public final app.ui.list.NotificationAdapter owner;
    public final app.ui.list.NotificationAdapter.NotificationHolder holder;

    @Override
    public final void onClick(View view) {
        this.owner.openSettingsFor(this.holder);
    }

    public NotificationItemClickListener(app.ui.list.NotificationAdapter owner, app.ui.list.NotificationAdapter.NotificationHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
