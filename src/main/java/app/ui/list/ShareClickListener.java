/*
 * On tap, builds a new ReminderDialogs around the row's item view and shows its secde dialog; a
 * fresh instance is created for each click.
 */
package app.ui.list;

import android.view.View;

import app.location.ReminderDialogs;

public final class ShareClickListener implements View.OnClickListener {
    public final app.ui.list.MainAdapter.MainItemHolder holder;

    @Override
    public final void onClick(View view) {
        new ReminderDialogs(holder.itemView).showSecdeDialog();
    }

    public ShareClickListener(app.ui.list.MainAdapter.MainItemHolder holder) {
        this.holder = holder;
    }
}
