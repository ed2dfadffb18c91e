/*
 * Lists the user's reminders in a RecyclerView and, when needed, puts a message row before them
 * asking the user to turn off battery optimization or allow auto start. getItemCount decides
 * whether the extra row exists, and onBindViewHolder lays out position 0 as that row under the
 * same condition. Data rows then shift their position back by one to index items. Each holder
 * records in notifyState which message it shows, and openSettingsFor reads it to open the matching
 * system screen.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import app.elmelix.util.AppUtils;
import app.location.OemAutoStart;
import app.model.AppState;
import app.model.NotificationHistory;
import app.model.Reminder;

import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    public Activity activity;
    public List<Reminder> items;
    /**
     * Lower-cased with the root locale, so the result does not depend on the device language,
     * before it is passed to OemAutoStart.
     */
    public String brand = Build.BRAND.toLowerCase(Locale.ROOT);
    public OemAutoStart autoStart;

    public NotificationAdapter(Activity aActivity, List<Reminder> aItems) {
        activity = aActivity;
        items = aItems;
        this.autoStart = new OemAutoStart(aActivity, brand);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reload() {
        // Skipped when AppState.dao has not been set, leaving the current list and views as they
        // are.
        if (AppState.dao != null) {
            items = AppState.dao.getAllNotifications();
            NotificationAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_notification, parent, false);
        return new NotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, int position) {
        // Position 0 becomes the message row when battery optimization is still on, or when
        // openAutoStart(false) returns true and the stored preference still allows the message.
        if (position == 0 &&
                (!AppUtils.isBatteryOptimizationDisabled(activity) ||
                        (autoStart.openAutoStart(false) && isPermissionMsgEnabled()))) {
            holder.msgIcon.setVisibility(View.VISIBLE);
            holder.msgText.setVisibility(View.VISIBLE);
            holder.closeButton.setVisibility(View.VISIBLE);
            holder.menuButton.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
            holder.toggle.setVisibility(View.GONE);
            holder.detailText.setVisibility(View.GONE);
            String msg = activity.getString(R.string.notification_permission_msg);
            holder.msgIcon.setImageResource(R.drawable.auto_start_24);
            holder.closeButton.setOnClickListener(new NotificationPermissionListener(NotificationAdapter.this));
            // State 2 marks the auto-start message, the only state whose close button stays
            // visible.
            holder.notifyState = 2;
            //battery optimization message takes precedence
            if (!AppUtils.isBatteryOptimizationDisabled(activity)) {
                // State 1 overrides 2 and hides the close button, so the battery message cannot be
                // closed from this row.
                holder.notifyState = 1;
                msg = activity.getString(R.string.battery_optimization_msg);
                holder.msgIcon.setImageResource(R.drawable.battery_24);
                holder.closeButton.setVisibility(View.GONE);
            }
            // The #AppName placeholder in either message text is replaced with the app's name.
            msg = msg.replace("#AppName", activity.getString(R.string.app_name));
            holder.msgText.setText(msg);
            holder.msgIcon.setOnClickListener(new MessageIconClickListener(NotificationAdapter.this, holder));
            holder.msgText.setOnClickListener(new NotificationItemClickListener(NotificationAdapter.this, holder));

        } else {
            // A recycled holder may still carry state 1 or 2 from a message row, so data rows
            // reset it to 0.
            holder.notifyState = 0;
            if (!AppUtils.isBatteryOptimizationDisabled(activity) || (autoStart.openAutoStart(false) && isPermissionMsgEnabled())) {
                // Example: with the message row shown and three reminders, adapter position 1
                // becomes index 0 and position 3 becomes index 2.
                position--; // first row is the message row
            }
            holder.menuButton.setVisibility(AppUtils.getVisibilityFlag(position, items.size()));
            holder.name.setVisibility(AppUtils.getVisibilityFlag(position, items.size()));
            holder.detailText.setVisibility(AppUtils.getVisibilityFlag(position, items.size()));
            holder.toggle.setVisibility(AppUtils.getVisibilityFlag(position, items.size()));
            holder.msgIcon.setVisibility(View.GONE);
            holder.msgText.setVisibility(View.GONE);
            holder.closeButton.setVisibility(View.GONE);
            //get notification at the position
            if (position < items.size()) {

                // Guarded by position < items.size(), so no item is read for a position past the
                // end of the list.
                Reminder item = items.get(position);
                holder.item = item;
                //set toggle status
                holder.toggle.setChecked(item.active);
                // Attached after setChecked, so restoring the stored state does not reach this new
                // listener.
                holder.toggle.setOnCheckedChangeListener(new SettingsSwitchListener(holder));
                // Today's history entry for this reminder; the checks below accept a null result.
                holder.status = AppState.dao.findNotificationHistory(item.id, AppUtils.getTodayString());
                // A history entry with shown equal to 1 colors the detail text with the sent
                // color, anything else with the normal text color.
                if (holder.status != null && 1 == holder.status.shown) {
                    holder.detailText.setTextColor(activity.getResources().getColor(R.color.notificationSendedColor));
                } else {
                    holder.detailText.setTextColor(activity.getResources().getColor(R.color.primaryTextColor2));
                }
                // Reminder type 1 gets the first label, every other type the second.
                holder.name.setText(holder.item.type == 1 ? "Esma-ül Hüsna Bildirimi" : "Meal Bildirimi");
                String msg = "";
                if (holder.item != null) {
                    msg = holder.item.formatDays();
                    // The text starts with the formatted days and adds a time part by sendType; an
                    // unknown sendType leaves only the days. Example for type 0: the days, then "
                    // > 09:00-17:00", then " (12:30)" when today's history has a time.
                    switch (holder.item.sendType) {
                        case 0: { //at time range
                            msg = new StringBuilder().append(msg).append(" > ").append(holder.item.startTime).append("-").append(holder.item.endTime).toString();
                            if (holder.status != null && !holder.status.time.isEmpty()) {
                                msg = new StringBuilder().append(msg).append(" (").append(holder.status.time).append(")").toString();
                            }
                            break;
                        }
                        case 1: { //just one time
                            msg = new StringBuilder().append(msg).append(" > ").append(holder.item.startTime).toString();
                            break;
                        }
                        case 2: { //all day
                            // All-day reminders show a fixed full-day span instead of the stored
                            // times.
                            msg = msg + " > 00:00-23:59";
                            if (holder.status != null && !holder.status.time.isEmpty()) {
                                msg = new StringBuilder().append(msg).append(" (").append(holder.status.time).append(")").toString();
                            }
                            break;
                        }
                    }

                }
                holder.detailText.setText(msg);
                holder.menuButton.setOnClickListener(new NotificationMenuClickListener(NotificationAdapter.this, holder));
            }//end item exists
        }//end else (message row hidden)
    }//end bind data

    /**
     * Reads notifyPermissionMsg from the activity's private preferences with a default of true, so
     * the auto-start message is allowed until false is stored there.
     */
    public final boolean isPermissionMsgEnabled() {
        return activity.getPreferences(Context.MODE_PRIVATE)
                .getBoolean("notifyPermissionMsg", true);
    }

    /**
     * Does nothing for a null holder or for state 0, so reminder rows open no settings screen.
     */
    public final void openSettingsFor(NotificationHolder holder) {
        if (holder == null) {
            return;
        }
        switch (holder.notifyState) {
            case 1: {
                //Battery optimization
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                //Auto start
                this.autoStart.openAutoStart(true);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The repeated isBatteryOptimizationDisabled test does not change the result, which
        // matches onBindViewHolder's condition. Example: three reminders with the message shown
        // give four rows.
        if (!AppUtils.isBatteryOptimizationDisabled(activity) ||
                (AppUtils.isBatteryOptimizationDisabled(activity)
                        && (autoStart.openAutoStart(false) && isPermissionMsgEnabled()))) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }


    public static class NotificationHolder extends RecyclerView.ViewHolder {
        public SwitchCompat toggle;
        public TextView name;
        public ImageView menuButton;
        public Reminder item;
        public ImageView msgIcon;
        public TextView msgText;
        public ImageView closeButton;
        public TextView detailText;
        /**
         * 0 for a reminder row, 1 for the battery message, 2 for the auto-start message; set on
         * every bind.
         */
        public int notifyState = 0;
        public NotificationHistory status;

        public NotificationHolder(View itemView) {
            super(itemView);
            toggle = itemView.findViewById(R.id.swStatus);
            name = itemView.findViewById(R.id.tvNotificationName);
            menuButton = itemView.findViewById(R.id.ivNotificationItemMenu);
            msgIcon = itemView.findViewById(R.id.ivNotificationMsg);
            msgText = itemView.findViewById(R.id.tvNotificationMsg);
            closeButton = itemView.findViewById(R.id.ivCloseNotificationMsg);
            detailText = itemView.findViewById(R.id.tvNotificationDetail);
        }
    }
}//end class
