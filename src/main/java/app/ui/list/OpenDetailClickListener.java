/*
 * Opens a favorite: it first copies the holder's surah and meal into AppState.currentVerse and
 * AppState.currentJuz, then starts TefsirActivity when the favorite's refType is "2" and the
 * holder has a tafsir, or MealActivity otherwise.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.melletra.ayetbul.activitys.MealActivity;
import com.melletra.ayetbul.activitys.TefsirActivity;

import app.model.AppState;

import java.util.Objects;

public final class OpenDetailClickListener
        implements View.OnClickListener
{
    public final FavoritesAdapter adapter;
    public final FavoritesAdapter.FavItemHolder holder;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        AppState.currentVerse = holder.surah;
        AppState.currentJuz = holder.meal;
        // A refType of "2" with a null tafsir still falls back to MealActivity.
        if (holder.item.refType.equals("2") && holder.tafsir != null) {
            adapter.activity.startActivity(new Intent(adapter.activity, TefsirActivity.class));
        } else {
            adapter.activity.startActivity(new Intent(adapter.activity, MealActivity.class));
        }
    }

    public OpenDetailClickListener(FavoritesAdapter adapter, FavoritesAdapter.FavItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
