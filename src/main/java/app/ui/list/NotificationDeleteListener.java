/*
 * Deletes a notification once the user confirms the delete dialog. It removes the row from the
 * notifications table by id, clears that notification's history, and then reloads the adapter so
 * the row disappears.
 */
package app.ui.list;

import android.content.DialogInterface;

import app.database.AppDataAccess;
import app.model.AppState;

public final class NotificationDeleteListener implements DialogInterface.OnClickListener {
    public final app.ui.list.NotificationAdapter owner;
    public final app.ui.list.NotificationAdapter.NotificationHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppDataAccess dao = AppState.dao;
        // With no dao, nothing is deleted and the list is not reloaded.
        if (dao != null) {
            int id = holder.item.id;
            dao.database.delete("notifications", "id=?", new String[]{Integer.toString(id)});
            dao.deleteNotificationHistory(id);
            owner.reload();
        }
    }

    public NotificationDeleteListener(app.ui.list.NotificationAdapter owner, app.ui.list.NotificationAdapter.NotificationHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
