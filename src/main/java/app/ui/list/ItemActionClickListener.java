/*
 * Click handler for a Fihrist item row; like GroupActionClickListener it only forwards its holder
 * to the adapter's toggleExpansion, so both row kinds share one expand path.
 */
package app.ui.list;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {
    public final FihristAdapter adapter;
    public final FihristAdapter.FihristItemHolder holder;

    public ItemActionClickListener(FihristAdapter fihristAdapter, FihristAdapter.FihristItemHolder fihristItemHolder) {
        this.adapter = fihristAdapter;
        this.holder = fihristItemHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.toggleExpansion(this.holder);
    }
}
