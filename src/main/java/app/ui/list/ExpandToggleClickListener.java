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
        ReligiousDayAdapter religiousDayAdapter = this.adapter;
        ReligiousDayAdapter.ReligiousDayViewHolder religiousDayViewHolder = this.holder;
        Objects.requireNonNull(religiousDayAdapter);
        if (religiousDayViewHolder.day.description.length() > 0) {
            if ((religiousDayViewHolder.expandableLayout.getState() == ExpandableLayout.State.EXPANDED) || religiousDayViewHolder.expandableLayout.getState() != ExpandableLayout.State.COLLAPSED) {
                religiousDayViewHolder.expandableLayout.collapse();
            } else {
                religiousDayViewHolder.expandableLayout.setExpanded(true, true);
            }
        }
    }
}
