/*
 * Main screen of the app: it builds the toolbar, navigation drawer and a four-tab pager, fills the
 * static AppState fields that other screens read, and sends the user on to other activities
 * according to the launch values in AppState. State is shared through AppState, not passed around:
 * onCreate sets AppState.activity, dao and holders first, and onCreateOptionsMenu later hands the
 * SearchView to the pager adapter stored there. On the first start it also inserts two default
 * rows into the notifications table. Search runs on top of the same pager: expanding the search
 * item calls setSearchExpanded, which uses setSearchMode to hide every tab but the first and lock
 * paging until the search collapses.
 */
package com.melletra.ayetbul.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteStatement;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.events.GotoMarkClickListener;
import app.events.ReleaseNotesListener;
import app.events.SearchCloseListener;
import app.events.SearchMenuClickListener;
import app.ui.list.MufessirAdapter;
import app.ui.list.SearchPagerAdapter;
import app.ui.list.SectionPagerAdapter;
import app.database.AppDataAccess;
import app.model.AppState;
import app.model.Juz;
import app.model.ListHolders;
import app.model.Mufessir;
import app.model.SearchSelection;
import app.model.Verse;
import app.model.VersePair;
import app.location.PrayerLocationHolder;
import app.location.SearchTask;
import app.location.AppSettings;
import app.elmelix.util.AppUtils;

import app.elmelix.util.ErrorLogger;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.components.ViewPagerFixed;
import com.melletra.ayetbul.services.NotificationService;

import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawerLayout;
    public MaterialToolbar toolbar;
    public TabLayout tabLayout;
    public ViewPagerFixed viewPager;
    public SearchView searchView;
    public MenuItem searchMenuItem;
    public MenuItem gotoMarkItem;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press only shows the hint.
     */
    public long lastBackPressTime;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Shows the release-notes dialog at most once per app version, and only while the
     * "settingsShowReleaseNotesOnBoot" preference is true (its default). If the package lookup
     * throws, the exception is swallowed and the empty version string is compared instead.
     */
    @SuppressWarnings("deprecation")
    public final void showReleaseNotesIfNeeded() {
        if(AppState.activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("settingsShowReleaseNotesOnBoot", true)){
            final String[] releaseNotes = getResources().getStringArray(R.array.release_notes);
            String version = "";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
                if (pInfo != null) {
                    version = pInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // The new version is stored before the dialog is shown, so the dialog does not come
            // back for this version even if the user dismisses it without pressing a button.
            if(!AppState.activity.getPreferences(Activity.MODE_PRIVATE).getString("settingsLastReleaseNote", "").equals(version)){
                AppState.activity.getPreferences(Activity.MODE_PRIVATE).edit().putString("settingsLastReleaseNote", version).apply();

                MaterialAlertDialogBuilder materialDialog = new MaterialAlertDialogBuilder(
                        this,
                        R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog
                );

                materialDialog.setTitle("Yenilikler");

                materialDialog.setNeutralButton("Bir daha gösterme", ReleaseNotesListener.instance);
                materialDialog.setPositiveButton(getString(R.string.close), null);
                // Only the first entry of the release_notes array is shown.
                materialDialog.setMessage(
                        releaseNotes[0]
                );
                materialDialog.show();
            }
        }
    }

    /**
     * In search mode the pager cannot be swiped, every tab after the first is hidden, and tab 0 is
     * relabelled with the search-results text and loses its icon. Leaving search mode restores the
     * icon and shows the other tabs again. The method does nothing until both tabLayout and
     * viewPager exist.
     */
    public final void setSearchMode(boolean active) {
        if (tabLayout != null &&  viewPager != null) {
            // Paging is locked so the user cannot swipe to a page whose tab is hidden.
            viewPager.setPagingEnabled(!active);

            int visibility = active ? View.GONE : View.VISIBLE;
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    if (i == 0) {
                        if (active) {
                            tab.setText(R.string.search_results);
                            tab.setIcon((Drawable) null);
                        }
                        else{
                            // The text is cleared so that only the icon shows, matching the other
                            // tabs added in onCreate.
                            tab.setText("");
                            tab.setIcon(R.drawable.sureler_24);
                        }
                    }
                    else {
                        tab.view.setVisibility(visibility);
                    }
                }
            }
            // Tab 0 is selected in both modes, so the pager always returns to the first page.
            Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception in the setup below is caught at the end and shown as a toast, so the
        // activity is not closed by the error.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            // AppState is filled before any view or helper below reads it; later steps use
            // AppState.holders, AppState.dao and AppState.activity.
            AppDataAccess.init(this);
            AppState.activity = this;
            AppState.holders = new ListHolders();
            // Sound files live in two subfolders of the app's private files directory.
            AppState.surahSoundDir = getFilesDir() + "/s/";
            AppState.mealSoundDir = getFilesDir() + "/m/";

            toolbar = findViewById(R.id.materialToolbarMA);
            toolbar.setTitle(getString(R.string.app_name));
            setSupportActionBar(toolbar);

            drawerLayout = findViewById(R.id.drawerLayoutMain);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this,
                    drawerLayout,
                    toolbar,
                    R.string.open_drawer_menu,
                    R.string.close_drawer_menu
            );
            drawerLayout.addDrawerListener(toggle);
            // Syncs the toolbar's drawer icon with the drawer's current open or closed state.
            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.nav_view);
            View headerView = navigationView.getHeaderView(0);
            AppUtils.populateSlider(headerView);
            View logo = headerView.findViewById(R.id.ivAppLogo);
            // Clips the logo to its view outline, so it takes the shape of its background.
            logo.setClipToOutline(true);
            navigationView.setNavigationItemSelectedListener(this);

            tabLayout = findViewById(R.id.tabLayoutMA);
            // The tabs are added in page order; tab 0 is the one setSearchMode relabels, and the
            // tab count set here also sizes the pager adapter below.
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.sureler_24));
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.kaydedilenler_24));
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.fihrist_24));
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.mosque_24));

            viewPager = findViewById(R.id.viewPagerMA);

            startService(new Intent(this, NotificationService.class));

            // The adapter gets the tab count (4), so there is one page for each tab.
            AppState.holders.searchPagerAdapter = new SearchPagerAdapter(
                    getSupportFragmentManager(),
                    tabLayout.getTabCount()
            );
            viewPager.setAdapter(AppState.holders.searchPagerAdapter);
            // This listener and the tab listener below keep the pager and the tabs in step: a
            // swipe selects the matching tab, and a tab tap moves the pager.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (MainActivity.this.tabLayout != null) {
                        TabLayout.Tab tab = MainActivity.this.tabLayout.getTabAt(position);
                        if (tab != null) {
                            MainActivity.this.tabLayout.selectTab(tab, true);
                        }
                    }
                }
            });

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (tab != null && tab.getIcon() != null) {
                        tab.getIcon().setColorFilter(getResources().getColor(R.color.tabSelectedColor), PorterDuff.Mode.SRC_IN);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null && tab.getIcon() != null) {
                        tab.getIcon().setColorFilter(getResources().getColor(R.color.tabUnSelectedColor), PorterDuff.Mode.SRC_IN);
                    }
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The page is set before the icon is tinted.
                    if (MainActivity.this.viewPager != null) {
                        MainActivity.this.viewPager.setCurrentItem(tab.getPosition());
                    }
                    if (tab != null && tab.getIcon() != null) {
                        tab.getIcon().setColorFilter(getResources().getColor(R.color.tabSelectedColor), PorterDuff.Mode.SRC_IN);
                    }
                }
            });

            // Runs before the check below, which opens AppState.markedItem.
            ErrorLogger.loadMarkedItem();

            if (AppSettings.isShowMarked()) {
                // The "no marked item" snackbar is shown only when launchAction is "here";
                // otherwise, if nothing is marked, nothing happens.
                openMarkedItem(AppState.launchAction.equals("here"));
            }

            // Kept in its own try block so that a failure to update prayer times is only logged
            // and the rest of onCreate still runs.
            try {
                if (AppUtils.canUpdatePrayerTimes(this)) {
                    new PrayerLocationHolder(viewPager, null).updatePrayerTimes(true);
                }
            } catch (Exception ex) {
                ErrorLogger.logError("updatePrayerTimes", ex);
            }

            try {
                // The flag is cleared before the insert, so this seeding runs at most once, even
                // if the insert below throws.
                boolean isFirstStart = getPreferences(MODE_PRIVATE).getBoolean("isFirstStart", true);
                if (isFirstStart) {
                    getPreferences(MODE_PRIVATE).edit().putBoolean("isFirstStart", false).apply();
                }

                if (isFirstStart) {
                    AppDataAccess dao = AppState.dao;
                    String createDate = AppUtils.getCurrentDateTimeString();
                    // The seven placeholders are bound in column order. The finally block ends the
                    // transaction and closes the statement whether execute succeeds or fails.
                    SQLiteStatement statement = dao.database.compileStatement("INSERT INTO notifications (type,createDate,days,startTime,endTime,sendType,active) VALUES (?, ?, ?, ?, ?, ?, ?)");
                    dao.database.beginTransaction();
                    try {
                        statement.bindLong(1, 0);
                        statement.bindString(2, createDate);
                        statement.bindString(3, "1111111");
                        statement.bindString(4, "09:00");
                        statement.bindString(5, "21:00");
                        statement.bindLong(6, 0);
                        statement.bindLong(7, 0);
                        statement.execute();
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                        statement.close();
                    }
                }

                // A second one-time seed under its own flag. It inserts the same row as above
                // except that type is 1, so installs that already ran the first seed still get
                // this row.
                boolean isFirstEsma = getPreferences(MODE_PRIVATE).getBoolean("isFirstEsma", true);
                if (isFirstEsma) {
                    getPreferences(MODE_PRIVATE).edit().putBoolean("isFirstEsma", false).apply();
                }

                if (isFirstEsma) {
                    AppDataAccess dao = AppState.dao;
                    String createDate = AppUtils.getCurrentDateTimeString();
                    SQLiteStatement statement = dao.database.compileStatement("INSERT INTO notifications (type,createDate,days,startTime,endTime,sendType,active) VALUES (?, ?, ?, ?, ?, ?, ?)");
                    dao.database.beginTransaction();
                    try {
                        statement.bindLong(1, 1);
                        statement.bindString(2, createDate);
                        statement.bindString(3, "1111111");
                        statement.bindString(4, "09:00");
                        statement.bindString(5, "21:00");
                        statement.bindLong(6, 0);
                        statement.bindLong(7, 0);
                        statement.execute();
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                        statement.close();
                    }
                }
            } catch (Exception ex) {
                ErrorLogger.logError("isFirstStart", ex);
            }

            // launchAction is cleared before it is acted on, so the same action is not run again.
            // Both cases return early, which skips the launchExtra handling and the release notes.
            if (!AppState.launchAction.isEmpty()) {
                switch (AppState.launchAction) {
                    case "S0":
                        AppState.launchAction = "";
                        // If the marked item was already opened by the isShowMarked check above,
                        // it is not opened a second time.
                        if (!AppSettings.isShowMarked()) {
                            openMarkedItem(true);
                        }
                        return;
                    case "S1": {
                        AppState.launchAction = "";
                        // A random verse and its juz are stored in AppState before MealActivity
                        // starts.
                        VersePair result = AppUtils.pickRandomVerse(this);
                        AppState.currentVerse = result.verse;
                        AppState.currentJuz = result.juz;
                        startActivity(new Intent(this, MealActivity.class));
                        return;
                    }
                }
            }

            // launchExtra is expected as "kind,id"; for example "rndMeal,12" splits into
            // ["rndMeal", "12"]. Any other number of parts, or an unknown kind, opens nothing, but
            // the value is still cleared below.
            if (!AppState.launchExtra.isEmpty()) {
                String[] query = AppState.launchExtra.split(",");
                if (query.length == 2) {
                    switch (query[0]) {
                        case "rndEsma": {
                            Intent intent = new Intent(this, Names99Activity.class);
                            intent.putExtra("id", query[1]);
                            startActivity(intent);
                            break;
                        }
                        case "rndMeal": {
                            Juz juz = AppState.dao.findMealById(query[1]);
                            // A missing row or an id of 0 or less opens nothing. The verse is then
                            // looked up by the juz's surahId.
                            if (juz != null && juz.id > 0) {
                                Verse verse = AppState.dao.findSureById(String.valueOf(juz.surahId));

                                if (verse != null) {
                                    AppState.currentVerse = verse;
                                    AppState.currentJuz = juz;
                                    startActivity(new Intent(this, MealActivity.class));
                                }
                            }
                            break;
                        }
                        case "wFavorites": {
                            // Looks up the favourite whose id matches; if none is found, a new
                            // empty SearchSelection is used.
                            List<SearchSelection> favorites = AppState.dao.queryFavorites("id=?", new String[]{query[1]});
                            SearchSelection selection;
                            if (favorites.size() > 0) {
                                selection = favorites.get(0);
                            } else {
                                selection = new SearchSelection();
                            }

                            if (selection != null) {
                                // resolve is called before refType, verse, juz or surah are read.
                                selection.resolve();
                                // refType "0" and "1" open MealActivity with a verse and juz; "2"
                                // opens TefsirActivity with a verse and surah. Any other value
                                // does nothing.
                                switch (selection.refType) {
                                    case "1":
                                    case "0": {
                                        AppState.currentVerse = selection.verse;
                                        AppState.currentJuz = selection.juz;
                                        startActivity(new Intent(this, MealActivity.class));
                                        break;
                                    }
                                    case "2": {
                                        AppState.currentVerse = selection.verse;
                                        AppState.currentSurah = selection.surah;
                                        startActivity(new Intent(this, TefsirActivity.class));
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                AppState.launchExtra = "";
            } else {
                // The release notes appear only on a launch without a launch extra, so they do not
                // cover a screen opened from one.
                showReleaseNotesIfNeeded();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        searchMenuItem = menu.findItem(R.id.m_mainSearch);
        searchMenuItem.setOnMenuItemClickListener(new SearchMenuClickListener(this));
        searchView = (SearchView) searchMenuItem.getActionView();
        AppState.holders.searchPagerAdapter.searchView = searchView;
        searchView.setQueryHint(this.getString(R.string.search));

        searchMenuItem.setOnActionExpandListener(
                new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        // Both callbacks return true, which lets the search item expand and
                        // collapse; the extra work is done in setSearchExpanded.
                        setSearchExpanded(true);
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        setSearchExpanded(false);
                        return true;
                    }
                }
        );

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // On submit the search runs as a task through execute. Returning false
                        // leaves SearchView's own submit handling in place.
                        new SearchTask(MainActivity.this, query, true).execute();
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Every keystroke rebuilds the results synchronously on the UI thread and
                        // refreshes the shared lists.
                        AppState.favorites = new SearchTask(MainActivity.this, newText, false).buildResults();
                        AppState.holders.refresh();
                        return false;
                    }
                }
        );
        searchView.setOnCloseListener(new SearchCloseListener(this));

        gotoMarkItem = menu.findItem(R.id.m_gotoMark);
        gotoMarkItem.setOnMenuItemClickListener(new GotoMarkClickListener(this));

        return true;
    }

    /**
     * Opens the marked item: if it has a surah it opens TefsirActivity, otherwise if it has a
     * verse it opens MealActivity. The snackbar appears only when reportIfNone is true and nothing
     * was opened, for example when no item is marked.
     */
    public final void openMarkedItem(boolean reportIfNone) {
        boolean show = reportIfNone;
        if (AppState.markedItem != null) {
            AppState.currentVerse = AppState.markedItem.verse;
            AppState.currentJuz = AppState.markedItem.juz;
            AppState.currentSurah = AppState.markedItem.surah;
            if (AppState.currentSurah != null) {
                startActivity(new Intent(this, TefsirActivity.class));
                show = false;
            } else if (AppState.currentVerse != null) {
                startActivity(new Intent(this, MealActivity.class));
                show = false;
            }
        }
        if (show) {
            AppUtils.showSnackBar(viewPager, getString(R.string.no_marked_notification_msg), getString(R.string.ok), Snackbar.LENGTH_LONG);
        }
    }

    /**
     * The drawer is closed after every item, including ids not handled by the switch. Returning
     * true marks the item as selected.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.nav_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.nav_suredown:
                startActivity(new Intent(this, SuredownActivity.class));
                break;
            case R.id.nav_notifications:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.nav_names99:
                startActivity(new Intent(this, Names99Activity.class));
                break;
            case R.id.nav_religious_days:
                showReligiousDays();
                break;
            case R.id.nav_mufessir_download:
                showMufessirDialog();
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds, in code, a dialog with one tab per year from the adapter's sections and a pager
     * under the tabs. The pager gets a generated id because a view created in code has none. The
     * two listeners link tabs and pages in both directions.
     */
    public final void showReligiousDays() {
        TabLayout dayTabs = new TabLayout(this);
        ViewPager dayPager = new ViewPager(this);
        dayPager.setId(View.generateViewId());
        SectionPagerAdapter sectionAdapter = new SectionPagerAdapter(dayTabs, this);
        dayPager.setAdapter(sectionAdapter);
        for (int year : sectionAdapter.sections.years) {
            dayTabs.addTab(dayTabs.newTab().setText(String.valueOf(year)));
        }
        dayPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(dayTabs));
        dayTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(dayPager));

        LinearLayout dayLayout = new LinearLayout(this);
        dayLayout.setOrientation(LinearLayout.VERTICAL);
        dayLayout.addView(dayTabs);
        dayLayout.addView(dayPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        builder.setTitle("Dini Günler");
        builder.setView(dayLayout);
        builder.setPositiveButton(getString(R.string.close), null);
        builder.show();
    }

    /**
     * Shows the commentator list in a dialog. On OK, each item gets its current list position as
     * its order and is saved, so the item at index 2 is stored with order 2. Dismissing the dialog
     * without OK saves nothing.
     */
    public final void showMufessirDialog() {
        @SuppressLint("InflateParams") View mView = LayoutInflater.from(this)
                .inflate(R.layout.alertdialog_mufessir_select, null);

        RecyclerView rvMufessir = mView.findViewById(R.id.rvMufessir);

        final List<Mufessir> mufessirler = AppState.dao.queryMufessirler("", null);
        // The adapter is kept in AppState.holders and is given the same list that the OK handler
        // later saves.
        AppState.holders.mufessirAdapter = new MufessirAdapter(this, mufessirler, false);
        rvMufessir.setAdapter(AppState.holders.mufessirAdapter);
        rvMufessir.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        builder.setView(mView);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            for (int index = 0; index < mufessirler.size(); index++) {
                mufessirler.get(index).order = index;
                AppState.dao.updateMufessir(mufessirler.get(index));
            }
        });
        builder.show();
    }

    /**
     * If the search view is open, the back press only collapses it. Otherwise the app exits on a
     * second press within 2000 ms. For example, a first press at 10000 shows the hint; a second
     * press at 11500 passes 10000 + 2000 > 11500 and finishes, while a press at 12500 shows the
     * hint again and resets the timestamp.
     */
    @Override
    public void onBackPressed() {
        // searchMenuItem and searchView are set in onCreateOptionsMenu, so this check depends on
        // the menu having been created.
        if (searchMenuItem.isActionViewExpanded() && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
        }
        else {
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                this.finish();
                this.moveTaskToBack(true);
            } else {
                AppUtils.showSnackBar(viewPager, this.getResources().getString(R.string.press_again), "", Snackbar.LENGTH_SHORT);
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Override()
    public void onResume() {
        super.onResume();
        // Clears focus from the search field when the screen returns, so the field is not focused
        // when the user comes back.
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    /**
     * Expanding swaps the go-to-mark icon, opens the search field, enters search mode on tab 0,
     * and fills the results with an empty query. Collapsing restores the icon, leaves search mode,
     * clears the query without submitting it, and reloads the commentator and surah lists.
     * gotoMarkItem must already be set by onCreateOptionsMenu.
     */
    public final void setSearchExpanded(boolean expanded) {
        if (expanded) {
            gotoMarkItem.setIcon(R.drawable.search_24);
            if (searchView != null) {
                searchView.setIconified(false);
            }
            setSearchMode(true);
            Objects.requireNonNull(tabLayout.getTabAt(0)).select();
            // Building results for an empty query fills the results page as soon as search opens,
            // before anything is typed.
            AppState.favorites = new SearchTask(MainActivity.this, "", false).buildResults();
            AppState.holders.refresh();
        } else {
            gotoMarkItem.setIcon(R.drawable.stayhere_24);
            setSearchMode(false);
            if (searchMenuItem != null && searchView != null) {
                // Passing false clears the text without firing onQueryTextSubmit.
                searchView.setQuery("", false);
                searchView.clearFocus();
                AppUtils.reloadMealMufessirler();
                AppUtils.reloadSurahList();
            }
        }
    }
}
