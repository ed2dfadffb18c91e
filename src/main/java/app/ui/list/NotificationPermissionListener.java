package app.ui.list;

import android.view.View;

import common.util.SnackbarUtils;

public final class NotificationPermissionListener implements View.OnClickListener {
    public final app.ui.list.NotificationAdapter owner;

    @Override
    public final void onClick(View view) {
        app.ui.list.NotificationAdapter owner = this.owner;
        SnackbarUtils.saveBoolean(owner.context, 0, "notifyPermissionMsg", false);
        owner.a.b();
    }

    public NotificationPermissionListener(app.ui.list.NotificationAdapter owner) {
        this.owner = owner;
    }
}
