/*
 * Robolectric tests for the list of 99 names: opening it through a start intent with a number,
 * filtering it with the search box, and the row highlight that follows the audio player's seek
 * bar. Rows are fetched through SuredownActivityTest.row, which lays the list out at a fixed size
 * before asking for a holder. marked() tells a highlighted row from a plain one by its background
 * colour.
 */
package com.melletra.ayetbul.activitys;

import static com.melletra.ayetbul.activitys.SuredownActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;
import app.ui.list.NamesAdapter.NamesViewHolder;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Names99ActivityTest extends AppTestSupport {

    /**
     * Returns null when the position is not among the rows laid out in the fixed-size layout the
     * shared helper applies.
     */
    static NamesViewHolder row(Names99Activity screen, int position) {
        return SuredownActivityTest.row(screen.recyclerView, position);
    }

    /**
     * The cast assumes the row background is a ColorDrawable; any other background type throws
     * ClassCastException instead of returning false.
     */
    static boolean marked(NamesViewHolder row) {
        return ((ColorDrawable) row.itemView.getBackground()).getColor() == row.itemView.getContext().getColor(R.color.markedColor);
    }

    @Test
    public void openingAtNameNShowsItExpanded() {
        StartFlowTest.firstStart();
        // The extra carries the action name and a 1-based name number. The first next() passes
        // over the screen started in between, and the second must be the names screen.
        launch(new Intent().putExtra("action", "rndEsma,42"));
        next();
        // Adapter positions are zero-based, so name 42 sits at position 41.
        NamesViewHolder row = row((Names99Activity) next(), 41);
        assertEquals("42", row.numberView.getText().toString());
        // A top at or above zero means the list was scrolled so that this row starts the visible
        // area.
        assertTrue(row.itemView.getTop() <= 0 && row.expandableLayout.isExpanded());
    }

    @Test
    public void searchFindsANameByItsTurkishTextAndClosingRestoresTheList() {
        Names99Activity screen = (Names99Activity) open(StartFlowTest.firstStart(), R.id.nav_names99);
        screen.searchMenuItem.expandActionView();
        // The lower-case query matches the capitalised "El-Melik", so the filter is expected to
        // ignore case.
        screen.searchView.setQuery("melik", false);
        assertEquals(1, screen.namesAdapter.getItemCount());
        assertEquals("El-Melik", row(screen, 0).nameView.getText().toString());
        screen.searchMenuItem.collapseActionView();
        assertEquals(99, screen.namesAdapter.getItemCount());
    }

    @Test
    public void whilePlayingTheHighlightedRowFollowsThePlayer() {
        // Every media source reports a duration of 336000 ms and no preparation delay, so playback
        // can start at once under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(336000, 0));
        Names99Activity screen = (Names99Activity) open(StartFlowTest.firstStart(), R.id.nav_names99);
        SeekBar seekBar = screen.findViewById(R.id.sbNames99);
        screen.findViewById(R.id.fabPlayNames99).performClick();
        try {
            // Calls the listener directly with fromUser true, as a drag of the bar to 100 would.
            shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 100, true);
            // Row 30 may not be laid out or marked yet, so the check is repeated until all three
            // conditions hold.
            loopUntil(() -> seekBar.getProgress() == 100 && row(screen, 30) != null && marked(row(screen, 30)));
            // Only one row may carry the mark; its two neighbours must be plain.
            assertTrue(!marked(row(screen, 31)) && !marked(row(screen, 29)));
        } finally {
            // Cancelled in finally so the screen's timer stops even when an assertion fails.
            screen.timer.cancel();
        }
    }
}
