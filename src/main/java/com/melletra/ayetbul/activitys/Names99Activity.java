/*
 * Lists the divine names from AppUtils.getDivineNames in a NamesAdapter, with a play button and a
 * seek bar for audio that lives on the adapter's mediaPlayer. A search action filters the list by
 * name. An optional 1-based "id" extra scrolls to that name and expands its row once the list has
 * laid out. The timer and the adapter's player are freed in onDestroy.
 */
package com.melletra.ayetbul.activitys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elmelix.util.AppUtils;
import app.events.PlayClickListener;
import app.events.Names99SearchCloseListener;
import app.model.Note;
import app.ui.list.NamesAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melletra.ayetbul.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

public class Names99Activity extends AppCompatActivity {
    public NamesAdapter namesAdapter;
    public RecyclerView recyclerView;
    public Timer timer;
    public MenuItem searchMenuItem;
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_names99);

        MaterialToolbar toolbar = findViewById(R.id.materialToolbarNames99A);
        toolbar.setTitle("Esma-ül Hüsna");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.rvNames99);
        // Starts with the full list; the search below swaps the adapter's items for a filtered
        // copy.
        namesAdapter = new NamesAdapter(this, AppUtils.getDivineNames());
        recyclerView.setAdapter(namesAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        SeekBar seekBar = findViewById(R.id.sbNames99);
        FloatingActionButton playButton = findViewById(R.id.fabPlayNames99);
        playButton.setOnClickListener(new PlayClickListener(this, seekBar, playButton));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Seeks only on user drags, converting seconds to milliseconds as the progress bar
                // counts seconds.
                if (fromUser && namesAdapter.mediaPlayer != null) {
                    namesAdapter.mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        String id = getIntent().getStringExtra("id");
        if (id != null && !id.isEmpty()) {
            // The extra counts from 1 and positions from 0, so "5" gives position 4.
            int position = Integer.parseInt(id) - 1;
            recyclerView.scrollToPosition(position);
            // Posted so the lookup runs after the scroll is laid out. If the row is still not
            // bound by then, the lookup gives null and nothing expands.
            recyclerView.post(() -> {
                NamesAdapter.NamesViewHolder holder = (NamesAdapter.NamesViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) holder.expandableLayout.expand();
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.names99_menu, menu);
        searchMenuItem = menu.findItem(R.id.m_names99_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_title));
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing clears the query without submitting and drops focus.
                searchView.setQuery("", false);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Opens the text field at once instead of showing the search icon first.
                searchView.setIconified(false);
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                String query = text.toLowerCase(new Locale("tr"));
                List<Note> names = new ArrayList<>();
                for (Note name : AppUtils.getDivineNames()) {
                    if (name.name.toLowerCase(new Locale("tr")).contains(query)) names.add(name);
                }
                namesAdapter.items = names;
                namesAdapter.notifyDataSetChanged();
                return false;
            }
        });
        searchView.setOnCloseListener(new Names99SearchCloseListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player belongs to the adapter, so it is freed through the adapter and nulled there.
        if (timer != null) timer.cancel();
        if (namesAdapter.mediaPlayer != null) {
            namesAdapter.mediaPlayer.release();
            namesAdapter.mediaPlayer = null;
        }
    }
}
