/*
 * Shows the commentaries of the surah in AppState.currentVerse, with one tab and pager page for
 * each commentator who has rows for that surah. onCreate builds the commentator list from the
 * tefsirler table, stores it in AppState.tefsirMufessirler and gives it to TefsirPagerAdapter. The
 * adapter's currentRecycler, the visible page's list, is then the target of the scrolling and
 * text-size menu actions. The options menu opens a verse-number dialog, changes the shared text
 * size and jumps to the first or last item of the visible page; scrollToVerse searches that page
 * for a verse number.
 */
package com.melletra.ayetbul.activitys;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.events.TefsirSearchClickListener;
import app.events.TefsirSearchEditorListener;
import app.ui.list.TafsirAdapter;
import app.ui.list.TefsirPagerAdapter;
import app.model.Mufessir;
import app.model.AppState;
import app.location.AppSettings;
import app.elmelix.util.AppUtils;
import app.database.AppDataAccess;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melletra.ayetbul.R;

import java.util.ArrayList;
import java.util.Objects;

public class TefsirActivity extends AppCompatActivity {

    /**
     * Set in onCreate; its currentRecycler is read by the menu handlers and scrollToVerse.
     */
    public TefsirPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tefsir);

        // Without a selected verse that has a surah name there is nothing to show, so the screen
        // closes before any view or database work; return keeps the rest of onCreate from running
        // after finish.
        if (AppState.currentVerse == null || AppState.currentVerse.surahName == null) {
            finish();
            return;
        }

        AppDataAccess.init(this);

        tabLayout = findViewById(R.id.tabLayoutTefsirA);


        MaterialToolbar materialToolbar = findViewById(R.id.materialToolbarTefsirA);
        materialToolbar.setTitle(AppState.currentVerse.surahName + " Suresi Tefsiri");

        /* ActionBar'a ekleme */
        setSupportActionBar(materialToolbar);

        /* ActionBar Home button */
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        TextView tvDetay = findViewById(R.id.tvDetay);
        tvDetay.setText(AppUtils.describeSurah(AppState.currentVerse));

        /* Bu surede tefsiri bulunan müfessirler */
        AppDataAccess dao = AppState.dao;
        ArrayList<Mufessir> mufessirler = new ArrayList<>();
        // Grouping by mufessirId makes each commentator appear once even with several rows for the
        // surah, e.g. rows for commentator 3 on verses 1 and 2 give a single 3; the surah id is
        // concatenated into the selection.
        Cursor cursor = dao.database.query("tefsirler", new String[]{"mufessirId"}, "sureId=" + AppState.currentVerse.id, null, "mufessirId", null, null);
        // Reads exactly getCount rows from the first; with no rows the loop body never runs, the
        // list stays empty and no tabs are added.
        cursor.moveToFirst();
        for (int row = 0; row < cursor.getCount(); row++) {
            Mufessir mufessir = dao.findMufessirById(cursor.getInt(0));
            // Ids with no matching commentator are dropped, so there can be fewer tabs than
            // grouped rows.
            if (mufessir != null) mufessirler.add(mufessir);
            cursor.moveToNext();
        }
        cursor.close();
        // Published through AppState, and the same list is passed to the pager adapter and used
        // for the tabs, so page and tab order match.
        AppState.tefsirMufessirler = mufessirler;

        ViewPager viewPager = findViewById(R.id.viewPagerTefsirA);
        pagerAdapter = new TefsirPagerAdapter(tabLayout, this, AppState.tefsirMufessirler);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setFocusableInTouchMode(true);
        viewPager.requestFocus();

        int i = 0;
        for (Mufessir mufessir: AppState.tefsirMufessirler ) {
            TabLayout.Tab tab = tabLayout.newTab();
            // The tab id is its position (0, 1, 2...), matching the page order, while the tag
            // holds the commentator id.
            tab.setId(i++);
            tab.setTag(mufessir.id);
            tab.setText(mufessir.name);
            tabLayout.addTab(tab);
        }
        // The two listeners keep pager and tabs in step both ways: a swipe selects the tab and a
        // tab tap changes the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        if (AppSettings.isScreenOffDisabled()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_gotoSelected:
                // The dialog is created before its view is set so the same instance can be handed
                // to both the keyboard action listener and the end-icon listener.
                AlertDialog dialog = new MaterialAlertDialogBuilder(this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog).create();
                @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.alertdialog_ayete_git, null);

                TextInputEditText etAyetNo = mView.findViewById(R.id.etAyetNo);
                etAyetNo.setOnEditorActionListener(new TefsirSearchEditorListener(this, etAyetNo, dialog));
                ((TextInputLayout) mView.findViewById(R.id.tilAyetNo)).setEndIconOnClickListener(new TefsirSearchClickListener(this, etAyetNo, dialog));

                dialog.setView(mView);
                dialog.show();
                return true;
            case R.id.m_fontSizeUp:
                // Text size is a global setting; only the visible page's adapter is told to rebind
                // here.
                AppSettings.setTextSize(AppSettings.getTextSize() + 1);
                if (pagerAdapter.currentRecycler != null)
                    Objects.requireNonNull(pagerAdapter.currentRecycler.getAdapter()).notifyDataSetChanged();
                return true;
            case R.id.m_fontSizeDown:
                AppSettings.setTextSize(AppSettings.getTextSize() - 1);
                if (pagerAdapter.currentRecycler != null)
                    Objects.requireNonNull(pagerAdapter.currentRecycler.getAdapter()).notifyDataSetChanged();
                return true;
            case android.R.id.home:
                finish();
                // break rather than return, so the call still reaches super after finishing.
                break;
            case R.id.m_gotoFirstItem: case R.id.m_gotoLastItem:
                if (pagerAdapter.currentRecycler != null) {
                    // Starts at 0 for the first-item action; for last-item it becomes itemCount -
                    // 1, e.g. 20 items scroll to position 19.
                    int index = 0;
                    if (item.getItemId() == R.id.m_gotoLastItem && pagerAdapter.currentRecycler.getAdapter() != null) {
                        TafsirAdapter adapter = (TafsirAdapter) pagerAdapter.currentRecycler.getAdapter();
                        if (adapter != null) index = adapter.getItemCount() - 1;
                    }
                    pagerAdapter.currentRecycler.scrollToPosition(index);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void scrollToVerse(String text, AlertDialog dialog) {
        // Does nothing if no page is visible, the page has no adapter or the text is empty; the
        // dialog then stays open.
        if (pagerAdapter.currentRecycler == null || pagerAdapter.currentRecycler.getAdapter() == null || text.isEmpty()) return;
        TafsirAdapter adapter = (TafsirAdapter) pagerAdapter.currentRecycler.getAdapter();
        if (adapter.items == null || adapter.items.size() <= 0) return;
        for (int i = 0; i < adapter.items.size(); i++) {
            // An item can cover several verses stored comma separated; "5, 6" splits into "5" and
            // " 6", which trims to "6" and matches text "6". text itself is not trimmed, so " 6"
            // would not match.
            String[] verseNos = adapter.items.get(i).verseNo.split(",");
            for (String verseNo : verseNos) if (verseNo.trim().equals(text)) {
                // The first matching item wins; the dialog closes and the keyboard is toggled only
                // on a match, so a miss leaves the dialog open for another try.
                pagerAdapter.currentRecycler.scrollToPosition(i);
                dialog.dismiss();
                AppUtils.toggleKeyboard(this);
                return;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The meal screen's menu is reused, with its sync-scrolling item hidden here.
        getMenuInflater().inflate(R.menu.meal_menu, menu);
        MenuItem item = menu.findItem(R.id.m_SyncScrolling);
        if (item != null) item.setVisible(false);
        return true;
    }
}
