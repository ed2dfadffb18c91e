/*
 * Menu item handler in MainActivity. If the search view is expanded, it resubmits the current
 * query. Otherwise it opens the marked item.
 */
package app.events;

import android.view.MenuItem;
import android.widget.SearchView;

import com.melletra.ayetbul.activitys.MainActivity;

public final class GotoMarkClickListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    public GotoMarkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (activity.searchMenuItem.isActionViewExpanded()) {
            SearchView search = activity.searchView;

            // Passing submit=true re-fires the query submit handling with the text already
            // entered.
            search.setQuery(search.getQuery(), true);
        } else {
            activity.openMarkedItem(true);
        }

        // Returning false leaves the click unconsumed, so normal menu processing continues.
        return false;
    }
}
