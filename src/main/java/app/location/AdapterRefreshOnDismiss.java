/*
 * Shared dismiss listener that redraws the favorites list held in AppState.holders whenever a
 * dialog closes.
 */
package app.location;

import android.content.DialogInterface;

import app.model.AppState;

public final class AdapterRefreshOnDismiss implements DialogInterface.OnDismissListener {
    public static final AdapterRefreshOnDismiss INSTANCE = new AdapterRefreshOnDismiss();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // FavoritesFragment must have stored its adapter first; until then this field is null.
        AppState.holders.favoritesAdapter.notifyDataSetChanged();
    }
}
