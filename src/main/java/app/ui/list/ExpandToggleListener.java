package app.ui.list;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandToggleListener implements View.OnClickListener {
    public final FavoritesAdapter.FavItemHolder holder;

    @Override
    public final void onClick(View view) {
        FavoritesAdapter.FavItemHolder favItemHolder = this.holder;
        if (favItemHolder.noteView.getText().length() > 0) {
            ExpandableLayout expandLayout = favItemHolder.expandLayout;
            if (expandLayout != null) {
                if (favItemHolder.expandLayout.getState() == ExpandableLayout.State.EXPANDED || favItemHolder.expandLayout.getState() != ExpandableLayout.State.COLLAPSED) {
                    favItemHolder.expandLayout.collapse();
                } else {
                    favItemHolder.expandLayout.setExpanded(true, true);
                }
            }
        }
    }

    public ExpandToggleListener(FavoritesAdapter.FavItemHolder favItemHolder) {
        this.holder = favItemHolder;
    }
}
