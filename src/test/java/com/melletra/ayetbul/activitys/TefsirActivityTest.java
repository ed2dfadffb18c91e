/*
 * Tests for the tefsir screen, which shows one pager page and tab per commentator with tefsir for
 * the surah. It is opened from verse 2 of Fatiha in a short window so the lists can scroll.
 * first() lets queued scrolls run and reports the top visible row. The tests cover tab and page
 * syncing, the next and previous surah links, going to a verse, keeping the verse position when
 * the page changes, and the font size on a surah without tefsir.
 */
package com.melletra.ayetbul.activitys;

import static com.melletra.ayetbul.activitys.MealActivityTest.menu;
import static com.melletra.ayetbul.activitys.MealActivityTest.openSurah;
import static com.melletra.ayetbul.activitys.MealActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import app.location.AppSettings;
import app.model.AppState;
import com.google.android.material.tabs.TabLayout;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TefsirActivityTest extends AppTestSupport {

    /**
     * Advances the looper 100 ms so posted scrolls are applied before the first visible position
     * is read.
     */
    static int first(TefsirActivity t) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((LinearLayoutManager) t.pagerAdapter.currentRecycler.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** Fatiha, verse 2's menu, tefsir (in a short window, so that the list scrolls). */
    static TefsirActivity openFromVerse2() {
        // openSurah and menu come from MealActivityTest: the surah is opened, then the row with
        // the given text gets its menu item tapped.
        MealActivity meal = openSurah("Fatiha");
        menu(meal.pagerAdapter.recyclerView, "Övgü, âlemlerin", R.id.m_Tefsir);
        return (TefsirActivity) next();
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void openingFromAVerseShowsTheSurahsTefsirPerCommentatorAtTheVerseAndTabsFollowPages() {
        TefsirActivity tefsir = openFromVerse2();
        TabLayout tabs = tefsir.findViewById(R.id.tabLayoutTefsirA);
        ViewPager pager = tefsir.findViewById(R.id.viewPagerTefsirA);
        // Fatiha has tefsir from two commentators, one tab each.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sade Türkçe Meal", tabs.getTabAt(0).getText());
        // Position 1 is verse 2, because row 0 holds verse 1.
        assertEquals(1, first(tefsir));
        assertTrue(texts(row(tefsir.pagerAdapter.currentRecycler, "2. ayet")).contains("Hamd, bütün güzelliklerin"));

        // Selecting a tab must move the pager, and moving the pager back must select its tab.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(row(tefsir.pagerAdapter.currentRecycler, "5. ayet")).contains("kulluğun ve yardım istemenin"));
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());

        // the next surah reopens the screen with only the commentator that has tefsir for Bakara
        tefsir.pagerAdapter.currentRecycler.scrollToPosition(tefsir.pagerAdapter.currentRecycler.getAdapter().getItemCount() - 1);
        // The screen that opens for Bakara has one tab, since only one commentator has tefsir for
        // it.
        row(tefsir.pagerAdapter.currentRecycler, "Sonraki sure").findViewById(R.id.tvSonrakiSureMA).performClick();
        TabLayout bakara = next().findViewById(R.id.tabLayoutTefsirA);
        assertEquals(1, bakara.getTabCount());
        assertEquals("Açıklamalı Meal", bakara.getTabAt(0).getText());
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void goToVerseScrollsThere() {
        TefsirActivity tefsir = openFromVerse2();
        shadowOf(tefsir).clickMenuItem(R.id.m_gotoSelected);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etAyetNo)).setText("6");
        // Verse 6 is refused and the dialog stays open; verse 1 is accepted, closes it and scrolls
        // to position 0.
        dialog.findViewById(R.id.text_input_end_icon).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etAyetNo)).setText("1");
        dialog.findViewById(R.id.text_input_end_icon).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, first(tefsir));
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void withSyncScrollingTheOtherPageOpensAtTheVerseScrolledTo() {
        TefsirActivity tefsir = openFromVerse2();
        // Going to Bakara and back reopens Fatiha with no verse chosen, so the later position
        // comes from the scroll alone.
        tefsir.pagerAdapter.currentRecycler.scrollToPosition(tefsir.pagerAdapter.currentRecycler.getAdapter().getItemCount() - 1);
        row(tefsir.pagerAdapter.currentRecycler, "Sonraki sure").findViewById(R.id.tvSonrakiSureMA).performClick();
        TefsirActivity bakara = (TefsirActivity) next();
        row(bakara.pagerAdapter.currentRecycler, "Önceki sure").findViewById(R.id.tvOncekiSureMA).performClick();
        TefsirActivity fatiha = (TefsirActivity) next(); // opened with no verse chosen
        ((LinearLayoutManager) fatiha.pagerAdapter.currentRecycler.getLayoutManager()).scrollToPositionWithOffset(1, 0); // verse 2 at the top
        assertEquals(1, first(fatiha));
        ((TabLayout) fatiha.findViewById(R.id.tabLayoutTefsirA)).getTabAt(1).select();
        // Called only to let the tab change and its scroll settle; the result is not used.
        first(fatiha);
        assertEquals(1, ((LinearLayoutManager) fatiha.pagerAdapter.currentRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition()); // verse 2 shown whole there too
    }

    @Test
    public void fontSizeChangesOnASurahWithoutTefsir() {
        MealActivity meal = openSurah("Fatiha");
        // Tefsir rows for surah 1 are deleted before the screen opens, so it has no tabs.
        AppState.dao.database.execSQL("DELETE FROM tefsirler WHERE sureId=1");
        menu(meal.pagerAdapter.recyclerView, "Övgü, âlemlerin", R.id.m_Tefsir);
        TefsirActivity tefsir = (TefsirActivity) next();
        assertEquals(0, ((TabLayout) tefsir.findViewById(R.id.tabLayoutTefsirA)).getTabCount());
        int size = AppSettings.getTextSize();
        // The font size must still grow by one on a screen with no pages.
        shadowOf(tefsir).clickMenuItem(R.id.m_fontSizeUp);
        assertEquals(size + 1, AppSettings.getTextSize());
    }
}
