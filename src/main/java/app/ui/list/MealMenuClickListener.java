/*
 * Click listener on a meal row that forwards each click to the adapter's showMealMenu, passing the
 * holder captured at construction.
 */
package app.ui.list;

import android.view.View;

public final class MealMenuClickListener implements View.OnClickListener {
    public final MealAdapter adapter;
    public final MealAdapter.MealViewHolder holder;

    public MealMenuClickListener(MealAdapter mealAdapter, MealAdapter.MealViewHolder mealViewHolder) {
        this.adapter = mealAdapter;
        this.holder = mealViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.showMealMenu(this.holder);
    }
}
