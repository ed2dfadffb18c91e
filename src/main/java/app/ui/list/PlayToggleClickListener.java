/*
 * Toggles a name row's expandable panel on click, using the adapter's shared MediaPlayer to decide
 * whether the toggle is allowed; a null player counts as not playing.
 */
package app.ui.list;

import android.media.MediaPlayer;
import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final NamesAdapter adapter;
    public final NamesAdapter.NamesViewHolder holder;

    public PlayToggleClickListener(NamesAdapter namesAdapter, NamesAdapter.NamesViewHolder namesViewHolder) {
        this.adapter = namesAdapter;
        this.holder = namesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer mediaPlayer = adapter.mediaPlayer;
        // Expanding or collapsing is blocked while audio plays
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            // States other than COLLAPSED, including mid-animation ones, are treated as open and
            // collapse; only a fully collapsed panel is expanded, with animation.
            if ((holder.expandableLayout.getState() == ExpandableLayout.State.EXPANDED) || holder.expandableLayout.getState() != ExpandableLayout.State.COLLAPSED) {
                holder.expandableLayout.collapse();
            } else {
                holder.expandableLayout.setExpanded(true, true);
            }
        }
    }
}
