/*
 * Toggles a notification-history row's expandable note section on tap.
 */
package app.ui.list;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.util.Objects;

public final class HistoryExpandClickListener
implements View.OnClickListener {
    public final NotificationHistoryAdapter owner;
    public final NotificationHistoryAdapter.NotificationViewHolder holder;

    public HistoryExpandClickListener(NotificationHistoryAdapter notificationHistoryAdapter, NotificationHistoryAdapter.NotificationViewHolder notificationViewHolder) {
        this.owner = notificationHistoryAdapter;
        this.holder = notificationViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.owner);
        // An empty note has nothing to reveal, so the tap is ignored.
        if (this.holder.noteView.getText().length() > 0) {
            if (this.holder.expandableLayout.getState() == ExpandableLayout.State.EXPANDED) {
                this.holder.expandableLayout.collapse();
            } else if (this.holder.expandableLayout.getState() == ExpandableLayout.State.COLLAPSED) {
                this.holder.expandableLayout.setExpanded(true, true);
            } else {
                this.holder.expandableLayout.collapse();
            }
        }
    }
}
