/*
 * Shows a one-time, non-cancelable tip dialog the first time the search menu item is clicked. It
 * uses a flag in the activity's private preferences to remember that the tip was shown.
 */
package app.events;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MainActivity;

public final class SearchMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    public SearchMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The default of true makes a missing key count as the first search.
        boolean isFirstSearch = activity.getPreferences(Context.MODE_PRIVATE).getBoolean("isFirstSearch", true);

        if (isFirstSearch) {
            // The flag is cleared before the dialog is built, so the tip is not shown again even
            // if the dialog is never dismissed.
            activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("isFirstSearch", false)
                    .apply();
        }

        if (isFirstSearch) {
            // The view pager is used only to supply the dialog's context.
            View anchor = activity.viewPager;
            String tip = activity.getString(R.string.tip_first_search);
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(anchor.getContext(),
                    R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            dialog.setIcon(R.drawable.ipucu_24);
            dialog.setTitle(R.string.tip);
            dialog.setMessage(tip);
            // Because the dialog is not cancelable, only the OK button closes it.
            dialog.setCancelable(false);
            dialog.setPositiveButton(R.string.ok, null);
            dialog.show();
        }

        // Returning false leaves the click unconsumed, so the search item's usual handling still
        // runs.
        return false;
    }
}
