/*
 * Opens MealActivity for a meal row. It looks up the surah for the row's surahId through the
 * shared dao, then stores that surah and the meal in AppState before starting the activity.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import app.model.AppState;

import com.melletra.ayetbul.activitys.MealActivity;

public final class MealOpenListener implements View.OnClickListener {
    public final app.ui.list.MealAdapter.MealViewHolder holder;

    @Override
    public final void onClick(View view) {
        // findSureById takes the id as a string, so the numeric surahId is converted first.
        AppState.currentVerse = AppState.dao.findSureById(String.valueOf(holder.meal.surahId));
        AppState.currentJuz = holder.meal;
        AppState.activity.startActivity(new Intent(AppState.activity, MealActivity.class));
    }

    public MealOpenListener(app.ui.list.MealAdapter.MealViewHolder mealViewHolder) {
        this.holder = mealViewHolder;
    }
}
