/*
 * Opens the MealAdapter row menu on a long press, but only while the long-press menu setting is
 * on.
 */
package app.ui.list;

import android.view.View;

import app.location.AppSettings;

public final class MealLongClickListener implements View.OnLongClickListener {
    public final app.ui.list.MealAdapter owner;
    public final app.ui.list.MealAdapter.MealViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        if (AppSettings.isShowMenuOnLongPress()) {
            this.owner.showMealMenu(this.holder);
        }
        // Returns false whether or not the menu was shown, so the long click is reported as not
        // consumed.
        return false;
    }

    public MealLongClickListener(app.ui.list.MealAdapter owner, app.ui.list.MealAdapter.MealViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
