/*
 * Tests for settings and the about screen: the long-press menu switch and the surah order choice
 * must be stored and must change the surah list, the about screen shows the version and its notes
 * and opens the store page, and downloading one commentator's translations stores each verse once.
 * Settings are reached through the drawer helpers of SuredownActivityTest from a finished first
 * start.
 */
package com.melletra.ayetbul.activitys;

import static com.melletra.ayetbul.activitys.SuredownActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AppState;
import app.model.Mufessir;
import app.ui.list.MufessirAdapter.MufessirViewHolder;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTestSupport {

    @Test
    public void turningOffTheLongPressMenuIsStoredAndTheSurahListFollows() {
        Activity main = StartFlowTest.firstStart();
        RecyclerView list = main.findViewById(R.id.recyclerViewSurelerFS);
        // A long press on the first surah must open a popup menu while the setting is on.
        list.getChildAt(0).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu != null);
        // Clicking the checkbox turns the setting off; the surah list on the main screen must
        // follow without being reopened.
        open(main, R.id.nav_settings).findViewById(R.id.chShowMenuOnLongPress).performClick();
        list.getChildAt(0).performLongClick();
        // The same popup object as before means the second long press opened no new menu.
        assertSame(menu, ShadowPopupMenu.getLatestPopupMenu());
        // Reopening settings must show the switch off, which proves the value was stored.
        assertFalse(((CheckBox) open(main, R.id.nav_settings).findViewById(R.id.chShowMenuOnLongPress)).isChecked());
    }

    @Test
    public void choosingTheSurahOrderIsStoredAndResortsTheSurahList() {
        Activity main = StartFlowTest.firstStart();
        ((Spinner) open(main, R.id.nav_settings).findViewById(R.id.spnSureSortType)).setSelection(1);
        // The spinner's choice is written asynchronously, so the main screen's private preferences
        // are polled until the order value reads 1.
        loopUntil(() -> main.getPreferences(0).getInt("settingsSureSortType", 0) == 1);
        // Under order 1, the first entry of AppState.favorites names Bakara.
        assertEquals("Bakara", AppState.favorites.get(0).verse.surahName);
    }

    @Test
    public void aboutShowsTheVersionAndItsReleaseNotes() {
        Activity about = open(StartFlowTest.firstStart(), R.id.nav_about);
        String version = ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString();
        about.findViewById(R.id.tvRelaseNotesAboutA).performClick();
        // The release notes dialog must hold a line starting with "Sürüm" and the version shown on
        // the screen.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Sürüm " + version + "\n"));
        about.findViewById(R.id.tvVoteApp).performClick();
        // The vote link opens the store page for the app's own package id.
        assertEquals("market://details?id=com.melletra.ayetbul", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadingACommentatorsTranslationsStoresEverySurahOnce() {
        SuredownActivityTest.drawer(StartFlowTest.firstStart(), R.id.nav_mufessir_download);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rvMufessir);
        // The row at position 2 belongs to the commentator with id 14.
        MufessirViewHolder row = SuredownActivityTest.row(rv, 2);
        Mufessir chosen = row.mufessir;
        assertEquals(14, chosen.id);
        row.itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loopUntil(() -> row.progressBar.getProgress() > 0);
        // Rebinding the holder to position 0 mimics recycling during a scroll; the download must
        // still finish for the chosen commentator even though its row now shows another.
        rv.getAdapter().onBindViewHolder(row, 0); // scrolled: the row is reused for the first commentator while the batches go on
        loopUntil(() -> chosen.downloaded);
        // Sixteen rows and sixteen distinct surah and verse pairs mean no verse was stored twice.
        assertEquals(16, DatabaseUtils.queryNumEntries(AppState.dao.database, "mealler", "mufessirId=14"));
        assertEquals(16, DatabaseUtils.longForQuery(AppState.dao.database, "select count(distinct sureId||','||ayetNo) from mealler where mufessirId=14", null));
        // 8 is View.GONE: the download button is hidden for a downloaded commentator.
        assertEquals(8, ((MufessirViewHolder) SuredownActivityTest.row(rv, 2)).mealDownButton.getVisibility());
    }
}
