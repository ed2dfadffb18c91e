/*
 * When the meal popup menu closes, asks the adapter to rebind every row so the list reflects
 * changes made through the menu.
 */
package app.ui.list;

import android.widget.PopupMenu;

public final class MealMenuDismissListener implements PopupMenu.OnDismissListener {
    public final MealAdapter adapter;

    public MealMenuDismissListener(MealAdapter mealAdapter) {
        this.adapter = mealAdapter;
    }

    @Override // android.widget.PopupMenu.OnDismissListener
    public final void onDismiss(PopupMenu popupMenu) {
        this.adapter.notifyDataSetChanged();
    }
}
