/*
 * Shows the info text of the surah in AppState.currentVerse at the user's configured text size. A
 * toolbar search field re-highlights matches in that text on every keystroke. Collapsing the
 * search clears the query, which returns the text to its plain form.
 */
package com.melletra.ayetbul.activitys;

import android.os.Bundle;
import android.text.Spannable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.events.SurebilgisiSearchCloseListener;
import app.location.AppSettings;
import app.elmelix.util.AppUtils;
import app.database.AppDataAccess;
import app.model.AppState;

import com.google.android.material.appbar.MaterialToolbar;
import com.melletra.ayetbul.R;

import java.util.Objects;

public class SurebilgisiActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public SearchView searchView;
    public MenuItem searchMenuItem;
    public TextView sureTextView;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_surebilgisi);
        AppDataAccess.init(this);

        toolbar = findViewById (R.id.materialToolbarSureBilgisiA);
        toolbar.setTitle (R.string.sure_bilgisi);
        setSupportActionBar (toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        sureTextView = findViewById (R.id.tvSureBilgisiSA);
        // AppState.currentVerse must be set before this screen starts, or this line throws.
        sureTextView.setText (AppState.currentVerse.surahInfo);
        sureTextView.setTextSize (AppSettings.getTextSize ());
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        MenuInflater menuInflater = getMenuInflater ();
        menuInflater.inflate (R.menu.surebilgi_menu, menu);
        searchMenuItem = menu.findItem (R.id.m_surebilgi_search);
        // The cast requires the menu item's action view to be android.widget.SearchView, not the
        // AppCompat one.
        searchView = (SearchView) searchMenuItem.getActionView ();
        searchView.setQueryHint (getString (R.string.search_title));

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (searchView != null) {
                    // Clearing the query without submitting still fires onQueryTextChange with an
                    // empty string, which redraws the text from surahInfo.
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (searchView != null) {
                    // De-iconifying expands the field so it is ready for typing as soon as the
                    // item opens.
                    searchView.setIconified(false);
                }
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour,
                // because highlighting already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String cumle) {
                // Highlighting starts from the original surahInfo each time, not from the
                // displayed text, so highlights from earlier keystrokes do not pile up.
                Spannable spannable = AppUtils.highlightMatches(searchView.getRootView(), AppState.currentVerse.surahInfo, cumle, true);
                sureTextView.setText(spannable, TextView.BufferType.SPANNABLE);
                return false;
            }
        });

        // The close listener receives this activity so it can work with this screen's fields.
        searchView.setOnCloseListener(new SurebilgisiSearchCloseListener(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        switch (item.getItemId ()) {
            case android.R.id.home:
                finish ();
                return true;
            default:
                return super.onOptionsItemSelected (item);
        }
    }
}
