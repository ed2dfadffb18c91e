/*
 * One UI refresh of the 99 names player, posted by SeekBarUpdateTask. It moves the seek bar to the
 * current second, records that second in the adapter, and keeps the recited name in view while
 * playing. It also updates the seek bar maximum once a duration is known and swaps the play/pause
 * icon.
 */
package app.events;

import android.widget.SeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melletra.ayetbul.R;

public final class PlaybackUpdateRunnable implements Runnable {
    public final SeekBarUpdateTask playerTask;
    public final SeekBar seekBar;
    public final FloatingActionButton playButton;

    public PlaybackUpdateRunnable(SeekBarUpdateTask playerTask, SeekBar seekBar, FloatingActionButton playButton) {
        this.playerTask = playerTask;
        this.seekBar = seekBar;
        this.playButton = playButton;
    }

    @Override
    public final void run() {
        if (playerTask.activity.namesAdapter.mediaPlayer != null) {
            // Positions of one second or less are skipped, so the bar and recorded second stay
            // unchanged during the first second.
            if (playerTask.activity.namesAdapter.mediaPlayer.getCurrentPosition() > 1000) {
                // Integer division truncates; 12700 ms gives progress 12.
                int position = playerTask.activity.namesAdapter.mediaPlayer.getCurrentPosition() / 1000;
                seekBar.setProgress(position);
                playerTask.activity.namesAdapter.playbackSecond = position;
                if (playerTask.activity.namesAdapter.getRecitedNameNumber() <= 99 && playerTask.activity.namesAdapter.mediaPlayer.isPlaying()) {
                    // The scroll position is the name number minus one; numbers above 99, or a
                    // paused player, skip both the scroll and the full adapter refresh.
                    playerTask.activity.recyclerView.scrollToPosition(playerTask.activity.namesAdapter.getRecitedNameNumber() - 1);
                    playerTask.activity.namesAdapter.notifyDataSetChanged();
                }
            }
            // Only durations over one second replace the maximum set when the player was created.
            if (playerTask.activity.namesAdapter.mediaPlayer.getDuration() > 1000) {
                seekBar.setMax(playerTask.activity.namesAdapter.mediaPlayer.getDuration() / 1000);
            }
            playButton.setImageResource(playerTask.activity.namesAdapter.mediaPlayer.isPlaying() ? R.drawable.pause_24 : R.drawable.play_24);
        }
    }
}
