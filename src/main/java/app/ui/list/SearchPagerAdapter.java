package app.ui.list;

import android.widget.SearchView;

import b.o.c.b0;
import b.o.c.g0;

public class SearchPagerAdapter extends g0 {
    public final int count;
    public SearchView searchView;

    public SearchPagerAdapter(b0 fragmentManager, int count)
    {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public int c() {
        return count;
    }

    /**
     * Sayfaların her seferinde yenilenmesi için POSITION_NONE (-2) döndürür.
     */
    @Override
    public int d(Object object) {
        return -2;
    }

}
