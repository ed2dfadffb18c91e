package app.events;

import android.widget.SearchView;

import com.melletra.ayetbul.activitys.Names99Activity;

public final class SearchCloseListener3 implements SearchView.OnCloseListener {
    public final Names99Activity activity;

    public SearchCloseListener3(Names99Activity activity) {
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
