/*
 * Opens the same favorites menu on a long press, but only when the long-press setting is on; it
 * always returns false, so the long press is reported as not consumed.
 */
package app.ui.list;

import android.view.View;

import app.location.AppSettings;

import java.util.Objects;

public final class RemoveLongClickListener
        implements View.OnLongClickListener
{
    public final FavoritesAdapter adapter;
    public final FavoritesAdapter.FavItemHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        Objects.requireNonNull(adapter);
        if (AppSettings.isShowMenuOnLongPress()) {
            adapter.showMenu(holder);
        }
        return false;
    }

    public RemoveLongClickListener(FavoritesAdapter adapter, FavoritesAdapter.FavItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
