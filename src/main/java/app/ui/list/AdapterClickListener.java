/*
 * Forwards a tap on a MealAdapter row to the adapter's toggleExpansion, passing the row's holder,
 * which is fixed when the listener is created.
 */
package app.ui.list;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    public final app.ui.list.MealAdapter owner;
    public final app.ui.list.MealAdapter.MealViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.owner.toggleExpansion(this.holder);
    }

    public AdapterClickListener(app.ui.list.MealAdapter owner, app.ui.list.MealAdapter.MealViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
