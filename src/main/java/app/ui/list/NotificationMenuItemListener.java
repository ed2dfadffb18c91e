package app.ui.list;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertController;

import app.location.ReminderDialogs;

import c.b.b.c.o.b_2;

import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.NotificationHistoryActivity;

public final class NotificationMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final app.ui.list.NotificationAdapter owner;
    public final app.ui.list.NotificationAdapter.NotificationHolder holder;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        app.ui.list.NotificationAdapter owner = this.owner;
        app.ui.list.NotificationAdapter.NotificationHolder holder = this.holder;
        int itemId = menuItem.getItemId();
        boolean handled = true;
        if (itemId != R.id.m_deleteNotification) {
            if (itemId != R.id.m_editNotification) {
                if (itemId != R.id.m_notificationHistory) {
                    handled = false;
                } else {
                    Intent intent = new Intent(owner.context, NotificationHistoryActivity.class);
                    intent.putExtra("id", holder.notification.id);
                    owner.context.startActivity(intent);
                }
            } else {
                new ReminderDialogs(holder.contentView).showEdit(owner.context, holder.notification, new DismissRefreshListener(owner));
            }
        } else {
            b_2 builder = new b_2(holder.menuButton.getContext(),
                    R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            AlertController.b_2 params = builder.a;
            params.c = R.drawable.warning_24;
            params.e = "Onay";
            params.g = "Bildirimi silmek istedi\u011finizden emin misiniz?";
            builder.d(R.string.no, null);
            builder.f(R.string.yes, new NotificationDeleteListener(owner, holder));
            builder.b();
        }
        return handled;
    }

    public NotificationMenuItemListener(app.ui.list.NotificationAdapter owner, app.ui.list.NotificationAdapter.NotificationHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
