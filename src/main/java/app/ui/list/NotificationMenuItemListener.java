/*
 * Acts on the item picked from a notification row's popup menu. Delete shows a yes/no confirmation
 * whose yes button runs NotificationDeleteListener. Edit opens the reminder dialog and reloads the
 * list when that dialog closes. History opens NotificationHistoryActivity for the notification's
 * id.
 */
package app.ui.list;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.location.ReminderDialogs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.NotificationHistoryActivity;

public final class NotificationMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final app.ui.list.NotificationAdapter owner;
    public final app.ui.list.NotificationAdapter.NotificationHolder holder;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Starts as handled and is cleared only for ids outside these three, so the popup receives
        // false for any other item.
        boolean handled = true;
        if (itemId != R.id.m_deleteNotification) {
            if (itemId != R.id.m_editNotification) {
                if (itemId != R.id.m_notificationHistory) {
                    handled = false;
                } else {
                    Intent intent = new Intent(owner.activity, NotificationHistoryActivity.class);
                    // The history screen receives the notification id under the "id" key.
                    intent.putExtra("id", holder.item.id);
                    owner.activity.startActivity(intent);
                }
            } else {
                // DismissRefreshListener reloads the adapter after the dialog closes, so an edit
                // shows up in the list.
                new ReminderDialogs(holder.itemView).showNotificationDialog(owner.activity, holder.item, new DismissRefreshListener(owner));
            }
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(holder.menuButton.getContext(),
                    R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.setIcon(R.drawable.warning_24);
            builder.setTitle("Onay");
            builder.setMessage("Bildirimi silmek istedi\u011finizden emin misiniz?");
            builder.setNegativeButton(R.string.no, null);
            // Only the yes button deletes; the no button has no listener and simply closes the
            // dialog.
            builder.setPositiveButton(R.string.yes, new NotificationDeleteListener(owner, holder));
            builder.show();
        }
        return handled;
    }

    public NotificationMenuItemListener(app.ui.list.NotificationAdapter owner, app.ui.list.NotificationAdapter.NotificationHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
