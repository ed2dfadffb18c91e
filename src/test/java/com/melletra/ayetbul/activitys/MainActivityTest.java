/*
 * Drives the main screen under Robolectric after the first-start flow. It covers the tabs and
 * pager, the drawer and its header dialog, the release notes and the double back press to exit. It
 * also covers launcher shortcuts and launch extras, search and its history, the surah sort
 * setting, go-to-mark and drawing a random verse. Small static helpers open the search view, set a
 * query, fetch the surah list, idle the main looper and take the next started-activity intent.
 * started() removes the intent it returns from the queue, so each check on it only sees activities
 * started since the previous call.
 */
package com.melletra.ayetbul.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.model.VersePair;
import com.google.android.material.navigation.NavigationView;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void mainScreenTabsDrawerReleaseNotesAndBack() {
        MainActivity main = (MainActivity) StartFlowTest.firstStart();
        // The first start shows the release notes dialog, and its neutral button dismisses it
        // before the tabs are tested.
        AlertDialog notes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(notes.getWindow().getDecorView()).startsWith("Yenilikler"));
        notes.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();

        // Clicking tab 2 must move the pager, and moving the pager to 3 must select tab 3, so the
        // link is checked in both directions.
        main.tabLayout.getTabAt(2).view.performClick();
        idle();
        assertEquals(2, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(3);
        idle();
        assertEquals(3, main.tabLayout.getSelectedTabPosition());

        // The toolbar button is found by its ImageButton type, not by an id, and clicking it opens
        // the drawer.
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            if (main.toolbar.getChildAt(i) instanceof ImageButton) {
                main.toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Draws the whole window onto a bitmap and then idles before the drawer state is asserted.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        idle();
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The header image opens a dialog that names AppState.currentSlide, and its negative
        // button starts a Wikipedia view intent.
        nav.getHeaderView(0).findViewById(R.id.ivSlider).performClick();
        AlertDialog landmark = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(landmark.getWindow().getDecorView()).contains(AppState.currentSlide.title));
        landmark.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent wiki = started();
        assertEquals(Intent.ACTION_VIEW, wiki.getAction());
        assertTrue(wiki.getDataString().startsWith("https://tr.wikipedia.org/wiki/"));

        // a new version would show the notes again, but "Bir daha gösterme" was chosen
        main.getPreferences(0).edit().putString("settingsLastReleaseNote", "").commit();
        // The shown-dialog count is taken before relaunching. An equal count afterwards means the
        // notes stayed hidden even though the stored release-note value was cleared.
        int shown = ShadowDialog.getShownDialogs().size();
        launch(null);
        MainActivity second = (MainActivity) next();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // The first back press only shows the exit hint text in the window, and the second
        // finishes the activity.
        second.onBackPressed();
        idle();
        assertTrue(texts(second.getWindow().getDecorView()).contains("Çıkmak için tekrar basın."));
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void launchActionsOpenTheirScreenOnce() throws Exception {
        MainActivity main = (MainActivity) StartFlowTest.firstStart();
        // The stored mark "1,4" is what the S0 shortcut later opens, checked as
        // AppState.currentJuz.id 4.
        main.getPreferences(0).edit().putString("stayedItem", "1,4").commit();
        PackageManager pm = main.getPackageManager();
        // Shortcuts are read from SplashActivity's android.app.shortcuts meta-data and parsed into
        // Intents as a launcher would. Each must target SplashActivity, and their actions must be
        // S0 then S1 in that order.
        XmlResourceParser xml = pm.getActivityInfo(new ComponentName(main, SplashActivity.class), PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, "android.app.shortcuts"); // as a launcher finds the shortcuts
        List<Intent> intents = new ArrayList<>();
        List<String> actions = new ArrayList<>();
        for (int e = xml.next(); e != XmlResourceParser.END_DOCUMENT; e = xml.next()) {
            if (e == XmlResourceParser.START_TAG && xml.getName().equals("intent")) {
                Intent shortcut = Intent.parseIntent(main.getResources(), xml, Xml.asAttributeSet(xml));
                assertEquals(SplashActivity.class.getName(), shortcut.getComponent().getClassName());
                actions.add(shortcut.getAction());
                intents.add(shortcut);
            }
        }
        assertEquals(Arrays.asList("S0", "S1"), actions);
        // Inserts a favourites row with refTip 1 and refId 4 before the launches that use extras.
        AppState.dao.database.execSQL("INSERT INTO favoriler (refTip,refId,grupAdi,grupAck,tarih) VALUES ('1','4','Grup','','')");
        intents.add(new Intent(Intent.ACTION_MAIN).putExtra("action", "rndMeal,3"));
        intents.add(new Intent(Intent.ACTION_MAIN).putExtra("action", "rndEsma,5"));
        intents.add(new Intent(Intent.ACTION_MAIN).putExtra("wFavorites", 1));
        // The five intents are, in order, S0, S1, rndMeal 3, rndEsma 5 and wFavorites. For each,
        // next() starts the main screen, which must start one activity whose class name ends with
        // the matching entry. Only the S0 case checks that currentJuz is the marked id 4.
        String[] opens = {"MealActivity", "MealActivity", "MealActivity", "Names99Activity", "MealActivity"};
        for (int i = 0; i < opens.length; i++) {
            launch(intents.get(i));
            next();
            assertTrue(started().getComponent().getClassName().endsWith(opens[i]));
            assertTrue(i > 0 || AppState.currentJuz.id == 4); // S0: the marked verse
            // Starting the main screen again with a plain intent must start nothing, so each
            // launch action is acted on once.
            start(MainActivity.class, null);
            assertEquals(null, started());
        }
        // The last launch uses the wFavorites extra, and the current id matches the refId of the
        // inserted favourites row.
        assertEquals(4, AppState.currentJuz.id);
    }

    @Test
    public void searchFindsSurahsAndTranslationsAndOpensTheVerse() {
        MainActivity main = openSearch();
        // The first search shows a tip dialog, renames the first tab and hides the second tab.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.tip_first_search)));
        assertEquals("Arama Sonuçları", main.tabLayout.getTabAt(0).getText());
        assertEquals(View.GONE, main.tabLayout.getTabAt(1).view.getVisibility());

        // A typed query that is not submitted filters the surah list by name. A submitted query
        // searches translations and reports the number of hits in a toast.
        search(main, "bakar", false);
        assertEquals("Bakara\n286 ayet - 2.sıra - 87.inen\n", texts(list(main)));
        search(main, "rabbi", true);
        assertEquals("1 sonuç bulundu.", ShadowToast.getTextOfLatestToast());
        View hit = list(main).getChildAt(0);
        assertTrue(texts(hit).startsWith("Fatiha 2. ayet\nÖvgü, âlemlerin Rabbi"));
        // Clicking the hit starts the reading screen with Fatiha verse 2 set in AppState.
        hit.performClick();
        assertTrue(started().getComponent().getClassName().endsWith("MealActivity"));
        assertEquals("Fatiha", AppState.currentVerse.surahName);
        assertEquals("2", AppState.currentJuz.verseNo);

        // Collapsing the search view brings back the second tab and the full list, where each
        // surah name is followed by a detail line.
        main.searchMenuItem.collapseActionView();
        idle();
        assertEquals(View.VISIBLE, main.tabLayout.getTabAt(1).view.getVisibility());
        assertTrue(texts(list(main)).matches("Fatiha\n.*\nBakara\n.*\nİhlas\n.*\n"));
    }

    @Test
    public void submittedQueriesAreSavedAndOneIsDeletedFromTheHistoryDialog() {
        MainActivity main = openSearch();
        // Five submitted queries are stored. An empty query then lists them newest first, followed
        // by an extra row at position 5.
        for (String q : new String[]{"rab", "hamd", "din", "kitap", "allah"}) {
            search(main, q, true);
        }
        // The prefix "kit" lists the stored query "kitap" first.
        search(main, "kit", false);
        assertTrue(texts(list(main)).startsWith("kitap\n"));
        search(main, "", false);
        RecyclerView rv = list(main);
        assertEquals("allah\nkitap\ndin\nhamd\nrab\nDaha fazla göster\n", texts(rv));

        // Row 5 opens the history dialog. Deleting its first entry leaves 4 rows in search_history
        // and moves "kitap" to the top.
        rv.getChildAt(5).performClick();
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.rvSearchHistory);
        idle();
        assertTrue(texts(history.getChildAt(0)).startsWith("allah\n"));
        history.getChildAt(0).findViewById(R.id.ivDeleteSH).performClick();
        idle();
        assertEquals(4, DatabaseUtils.queryNumEntries(AppState.dao.database, "search_history"));
        assertTrue(texts(history.getChildAt(0)).startsWith("kitap\n"));
    }

    @Test
    public void sortSettingChangesTheSurahOrder() {
        MainActivity main = (MainActivity) StartFlowTest.firstStart();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Settings opens in front, but the main screen's list is read after each spinner change.
        // The indices 1, 2, 3, 0 end back at the default order.
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Spinner sort = next().findViewById(R.id.spnSureSortType);
        String[] orders = {"Fatiha Bakara İhlas", "Bakara Fatiha İhlas", "İhlas Fatiha Bakara", "Fatiha İhlas Bakara"};
        for (int i : new int[]{1, 2, 3, 0}) {
            sort.setSelection(i);
            idle();
            // The regex removes each detail line. For example, "Fatiha\nA\nBakara\nB\nİhlas\nC\n"
            // becomes "Fatiha Bakara İhlas" after trim.
            assertEquals(orders[i], texts(list(main)).replaceAll("\n[^\n]*\n", " ").trim());
        }
    }

    @Test
    public void goToMarkShowsTheMessageOrOpensTheMarkedVerse() {
        MainActivity main = (MainActivity) StartFlowTest.firstStart();
        // With no mark stored, go-to-mark shows a message in the window and starts no activity.
        main.toolbar.getMenu().performIdentifierAction(R.id.m_gotoMark, 0);
        idle();
        assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.no_marked_notification_msg)));
        assertEquals(null, started());

        main.getPreferences(0).edit().putString("stayedItem", "1,4").commit();
        // With a mark stored, launching with S0 opens the marked verse. currentJuz is then
        // cleared, so the menu item has to read the mark again instead of reusing that state.
        launch(new Intent("S0"));
        MainActivity second = (MainActivity) next();
        assertTrue(started().getComponent().getClassName().endsWith("MealActivity"));
        assertEquals(4, AppState.currentJuz.id);
        AppState.currentJuz = null;
        second.toolbar.getMenu().performIdentifierAction(R.id.m_gotoMark, 0);
        assertTrue(started().getComponent().getClassName().endsWith("MealActivity"));
        assertEquals(4, AppState.currentJuz.id);
    }

    @Test
    public void aRandomVerseIsDrawnOnlyFromStoredTranslations() throws Exception {
        MainActivity main = (MainActivity) StartFlowTest.firstStart();
        // With every translation row deleted, pickRandomVerse runs on its own thread. The 10 s
        // join followed by isAlive fails the test if the call does not return, and the returned
        // pair's verse must be null.
        AppState.dao.database.execSQL("DELETE FROM mealler");
        VersePair[] drawn = new VersePair[1];
        Thread draw = new Thread(() -> drawn[0] = AppUtils.pickRandomVerse(main));
        draw.start();
        draw.join(10000);
        assertFalse(draw.isAlive());
        assertEquals(null, drawn[0].verse);
    }

    /**
     * Opens search from the toolbar on a first-start main screen.
     */
    static MainActivity openSearch() {
        MainActivity main = (MainActivity) StartFlowTest.firstStart();
        main.toolbar.getMenu().performIdentifierAction(R.id.m_mainSearch, 0);
        idle();
        return main;
    }

    static void search(MainActivity main, String query, boolean submit) {
        // On submit, it waits until the latest dialog is no longer showing. Without submit, the
        // condition holds at once and loopUntil only idles the looper.
        main.searchView.setQuery(query, submit);
        loopUntil(() -> !ShadowDialog.getLatestDialog().isShowing() || !submit);
    }

    /**
     * Idles first so pending adapter updates are laid out before the list is read.
     */
    static RecyclerView list(MainActivity main) {
        idle();
        return main.findViewById(R.id.recyclerViewSurelerFS);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles, then takes the next started-activity intent off the queue, or null if there is none.
     */
    static Intent started() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
