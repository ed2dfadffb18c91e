/*
 * When the search view closes, collapses its menu item and clears the search view's focus, but
 * only if the menu item has been set. Returning false keeps SearchView's own close behavior.
 */
package app.events;

import android.widget.SearchView;

import com.melletra.ayetbul.activitys.Names99Activity;

public final class Names99SearchCloseListener implements SearchView.OnCloseListener {
    public final Names99Activity activity;

    public Names99SearchCloseListener(Names99Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        if (activity.searchMenuItem != null) {
            activity.searchMenuItem.collapseActionView();
            activity.searchView.clearFocus();
        }
        return false;
    }
}
