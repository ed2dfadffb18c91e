/*
 * Contract for adapters that feed RecyclerAdapterHelper: a header id for each position, where a
 * negative id means no header, plus creating and binding header views.
 */
package app.ui.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
