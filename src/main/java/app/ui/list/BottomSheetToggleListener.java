/*
 * Toggles the ExpandableLayout inside a MainAdapter row when the row is tapped. It reads the
 * layout's live state on each click instead of keeping a flag of its own.
 */
package app.ui.list;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class BottomSheetToggleListener implements View.OnClickListener {
    public final app.ui.list.MainAdapter owner;
    public final app.ui.list.MainAdapter.MainItemHolder holder;

    @Override
    public final void onClick(View view) {
        // Açık ya da hareket halindeyse kapat, kapalıysa aç
        if (holder.expandLayout.getState() == ExpandableLayout.State.EXPANDED || holder.expandLayout.getState() != ExpandableLayout.State.COLLAPSED) {
            holder.expandLayout.collapse();
        } else {
            // The second true asks for an animated expansion.
            holder.expandLayout.setExpanded(true, true);
        }
    }

    public BottomSheetToggleListener(app.ui.list.MainAdapter owner, app.ui.list.MainAdapter.MainItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
