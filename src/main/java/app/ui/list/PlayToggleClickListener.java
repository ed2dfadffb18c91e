package app.ui.list;

import android.media.MediaPlayer;
import android.view.View;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final NamesAdapter adapter;
    public final NamesAdapter.NamesViewHolder holder;

    public PlayToggleClickListener(NamesAdapter namesAdapter, NamesAdapter.NamesViewHolder namesViewHolder) {
        this.adapter = namesAdapter;
        this.holder = namesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NamesAdapter namesAdapter = this.adapter;
        NamesAdapter.NamesViewHolder namesViewHolder = this.holder;
        MediaPlayer mediaPlayer = namesAdapter.mediaPlayer;
        // Expanding or collapsing is blocked while audio plays
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if ((namesViewHolder.expandableLayout.getState() == 3) || namesViewHolder.expandableLayout.getState() != 0) {
                namesViewHolder.expandableLayout.collapse();
            } else {
                namesViewHolder.expandableLayout.setExpanded(true, true);
            }
        }
    }
}
