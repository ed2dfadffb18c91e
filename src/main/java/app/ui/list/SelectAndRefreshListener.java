/*
 * Stores the verse given at construction in AppState.currentVerse before asking the MealAdapter to
 * open its meal activity, so the selection is in place when that call runs.
 */
package app.ui.list;

import android.view.View;

import app.model.AppState;

public final class SelectAndRefreshListener implements View.OnClickListener {
    public final app.ui.list.MealAdapter owner;
    public final app.model.Verse item;

    @Override
    public final void onClick(View view) {
        AppState.currentVerse = this.item;
        this.owner.openMealActivity();
    }

    public SelectAndRefreshListener(app.ui.list.MealAdapter owner, app.model.Verse verse) {
        this.owner = owner;
        this.item = verse;
    }
}
