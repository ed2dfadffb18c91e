/*
 * Click listener that passes taps on a meal row's expand button to the adapter's toggleExpansion
 * for its fixed holder.
 */
package app.ui.list;

import android.view.View;

public final class MealExpandClickListener implements View.OnClickListener {
public final MealAdapter adapter;
public final MealAdapter.MealViewHolder holder;

    public MealExpandClickListener(MealAdapter adapter, MealAdapter.MealViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        adapter.toggleExpansion(holder);
    }
}
