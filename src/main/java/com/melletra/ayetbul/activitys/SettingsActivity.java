/*
 * Builds the settings screen by loading each stored option into its widget and then attaching the
 * handler that saves changes. Some values come through AppSettings, while others are read directly
 * from the private preferences of the activity held in AppState.activity, not from this screen's
 * own preferences. Font-size bars are kept at 12 or more, and their changes are shown at once on
 * sample texts through updateTextSizes. The sort-order and Arabic-font spinners write their choice
 * straight to those same preferences. Leaving the screen triggers onPause, which refreshes
 * AppState.holders.
 */
package com.melletra.ayetbul.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.events.ArabicSearchToggleListener;
import app.events.ClearAppDataClickListener;
import app.events.ClearSearchHistoryClickListener;
import app.events.LongPressMenuToggleListener;
import app.events.LongTextInFavoritesToggleListener;
import app.events.LoopSwitchListener;
import app.events.SaveSearchHistoryToggleListener;
import app.events.ScreenTimeoutToggleListener;
import app.events.ShowReleaseNotesToggleListener;
import app.events.SyncScrollingToggleListener;
import app.events.ShowMarkedToggleListener;
import app.events.TefsirSearchToggleListener;
import app.database.AppDataAccess;
import app.location.AppSettings;
import app.model.AppState;
import app.elmelix.util.AppUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.melletra.ayetbul.R;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Kept as fields because the seek-bar callbacks and updateTextSizes read them after onCreate
     * has returned.
     */
    public TextView fontSizeCaption, fontSizeText, arabicSampleText;
    public SeekBar fontSizeSeekBar,arabicFontSizeSeekBar;

    public static final int ZERO_VALUE = 0;

    /**
     * Suppresses the lint warning about switching on R.font resource ids, which lint treats as
     * non-constant.
     */
    @SuppressLint ("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_settings);
        AppDataAccess.init(this);

        MaterialToolbar toolbar = findViewById(R.id.materialToolbarSettingsA);
        Button btnClearAppData = findViewById(R.id.btnClearAppData);
        Button btnClearSearchHistory = findViewById(R.id.btnClearSearchHistory);
        CheckBox cbShowMarked = findViewById(R.id.chShowMarkedOnBoot);
        CheckBox cbShowSurePlayer = findViewById(R.id.chShowSurePlayer);
        CheckBox cbSyncScrolling = findViewById(R.id.chSyncScrolling);
        CheckBox cbDisableScreenTimeout = findViewById(R.id.chDisableScreenTimeout);
        CheckBox cbShowLongTextInFavorites = findViewById(R.id.chShowLongTextInFavorites);
        CheckBox cbShowMenuOnLongPress = findViewById(R.id.chShowMenuOnLongPress);
        CheckBox cbSaveSearchHistory = findViewById(R.id.chSaveSearchHistory);
        CheckBox cbShowReleaseNotes = findViewById(R.id.chShowReleaseNoteOnBoot);
        CheckBox cbArabicSearchSettings = findViewById(R.id.chArabicSearchSettings);
        CheckBox cbTefsirSearchSettings = findViewById(R.id.chTefsirSearchSettings);
        Spinner spnTheme = findViewById(R.id.spnThemeSettings);
        Spinner spnArabicFont = findViewById(R.id.spnArabicFont);
        Spinner spnSureSort = findViewById(R.id.spnSureSortType);
        fontSizeCaption = findViewById (R.id.tvFontSizeCaption);
        fontSizeText = findViewById (R.id.tvFontSizeText);
        fontSizeSeekBar = findViewById(R.id.sbFontSize);
        arabicFontSizeSeekBar = findViewById(R.id.sbArabicFontSize);
        arabicSampleText = findViewById(R.id.tvArabicSampleText);

        toolbar.setTitle (R.string.settings);
        setSupportActionBar (toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present and
        // requireNonNull does not throw here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        cbShowMarked.setChecked(AppSettings.isShowMarked ());
        // The checked state is set before the listener is attached, so loading the stored value
        // does not fire the listener and write the value back.
        cbShowMarked.setOnCheckedChangeListener(ShowMarkedToggleListener.INSTANCE);

        // Reads AppState.activity's private preferences, with true as the default when the key is
        // absent. This dereferences AppState.activity without a null check, so that field must be
        // set before this screen opens.
        cbShowSurePlayer.setChecked((AppState.activity.getPreferences (MODE_PRIVATE)).getBoolean ("settingsShowSurePlayer", true));
        cbShowSurePlayer.setOnCheckedChangeListener(LoopSwitchListener.instance);

        cbSyncScrolling.setChecked(AppSettings.isSyncScrolling ());
        cbSyncScrolling.setOnCheckedChangeListener(SyncScrollingToggleListener.INSTANCE);

        cbDisableScreenTimeout.setChecked(AppSettings.isScreenOffDisabled ());
        cbDisableScreenTimeout.setOnCheckedChangeListener(ScreenTimeoutToggleListener.instance);

        // Defaults to false, so long text stays off in favorites until the user turns it on.
        cbShowLongTextInFavorites.setChecked((AppState.activity.getPreferences (MODE_PRIVATE)).getBoolean ("settingsShowLongTextInFavorites", false));
        cbShowLongTextInFavorites.setOnCheckedChangeListener(LongTextInFavoritesToggleListener.instance);

        cbShowMenuOnLongPress.setChecked(AppSettings.isShowMenuOnLongPress ());
        cbShowMenuOnLongPress.setOnCheckedChangeListener(LongPressMenuToggleListener.instance);

        cbSaveSearchHistory.setChecked(AppSettings.isSaveSearchHistory ());
        cbSaveSearchHistory.setOnCheckedChangeListener(SaveSearchHistoryToggleListener.instance);

        // Defaults to true, unlike the two search options below, which default to false.
        cbShowReleaseNotes.setChecked((AppState.activity.getPreferences (MODE_PRIVATE)).getBoolean ("settingsShowReleaseNotesOnBoot", true));
        cbShowReleaseNotes.setOnCheckedChangeListener(ShowReleaseNotesToggleListener.INSTANCE);

        cbArabicSearchSettings.setChecked((AppState.activity.getPreferences (MODE_PRIVATE)).getBoolean ("settingsSearchArabic", false));
        cbArabicSearchSettings.setOnCheckedChangeListener(ArabicSearchToggleListener.instance);

        cbTefsirSearchSettings.setChecked((AppState.activity.getPreferences (MODE_PRIVATE)).getBoolean ("settingsSearchTefsir", false));
        cbTefsirSearchSettings.setOnCheckedChangeListener(TefsirSearchToggleListener.INSTANCE);

        //Seekbars
        fontSizeSeekBar.setMax (30);
        // The bar runs from 0 to 30, and the listener below keeps it at 12 or more. The stored
        // size is applied before the listener is attached, so this first setProgress does not save
        // anything.
        fontSizeSeekBar.setProgress (AppSettings.getTextSize ());
        // The Arabic bar has not been given its stored value yet at this point, so the sample
        // text's Arabic size is only correct after the second call below.
        updateTextSizes ();
        fontSizeSeekBar.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener () {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: dragging to 5 snaps the bar back to 12. The inner setProgress(12) fires
                // this callback again with 12, so 12 is saved, and then the outer call saves 12
                // again.
                if (progress < 12) {
                    progress = 12;
                    fontSizeSeekBar.setProgress (12);
                }

                // updateTextSizes reads the bar's progress rather than the local variable, so it
                // sees the value after any snap to 12.
                updateTextSizes ();
                AppSettings.setTextSize (progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        arabicFontSizeSeekBar.setMax (30);
        arabicFontSizeSeekBar.setProgress (AppSettings.getArabicTextSize());
        // This is the call that gives the Arabic sample its stored size, since both bars now hold
        // their saved values.
        updateTextSizes();
        arabicFontSizeSeekBar.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener () {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same floor of 12 as the main text bar, with the same repeated callback when it
                // snaps.
                if (progress < 12) {
                    progress = 12;
                    arabicFontSizeSeekBar.setProgress (12);
                }
                updateTextSizes ();
                AppSettings.setArabicTextSize (progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //Sort type
        String[] sortTypes = {"Kuran-ı Kerim Sırası", "Alfabetik", "Ayet Sayısı", "İniş Sırası"};
        // The stored sort value is the position in this array, so 0 means the first entry.
        // Reordering these strings changes what previously saved numbers mean.
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sortTypes);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSureSort.setAdapter(sortAdapter);

        Activity activity = AppState.activity;
        // This is the one read here that checks AppState.activity for null; it falls back to
        // position 0.
        int sureSortType = activity != null ? activity.getPreferences(MODE_PRIVATE).getInt("settingsSureSortType", 0) : 0;
        spnSureSort.setSelection(sureSortType);
        spnSureSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the chosen position, then reloads the surah list so it follows the new
                // order. A Spinner also reports its initial selection once it is laid out, so this
                // can run on opening with the value already stored.
                AppState.activity.getPreferences(MODE_PRIVATE).edit().putInt("settingsSureSortType", position).apply();
                AppUtils.reloadSurahList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Arabic Font
        String[] arabicFonts = {"Rakkas", "Gali Modern", "Lalezar", "Cavorting", "Lateef"};
        // The order of these names must match both switches below, which map positions to font
        // resources and back.
        ArrayAdapter<String> arabicFontAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arabicFonts);
        arabicFontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnArabicFont.setAdapter(arabicFontAdapter);
        // Maps the stored font resource id back to a spinner position. An id that matches no case
        // leaves the spinner at its default first entry.
        switch (AppSettings.getArabicFont()){
            case R.font.galimodern_black:
                spnArabicFont.setSelection(1);
                break;
            case R.font.lalezar_regular:
                spnArabicFont.setSelection(2);
                break;
            case R.font.cavorting:
                spnArabicFont.setSelection(3);
                break;
            case R.font.lateef:
                spnArabicFont.setSelection(4);
                break;
            case R.font.rakkas_regular:
                spnArabicFont.setSelection(0);
                break;
            default:
                break;
        }
        spnArabicFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This is the inverse of the switch above. Position 0 and any unlisted position
                // fall to the default font resource.
                int fontResId;
                switch (position){
                    case 1:
                        fontResId = R.font.galimodern_black;break;
                    case 2:
                        fontResId = R.font.lalezar_regular;break;
                    case 3:
                        fontResId = R.font.cavorting;break;
                    case 4:
                        fontResId = R.font.lateef;break;
                    default:fontResId = R.font.rakkas_regular;
                }
                // Applies the chosen font to the sample text at once, so the user sees it before
                // leaving the screen.
                arabicSampleText.setTypeface (ResourcesCompat.getFont(arabicSampleText.getContext(), fontResId));
                // The value stored is the resource id itself, not the position, which is why the
                // loading switch compares against R.font constants.
                AppState.activity.getPreferences(MODE_PRIVATE).edit().putInt("settingsArabicFont", fontResId).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Theme
        String[] themes = {"Varsayılan"};
        ArrayAdapter<String> themeAdapter = new ArrayAdapter<String> (this,
                android.R.layout.simple_spinner_item, themes);
        themeAdapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
        spnTheme.setAdapter (themeAdapter);
        spnTheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // There is only one theme entry. Choosing it calls setTheme on this activity and
                // saves nothing.
                switch (position) {
                    case 0:
                        setTheme (R.style.Default);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each click listener receives this activity; the clear-app-data listener also receives
        // its own button.
        btnClearSearchHistory.setOnClickListener(new ClearSearchHistoryClickListener(this));
        btnClearAppData.setOnClickListener(new ClearAppDataClickListener(this,btnClearAppData));
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and simply closes the screen.
        switch (item.getItemId ()) {
            case android.R.id.home:
                finish ();
                return true;

            default:
                return super.onOptionsItemSelected (item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when the user leaves this screen, so AppState.holders is
        // refreshed after any change made here.
        AppState.holders.refresh();
    }

    /**
     * Caption and body text follow the main bar, and the Arabic sample follows the Arabic bar.
     * setTextSize(float) uses sp units, so a progress of 18 gives 18sp text.
     */
    public final void updateTextSizes () {
        fontSizeCaption.setTextSize (fontSizeSeekBar.getProgress ());
        fontSizeText.setTextSize (fontSizeSeekBar.getProgress ());
        arabicSampleText.setTextSize (arabicFontSizeSeekBar.getProgress ());
    }
}
