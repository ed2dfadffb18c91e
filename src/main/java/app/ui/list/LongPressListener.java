/*
 * Opens the notification history item menu on long press when the setting allows it.
 */
package app.ui.list;

import android.view.View;

import java.util.Objects;

import app.location.AppSettings;

public final class LongPressListener implements View.OnLongClickListener {
    public final NotificationHistoryAdapter adapter;
    public final NotificationHistoryAdapter.NotificationViewHolder holder;

    public LongPressListener(NotificationHistoryAdapter notificationHistoryAdapter, NotificationHistoryAdapter.NotificationViewHolder notificationViewHolder) {
        this.adapter = notificationHistoryAdapter;
        this.holder = notificationViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Objects.requireNonNull(adapter);
        if (!AppSettings.isShowMenuOnLongPress()) {
            // Both branches return false, so under the Android contract the long click is never
            // reported as consumed, even after the menu is shown.
            return false;
        }
        adapter.showItemMenu(holder);
        return false;
    }
}
