/*
 * Handles a tap on a MainAdapter row according to the type of the row's item. Types 0 and 1 open
 * MealActivity and type 4 opens TefsirActivity; before doing so, each copies the verse and juz of
 * the matching AppState.favorites entry into AppState. Type 2 shows a dialog of meals for a topic,
 * type 3 either runs a search or lists the search history, and any other type does nothing.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.location.ResetSearchListener;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Favorite;
import app.model.Juz;
import app.model.SearchEntry;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MealActivity;
import com.melletra.ayetbul.activitys.TefsirActivity;

import java.util.List;

public final class ResultClickListener implements View.OnClickListener {
    public final app.ui.list.MainAdapter owner;
    public final app.ui.list.MainAdapter.MainItemHolder holder;
    /**
     * Adapter position fixed when the listener is built. It indexes AppState.favorites, so that
     * list must hold this row's entry at the same index.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        Favorite favorite = holder.item;
        int type = favorite.type;
        Activity activity;
        Intent intent;
        if (type != 0 && type != 1) {
            if (type == 2) {
                Context context = owner.activity;
                String subject = favorite.reference.topic;
                // The layout is inflated without a parent because the builder attaches it as the
                // dialog's content.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.alertdialog_fihrist_detay, null);
                RecyclerView recyclerView = dialogView.findViewById(R.id.rvFihristDetailAD);
                TextView subjectView = dialogView.findViewById(R.id.tvFihristSubjectAD);
                subjectView.setText(subject);
                subjectView.setTextSize(AppSettings.getTextSize());
                // Meals for the topic come from the shared dao and are shown by a MealAdapter in
                // the dialog's RecyclerView.
                List<Juz> list = AppState.dao.getMealsForTopic(subject);
                recyclerView.setAdapter(new MealAdapter(list, recyclerView, true, AppState.activity));
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,
                        R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                builder.setView(dialogView);
                // Back presses and outside taps can't cancel this dialog, so only the Close button
                // dismisses it.
                builder.setCancelable(false);
                builder.setNegativeButton(context.getString(R.string.close), null);
                builder.show();
                return;
            }
            if (type == 3) {
                SearchEntry entry = favorite.entry;
                // An enabled entry is searched at once: setQuery with submit set to true puts the
                // text into the pager's search view and submits it.
                if (entry.enabled) {
                    String query = entry.text;
                    AppState.holders.searchPagerAdapter.searchView.setQuery(query, true);
                    return;
                }
                View dialogView = LayoutInflater.from(AppState.activity).inflate(R.layout.alertdialog_search_history, null);
                RecyclerView recyclerView = dialogView.findViewById(R.id.rvSearchHistory);
                // Otherwise, a dialog lists the entries returned by querySearchHistory.
                List<SearchEntry> list = AppState.dao.querySearchHistory(null, null, "");
                recyclerView.setAdapter(new SearchHistoryAdapter(dialogView, list));
                recyclerView.setLayoutManager(new LinearLayoutManager(AppState.activity));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AppState.activity,
                        R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                builder.setView(dialogView);
                builder.setPositiveButton(AppState.activity.getString(R.string.close), new ResetSearchListener(owner));
                // The shown dialog is kept in AppState.dialog, and its Close button runs
                // ResetSearchListener with this adapter.
                AppState.dialog = builder.show();
                return;
            }
            // Any type other than 0 to 4 returns without doing anything.
            if (type != 4) {
                return;
            }
            // Verse and juz are read from AppState.favorites at the stored position, not from the
            // holder's item.
            AppState.currentVerse = AppState.favorites.get(position).verse;
            AppState.currentJuz = AppState.favorites.get(position).juz;
            activity = AppState.activity;
            intent = new Intent(AppState.activity, TefsirActivity.class);
        } else {
            AppState.currentVerse = AppState.favorites.get(position).verse;
            AppState.currentJuz = AppState.favorites.get(position).juz;
            activity = AppState.activity;
            intent = new Intent(AppState.activity, MealActivity.class);
        }
        // The intent carries no extras; the chosen verse and juz reach the activity only through
        // AppState.
        activity.startActivity(intent);
    }

    public ResultClickListener(app.ui.list.MainAdapter owner, app.ui.list.MainAdapter.MainItemHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}
