/*
 * Long-press handler that opens the MainAdapter popup for its row only when the long-press menu
 * setting is on.
 */
package app.ui.list;

import android.view.View;

import app.location.AppSettings;

import java.util.Objects;

public final class ItemLongClickListener
implements View.OnLongClickListener {
    public final MainAdapter owner;
    public final MainAdapter.MainItemHolder holder;

    public ItemLongClickListener(MainAdapter mainAdapter, MainAdapter.MainItemHolder mainItemHolder) {
        this.owner = mainAdapter;
        this.holder = mainItemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Objects.requireNonNull(this.owner);
        if (AppSettings.isShowMenuOnLongPress()) {
            this.owner.showPopup(this.holder);
        }
        // Returning false leaves the long press unconsumed, so the view's default long-click
        // handling can still run.
        return false;
    }
}
