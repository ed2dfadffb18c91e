/*
 * Shows the popup menu for a notification row, anchored to the row's menu button and inflated from
 * menu_notification_item.
 */
package app.ui.list;

import android.view.View;
import android.widget.PopupMenu;

import com.melletra.ayetbul.R;

public final class NotificationMenuClickListener implements View.OnClickListener {
    public final app.ui.list.NotificationAdapter owner;
    public final app.ui.list.NotificationAdapter.NotificationHolder holder;

    @Override
    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(holder.menuButton.getContext(), holder.menuButton);
        menu.getMenuInflater().inflate(R.menu.menu_notification_item, menu.getMenu());
        // Each choice goes to NotificationMenuItemListener with the same adapter and holder, which
        // acts on the chosen entry.
        menu.setOnMenuItemClickListener(new NotificationMenuItemListener(owner, holder));
        menu.show();
    }

    public NotificationMenuClickListener(app.ui.list.NotificationAdapter owner, app.ui.list.NotificationAdapter.NotificationHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
