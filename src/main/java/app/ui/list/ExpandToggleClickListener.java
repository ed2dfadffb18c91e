/*
 * Toggles a religious day row's expandable panel on click. It does nothing for days whose
 * description is empty, so rows without a long text never open.
 */
package app.ui.list;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.util.Objects;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final ReligiousDayAdapter adapter;
    public final ReligiousDayAdapter.ReligiousDayViewHolder holder;

    public ExpandToggleClickListener(ReligiousDayAdapter religiousDayAdapter, ReligiousDayAdapter.ReligiousDayViewHolder religiousDayViewHolder) {
        this.adapter = religiousDayAdapter;
        this.holder = religiousDayViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        if (holder.day.description.length() > 0) {
            // Any state other than COLLAPSED counts as open, so a panel still animating open or
            // closed collapses rather than expanding.
            if ((holder.expandableLayout.getState() == ExpandableLayout.State.EXPANDED) || holder.expandableLayout.getState() != ExpandableLayout.State.COLLAPSED) {
                holder.expandableLayout.collapse();
            } else {
                holder.expandableLayout.setExpanded(true, true);
            }
        }
    }
}
