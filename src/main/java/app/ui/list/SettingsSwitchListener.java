/*
 * Saves a notification row's on/off switch by setting active on the holder's Reminder to the new
 * checked state and writing the whole reminder back through updateNotification.
 */
package app.ui.list;

import android.widget.CompoundButton;

import app.model.AppState;
import app.model.Reminder;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final app.ui.list.NotificationAdapter.NotificationHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Reminder notification = this.holder.item;
        notification.active = isChecked;
        AppState.dao.updateNotification(notification);
    }

    public SettingsSwitchListener(app.ui.list.NotificationAdapter.NotificationHolder holder) {
        this.holder = holder;
    }
}
