package app.ui.list;

import android.widget.PopupMenu;

public final class PopupDismissListener2 implements PopupMenu.OnDismissListener {
    public final MealAdapter adapter;

    public PopupDismissListener2(MealAdapter mealAdapter) {
        this.adapter = mealAdapter;
    }

    @Override // android.widget.PopupMenu.OnDismissListener
    public final void onDismiss(PopupMenu popupMenu) {
        this.adapter.notifyDataSetChanged();
    }
}
