/*
 * Opens the FavoritesAdapter menu for the clicked favorite's holder; the adapter's showMenu
 * decides what the menu offers.
 */
package app.ui.list;

import android.view.View;

public final class RemoveClickListener
        implements View.OnClickListener
{
    public final FavoritesAdapter adapter;
    public final FavoritesAdapter.FavItemHolder holder;

    @Override
    public final void onClick(View view) {
        this.adapter.showMenu(this.holder);
    }

    public RemoveClickListener(FavoritesAdapter adapter, FavoritesAdapter.FavItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
