/*
 * Exercises the reading screen opened from the surah list. It covers the commentator tabs, the
 * next-surah link, opening at a verse from a launch extra, the go-to-verse dialog, adding and
 * removing a favourite, marking a verse and audio playback. The helpers find a bound row by its
 * text after a short idle, call a row's popup menu handler through the PopupMenu shadow, open a
 * surah from the first-start main screen, and read the first visible position of the current page.
 * Tests assert through AppState, the database and ShadowMediaPlayer as well as the rendered texts.
 */
package com.melletra.ayetbul.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.location.PlayerUtils;
import app.model.AppState;
import com.google.android.material.tabs.TabLayout;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MealActivityTest extends AppTestSupport {

    /**
     * Idles 100 ms so pending binds and scrolls are applied, then returns the first child whose
     * texts contain the fragment. Only bound children are searched, so a row outside the laid-out
     * area needs a scroll first, and a miss reports the whole list text.
     */
    static View row(RecyclerView rv, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    /**
     * The popup's click listener is taken from its shadow and called directly with the chosen menu
     * item.
     */
    static void menu(RecyclerView rv, String text, int item) {
        row(rv, text).findViewById(R.id.ivMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MealActivity openSurah(String name) {
        Activity main = StartFlowTest.firstStart();
        row(main.findViewById(R.id.recyclerViewSurelerFS), name).performClick();
        return (MealActivity) next();
    }

    /**
     * Idles first so a pending scroll has taken effect. Returns 0 while the page is at its top.
     */
    static int first(MealActivity meal) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((LinearLayoutManager) meal.pagerAdapter.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void surahShowsAPagePerCommentatorAndANotificationOpensItAtItsVerse() {
        MealActivity meal = openSurah("Bakara");
        TabLayout tabs = meal.findViewById(R.id.tabLayoutMealA);
        // Bakara has two commentator tabs, and selecting a tab makes pagerAdapter.recyclerView
        // show that commentator's text.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sade Türkçe Meal", tabs.getTabAt(0).getText());
        row(meal.pagerAdapter.recyclerView, "Kitap'tır; sakınanlar için yol göstericidir.");
        tabs.getTabAt(1).select();
        row(meal.pagerAdapter.recyclerView, "Bu Kitap'ta hiçbir kuşku yoktur");

        // the last row's next surah reopens the screen
        meal.pagerAdapter.recyclerView.scrollToPosition(5);
        // After scrolling to position 5, the row holding the next-surah link is tapped. This
        // finishes the current screen and starts a new one for İhlas.
        row(meal.pagerAdapter.recyclerView, "Sonraki sure: İhlas").findViewById(R.id.tvSonrakiSureMA).performClick();
        MealActivity ihlas = (MealActivity) next();
        assertTrue(meal.isFinishing());
        row(ihlas.pagerAdapter.recyclerView, "Allah'tır, birdir.");

        // a verse notification (mealler id 12: Bakara 5) opens the surah at that verse
        launch(new Intent().putExtra("action", "rndMeal,12"));
        // The first next() starts the main screen from the splash, and the second starts the
        // reading screen, which the main screen opens scrolled past the top.
        next();
        MealActivity atVerse = (MealActivity) next();
        assertTrue(first(atVerse) > 0);
        row(atVerse.pagerAdapter.recyclerView, "kurtuluşa erenler onlardır");
    }

    @Test
    public void goToVerseScrollsThereAndKeepsTheDialogForAVerseTheSurahLacks() {
        MealActivity meal = openSurah("Bakara");
        assertEquals(0, first(meal));
        // Verse 9 leaves the dialog open and the list at position 0. Verse 5 closes the dialog and
        // scrolls down to that verse.
        shadowOf(meal).clickMenuItem(R.id.m_gotoSelected);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.etAyetNo);
        number.setText("9");
        dialog.findViewById(R.id.text_input_end_icon).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, first(meal));
        number.setText("5");
        dialog.findViewById(R.id.text_input_end_icon).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(first(meal) > 0);
        row(meal.pagerAdapter.recyclerView, "kurtuluşa erenler onlardır");
    }

    @Test
    public void addToANewFavouritesGroupWritesTheRowAndTheMenuRemovesIt() {
        MealActivity meal = openSurah("Bakara");
        // Choosing the new-group option and the positive button writes one favoriler row with the
        // group name and description. Running the same menu item again leaves the table empty.
        menu(meal.pagerAdapter.recyclerView, "Kitap'tır", R.id.m_addFavorite);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.chGroupNew).performClick();
        ((EditText) dialog.findViewById(R.id.etNewGroupName)).setText("Okunacaklar");
        ((EditText) dialog.findViewById(R.id.etNewGroupDesc)).setText("Bu hafta");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, DatabaseUtils.queryNumEntries(AppState.dao.database, "favoriler",
                "refTip='1' and refId='9' and grupAdi='Okunacaklar' and grupAck='Bu hafta'"));

        menu(meal.pagerAdapter.recyclerView, "Kitap'tır", R.id.m_addFavorite);
        assertEquals(0, DatabaseUtils.queryNumEntries(AppState.dao.database, "favoriler"));
    }

    @Test
    public void markThenGoToMarkOpensTheVerseOnItsCommentatorsPage() {
        MealActivity meal = openSurah("Bakara");
        ((TabLayout) meal.findViewById(R.id.tabLayoutMealA)).getTabAt(1).select();
        // The row is scrolled into view on tab 1 before marking. Marking paints its clItem with
        // markedColor, and go-to-mark from the main screen later reopens tab 1 past the top.
        meal.pagerAdapter.recyclerView.scrollToPosition(3);
        menu(meal.pagerAdapter.recyclerView, "önce indirilene", R.id.m_StayHere);
        View marked = row(meal.pagerAdapter.recyclerView, "önce indirilene").findViewById(R.id.clItem);
        assertEquals(meal.getColor(R.color.markedColor), ((ColorDrawable) marked.getBackground()).getColor());
        meal.finish();

        ((MainActivity) AppState.activity).toolbar.getMenu().performIdentifierAction(R.id.m_gotoMark, 0);
        MealActivity again = (MealActivity) next();
        assertTrue(first(again) > 0);
        assertEquals(1, ((TabLayout) again.findViewById(R.id.tabLayoutMealA)).getSelectedTabPosition());
        row(again.pagerAdapter.recyclerView, "önce indirilene");
    }

    @Test
    public void playerPlaysTheDownloadedFileElseTheStandInsUrl() throws Exception {
        MealActivity meal = openSurah("Bakara");
        View play = meal.findViewById(R.id.ibPlayMealA);
        // The surah audio URL is made to fail with an IOException. Playback is prepared on
        // meal.executor, so it is shut down and awaited before the checks, and the play button
        // stays visible with no media player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(PlayerUtils.getSurahSoundUrl(2)), new IOException("404"));
        play.performClick();
        meal.executor.shutdown();
        meal.executor.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(null, meal.mediaPlayer);

        ((Spinner) meal.findViewById(R.id.spnPlayerMealA)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        DataSource url = DataSource.toDataSource(PlayerUtils.getMealSoundUrl(2));
        File local = new File(AppState.mealSoundDir + "2.mp3");
        ShadowMediaPlayer.addMediaInfo(url, new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        play.performClick();
        loopUntil(() -> meal.mediaPlayer != null && meal.mediaPlayer.isPlaying());
        assertEquals(url, shadowOf(meal.mediaPlayer).getDataSource());
        loopUntil(() -> texts(meal.findViewById(R.id.llPlayerProgressMealA)).contains("00:05"));

        // After a stop, a one-byte file is written at the local path. The next play must then use
        // that file instead of the URL.
        meal.findViewById(R.id.ibStopMealA).performClick();
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), new byte[]{1});
        play.performClick();
        loopUntil(() -> meal.mediaPlayer != null && meal.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(local.getPath()), shadowOf(meal.mediaPlayer).getDataSource());
    }
}
