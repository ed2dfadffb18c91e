/*
 * Reloads its NotificationAdapter when a dialog closes, so changes made inside the dialog appear
 * in the list afterwards.
 */
package app.ui.list;

import android.content.DialogInterface;

public final class DismissRefreshListener implements DialogInterface.OnDismissListener {
    public final app.ui.list.NotificationAdapter owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.reload();
    }

    public DismissRefreshListener(app.ui.list.NotificationAdapter owner) {
        this.owner = owner;
    }
}
