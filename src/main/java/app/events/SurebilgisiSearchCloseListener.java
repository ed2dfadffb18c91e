/*
 * Close handler for the surah info screen's search view that collapses the search menu item and
 * takes focus from the field.
 */
package app.events;

import android.widget.SearchView;

import com.melletra.ayetbul.activitys.SurebilgisiActivity;

public final class SurebilgisiSearchCloseListener implements SearchView.OnCloseListener {

    public final SurebilgisiActivity activity;

    public SurebilgisiSearchCloseListener(SurebilgisiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        // Without a menu item, neither the collapse nor the focus change happens.
        if (activity.searchMenuItem != null) {
            activity.searchMenuItem.collapseActionView();
            activity.searchView.clearFocus();
        }

        // Returning false lets SearchView carry on with its own close handling.
        return false;
    }
}
