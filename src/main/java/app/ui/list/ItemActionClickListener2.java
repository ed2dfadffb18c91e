package app.ui.list;

import android.view.View;

public final class ItemActionClickListener2 implements View.OnClickListener {
    public final MealAdapter adapter;
    public final MealAdapter.MealViewHolder holder;

    public ItemActionClickListener2(MealAdapter mealAdapter, MealAdapter.MealViewHolder mealViewHolder) {
        this.adapter = mealAdapter;
        this.holder = mealViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.showMealMenu(this.holder);
    }
}
