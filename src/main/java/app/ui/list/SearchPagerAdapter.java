/*
 * Supplies the pager's fragments, with a page count fixed at construction, and creates a new
 * fragment on every getItem call. Its public searchView field is read by ResultClickListener
 * through AppState.holders to run a search.
 */
package app.ui.list;

import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.FavoritesFragment;
import app.fragment.IndexFragment;
import app.fragment.PrayerFragment;
import app.fragment.SurahFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    public final int count;
    public SearchView searchView;

    public SearchPagerAdapter(FragmentManager fragmentManager, int count)
    {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Sayfaların her seferinde yenilenmesi için POSITION_NONE (-2) döndürür.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 gives FavoritesFragment, 2 gives IndexFragment and 3 gives PrayerFragment; 0
        // and any other value give SurahFragment.
        switch (position) {
            case 1:
                return new FavoritesFragment();
            case 2:
                return new IndexFragment();
            case 3:
                return new PrayerFragment();
            default:
                return new SurahFragment();
        }
    }

}
