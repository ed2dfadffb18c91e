/*
 * Toggles a favorite row's expandable note area on tap. It does nothing when the note text is
 * empty or the row has no expandable layout.
 */
package app.ui.list;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandToggleListener implements View.OnClickListener {
    public final FavoritesAdapter.FavItemHolder holder;

    @Override
    public final void onClick(View view) {
        if (holder.noteView.getText().length() > 0) {
            if (holder.expandLayout != null) {
                // Any state other than COLLAPSED counts as open and is collapsed, including
                // mid-animation states; only a fully collapsed layout expands, with animation.
                if (holder.expandLayout.getState() == ExpandableLayout.State.EXPANDED || holder.expandLayout.getState() != ExpandableLayout.State.COLLAPSED) {
                    holder.expandLayout.collapse();
                } else {
                    holder.expandLayout.setExpanded(true, true);
                }
            }
        }
    }

    public ExpandToggleListener(FavoritesAdapter.FavItemHolder favItemHolder) {
        this.holder = favItemHolder;
    }
}
