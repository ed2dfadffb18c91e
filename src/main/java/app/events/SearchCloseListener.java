/*
 * Collapses MainActivity's search menu item when the SearchView closes, and clears the activity's
 * expanded flag.
 */
package app.events;

import android.widget.SearchView;

import com.melletra.ayetbul.activitys.MainActivity;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final MainActivity activity;

    public SearchCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        activity.searchMenuItem.collapseActionView();
        activity.setSearchExpanded(false);

        // Returning false lets SearchView carry out its own close handling as well.
        return false;
    }
}
