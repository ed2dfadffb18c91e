/*
 * Stores false under the "notifyPermissionMsg" key with MODE_PRIVATE, then calls
 * notifyDataSetChanged so the adapter rebinds its rows with the new value.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;

import app.common.SnackbarUtils;

public final class NotificationPermissionListener implements View.OnClickListener {
    public final app.ui.list.NotificationAdapter owner;

    @Override
    public final void onClick(View view) {
        SnackbarUtils.putBoolean(owner.activity, Context.MODE_PRIVATE, "notifyPermissionMsg", false);
        owner.notifyDataSetChanged();
    }

    public NotificationPermissionListener(app.ui.list.NotificationAdapter owner) {
        this.owner = owner;
    }
}
