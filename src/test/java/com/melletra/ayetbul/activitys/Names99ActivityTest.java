package com.melletra.ayetbul.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.list.NamesAdapter.NamesViewHolder;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Names99ActivityTest extends AppTestSupport {

    static NamesViewHolder row(Names99Activity screen, int position) {
        RecyclerView rv = screen.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 470);
        return (NamesViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    static boolean marked(NamesViewHolder holder) {
        return ((ColorDrawable) holder.itemView.getBackground()).getColor() == holder.itemView.getContext().getColor(R.color.markedColor);
    }

    @Test
    public void openingAtNameNShowsItExpanded() {
        StartFlowTest.firstStart();
        launch(new Intent().putExtra("action", "rndEsma,42"));
        next();
        Names99Activity screen = (Names99Activity) next();
        NamesViewHolder holder = row(screen, 41);
        assertEquals("42", holder.numberView.getText().toString());
        assertTrue(holder.itemView.getTop() <= 0 && holder.expandableLayout.isExpanded());
    }

    @Test
    public void searchFindsANameByItsTurkishTextAndClosingRestoresTheList() {
        Names99Activity screen = (Names99Activity) SuredownActivityTest.openFromDrawer(R.id.nav_names99);
        screen.searchMenuItem.expandActionView();
        screen.searchView.setQuery("melik", false);
        assertEquals(1, screen.namesAdapter.getItemCount());
        assertEquals("El-Melik", row(screen, 0).nameView.getText().toString());
        screen.searchMenuItem.collapseActionView();
        assertEquals(99, screen.namesAdapter.getItemCount());
    }

    /** Robolectric needs --add-opens java.base/java.io to close a descriptor; the player has read it by then. */
    @Implements(AssetFileDescriptor.class)
    public static class ShadowAssetFd {
        @Implementation
        protected void close() {
        }
    }

    @Test
    @Config(shadows = ShadowAssetFd.class)
    public void whilePlayingTheHighlightedRowFollowsThePlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(336000, 0));
        Names99Activity screen = (Names99Activity) SuredownActivityTest.openFromDrawer(R.id.nav_names99);
        SeekBar seekBar = screen.findViewById(R.id.sbNames99);
        screen.findViewById(R.id.fabPlayNames99).performClick();
        try {
            assertTrue(screen.namesAdapter.mediaPlayer.isPlaying());
            shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 100, true);
            loopUntil(() -> seekBar.getProgress() == 100 && row(screen, 30) != null && marked(row(screen, 30)));
            assertEquals("31", row(screen, 30).numberView.getText().toString());
            assertTrue(!marked(row(screen, 31)) && !marked(row(screen, 29)));
        } finally {
            screen.timer.cancel();
        }
    }
}
