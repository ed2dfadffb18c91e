/*
 * Reading screen for AppState.currentVerse, with one tab per active commentator paged through
 * CommentatorPagerAdapter and an audio panel for surah or meal recitation. onCreate closes the
 * screen when there is no current surah. Otherwise it loads the active commentators into
 * AppState.mealMufessirler before the tabs are built from that list. The listeners in app.events
 * receive this activity and share its public fields. stopPlayer is the one place the player is
 * released, and onDestroy stops the timer and executor before calling it. Menu actions work on the
 * list that pagerAdapter.recyclerView exposes.
 */
package com.melletra.ayetbul.activitys;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.database.AppDataAccess;
import app.elmelix.util.AppUtils;
import app.events.HideTipClickListener;
import app.events.LoopButtonClickListener;
import app.events.MealEditorActionListener;
import app.events.MealPlayClickListener;
import app.events.MealSearchClickListener;
import app.location.PlayerUtils;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Mufessir;
import app.ui.list.CommentatorPagerAdapter;
import app.ui.list.MealAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melletra.ayetbul.R;

import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

public class MealActivity extends AppCompatActivity {

    public CommentatorPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * The screen's only player, null whenever nothing is loaded; the seek bar seeks it and
     * stopPlayer frees it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Neither this field nor timer is assigned in this class; onDestroy stops each one only if
     * something else has set it.
     */
    public ExecutorService executor;
    public Timer timer;
    public SeekBar seekBar;
    public View loadingView;
    public View stopButton;
    public View progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal);

        // setContentView has already run, but nothing is wired yet, so closing here leaves no
        // listeners or player behind.
        if (AppState.currentVerse == null || AppState.currentVerse.surahName == null) {
            finish();
            return;
        }

        // Runs before the first AppState.dao query below.
        AppDataAccess.init(this);

        MaterialToolbar materialToolbar = findViewById(R.id.materialToolbarMealA);
        materialToolbar.setTitle(AppState.currentVerse.surahName + " Suresi");
        setSupportActionBar(materialToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        /* Gösterilecek müfessirler */
        AppState.mealMufessirler = AppState.dao.queryMufessirler("active=?", new String[]{"1"});

        tabLayout = findViewById(R.id.tabLayoutMealA);
        ViewPager viewPager = findViewById(R.id.viewPagerMealA);
        pagerAdapter = new CommentatorPagerAdapter(tabLayout, this);
        viewPager.setAdapter(pagerAdapter);

        int i = 0;
        for (Mufessir mufessir : AppState.mealMufessirler) {
            TabLayout.Tab tab = tabLayout.newTab();
            // The tab id is its 0-based position and the tag is the commentator id, so the third
            // active commentator gets id 2 and its own mufessir id as tag.
            tab.setId(i++);
            tab.setTag(mufessir.id);
            tab.setText(mufessir.name);
            tabLayout.addTab(tab);
        }
        // Paired listeners keep pager and tabs in step both ways: swiping selects the tab and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        /* Sure ve meal dinleme */
        LinearLayout playerPanel = findViewById(R.id.llPlayerMealA);
        progressLayout = findViewById(R.id.llPlayerProgressMealA);
        loadingView = findViewById(R.id.pbLoadingMealA);
        stopButton = findViewById(R.id.ibStopMealA);
        seekBar = findViewById(R.id.sbPlayerMealA);
        Spinner spinner = findViewById(R.id.spnPlayerMealA);
        ImageButton playButton = findViewById(R.id.ibPlayMealA);
        ImageButton loopButton = findViewById(R.id.ibLoopMealA);
        ImageButton hideButton = findViewById(R.id.ibHidePlayerMealA);
        TextView positionText = findViewById(R.id.tvPositionMealA);
        TextView durationText = findViewById(R.id.tvDurationMealA);

        // Reads the preferences of AppState.activity, not this activity's own. The panel shows by
        // default when the key is absent.
        boolean showPlayer = AppState.activity.getPreferences(MODE_PRIVATE).getBoolean("settingsShowSurePlayer", true);
        playerPanel.setVisibility(showPlayer ? View.VISIBLE : View.GONE);

        // Index 0 is surah recitation and 1 is meal recitation.
        String[] sources = {"Sure Okunuşu", "Meal Okunuşu"};
        ArrayAdapter<String> sourceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sources);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(sourceAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of source frees the current player, so the next play starts fresh
                // from the chosen source. With no player loaded this does nothing.
                stopPlayer();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The icon shows the looping state that is already stored when the screen opens.
        loopButton.setImageResource(PlayerUtils.isPlayer1Looping() ? R.drawable.loop_24 : R.drawable.noloop_24);
        playButton.setOnClickListener(new MealPlayClickListener(this, spinner, playButton, loopButton, positionText, durationText));
        loopButton.setOnClickListener(new LoopButtonClickListener(this, loopButton));
        hideButton.setOnClickListener(new HideTipClickListener(this, playerPanel));
        stopButton.setOnClickListener(v -> stopPlayer());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. Progress set by code arrives with fromUser false, so
                // position updates never loop back into seeks.
                if (fromUser && mediaPlayer != null) {
                    // The bar counts seconds and the player takes milliseconds: progress 42 seeks
                    // to 42000 ms.
                    mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        if (AppSettings.isScreenOffDisabled()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Nulling after release makes the later null checks skip the freed player and makes repeated
     * calls harmless.
     */
    public final void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_gotoSelected:
                // Dialog for a verse number. Both the keyboard action and the field's end icon get
                // a listener that holds this activity and the dialog.
                AlertDialog dialog = new MaterialAlertDialogBuilder(this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog).create();
                @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.alertdialog_ayete_git, null);

                TextInputEditText etAyetNo = mView.findViewById(R.id.etAyetNo);
                etAyetNo.setOnEditorActionListener(new MealEditorActionListener(this, etAyetNo, dialog));
                ((TextInputLayout) mView.findViewById(R.id.tilAyetNo)).setEndIconOnClickListener(new MealSearchClickListener(this, etAyetNo, dialog));

                dialog.setView(mView);
                dialog.show();
                return true;
            case R.id.m_fontSizeUp:
                AppSettings.setTextSize(AppSettings.getTextSize() + 1);
                // The whole list is rebound so every row picks up the new size.
                Objects.requireNonNull(pagerAdapter.recyclerView.getAdapter()).notifyDataSetChanged();
                return true;
            case R.id.m_fontSizeDown:
                AppSettings.setTextSize(AppSettings.getTextSize() - 1);
                Objects.requireNonNull(pagerAdapter.recyclerView.getAdapter()).notifyDataSetChanged();
                return true;
            case R.id.m_SyncScrolling:
                AppSettings.setSyncScrolling(!AppSettings.isSyncScrolling());
                // The check mark mirrors the stored value after the toggle, not the menu item's
                // old state.
                item.setChecked(AppSettings.isSyncScrolling());
                return true;
            case android.R.id.home:
                finish();
                // Breaks instead of returning, so super also handles the home item after finish.
                break;
            case R.id.m_gotoFirstItem: case R.id.m_gotoLastItem:
                if (pagerAdapter.recyclerView != null) {
                    int index = 0;
                    if (item.getItemId() == R.id.m_gotoLastItem && pagerAdapter.recyclerView.getAdapter() != null) {
                        // For "last", the index is the item count minus one: 7 items scroll to
                        // position 6.
                        index = pagerAdapter.recyclerView.getAdapter().getItemCount() - 1;
                    }
                    pagerAdapter.recyclerView.scrollToPosition(index);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compares text exactly with each trimmed number in an item's comma list, so an item with
     * verseNo "5, 6" matches "6". The first match scrolls, dismisses the dialog and toggles the
     * keyboard. With no match the dialog stays open.
     */
    public final void scrollToVerse(String text, AlertDialog dialog) {
        RecyclerView recyclerView = pagerAdapter.recyclerView;
        // Returns early when there is no list or adapter yet, or when the field is empty.
        if (recyclerView == null || recyclerView.getAdapter() == null || text.isEmpty()) return;
        MealAdapter adapter = (MealAdapter) recyclerView.getAdapter();
        if (adapter.items == null || adapter.items.size() <= 0) return;
        for (int i = 0; i < adapter.items.size(); i++) {
            String[] verseNos = adapter.items.get(i).verseNo.split(",");
            for (String verseNo : verseNos) if (verseNo.trim().equals(text)) {
                recyclerView.scrollToPosition(i);
                dialog.dismiss();
                AppUtils.toggleKeyboard(this);
                return;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meal_menu, menu);
        MenuItem item = menu.findItem(R.id.m_SyncScrolling);
        // Sets the check mark from the stored setting when the menu is created.
        if (item != null) item.setChecked(AppSettings.isSyncScrolling());
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer and executor are stopped before the player is freed.
        if (timer != null) timer.cancel();
        if (executor != null) executor.shutdownNow();
        stopPlayer();
    }
}
