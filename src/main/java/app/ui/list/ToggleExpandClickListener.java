/*
 * Acts on the expandable layout held by the PrayerTimeAdapter's regionHolder; a click can collapse
 * that layout but never expands it.
 */
package app.ui.list;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

// Collapses the layout when it is expanded
public final class ToggleExpandClickListener
        implements View.OnClickListener
{
    public final PrayerTimeAdapter adapter;

    @Override
    public final void onClick(View view) {
        ExpandableLayout layout = this.adapter.regionHolder.expandableLayout;
        if (layout.isExpanded()) {
            layout.collapse();
        }
    }

    public ToggleExpandClickListener(PrayerTimeAdapter adapter) {
        this.adapter = adapter;
    }
}
