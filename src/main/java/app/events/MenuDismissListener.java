/*
 * When the notification screen's dialog is dismissed, this listener reloads the notification
 * adapter and turns the given menu item back on.
 */
package app.events;

import android.content.DialogInterface;
import android.view.MenuItem;

import com.melletra.ayetbul.activitys.NotificationActivity;

public final class MenuDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final NotificationActivity activity;
    public final MenuItem menuItem;

    public MenuDismissListener(NotificationActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.notificationAdapter.reload();
        // If the caller disabled the item before showing the dialog, it stays disabled until the
        // dialog closes.
        menuItem.setEnabled(true);
    }
}
