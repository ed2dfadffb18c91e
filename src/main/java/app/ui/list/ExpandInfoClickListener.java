/*
 * Click listener for a meal row that opens the secde dialog, building a new ReminderDialogs from
 * the holder's secdeView on every click.
 */
package app.ui.list;

import android.view.View;

import app.location.ReminderDialogs;

public final class ExpandInfoClickListener implements View.OnClickListener {
    public final MealAdapter.MealViewHolder holder;

    public ExpandInfoClickListener(MealAdapter.MealViewHolder mealViewHolder) {
        this.holder = mealViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new ReminderDialogs(this.holder.secdeView).showSecdeDialog();
    }
}
