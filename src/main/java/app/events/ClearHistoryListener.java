/*
 * Confirmation handler on the notification history screen: deletes the stored history for the
 * activity's current notification id, reloads it, then hands the activity's lists to the adapter
 * and redraws.
 */
package app.events;

import android.content.DialogInterface;

import app.model.AppState;

import com.melletra.ayetbul.activitys.NotificationHistoryActivity;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final NotificationHistoryActivity activity;

    public ClearHistoryListener(NotificationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppState.dao.deleteNotificationHistory(activity.notificationId);
        // Reloading first lets the assignments below pick up whatever loadHistory leaves in the
        // activity's lists after the delete.
        activity.loadHistory();
        activity.historyAdapter.reminders = activity.notificationItems;
        activity.historyAdapter.historyEntries = activity.historyEntries;
        activity.historyAdapter.notifyDataSetChanged();
    }
}
