/*
 * Builds one ViewPager page per entry in ReligiousDayList.years. Each page is a RecyclerView that
 * lists, through a ReligiousDayAdapter, the religious days whose date falls in that page's year.
 * Page order follows the order of the years array. Each page builds its own ReligiousDayList to
 * filter, while sections supplies only the years and the page count. setPrimaryItem only records
 * which page is selected.
 */
package app.ui.list;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.elmelix.util.AppUtils;
import app.location.ReligiousDayList;
import app.model.DatedEntry;

import com.google.android.material.tabs.TabLayout;
import com.melletra.ayetbul.R;

import java.util.ArrayList;
import java.util.List;

public class SectionPagerAdapter extends PagerAdapter {
    public Activity activity;
    public ReligiousDayList sections;
    /**
     * Index of the page last made primary, -1 before any; it is set only when that page's list is
     * found by id.
     */
    public int selectedPosition = -1;

    public SectionPagerAdapter(TabLayout tabLayout, Activity activity) {
        this.activity = activity;
        this.sections = new ReligiousDayList(activity);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final LinearLayout linearLayout = new LinearLayout(container.getContext());
        linearLayout.setId(position);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(linearLayout.getContext());
        //Make recyclerview
        final RecyclerView recyclerView = new RecyclerView(new ContextThemeWrapper(linearLayout.getContext(), R.style.Default_RecyclerView), null);
        // Page-specific id, a base plus position, that setPrimaryItem uses to find this list.
        recyclerView.setId(2131362371 + position);
        recyclerView.setLayoutParams(params);
        ReligiousDayList days = new ReligiousDayList(activity);
        int year = sections.years[position];
        List<DatedEntry> items = new ArrayList<>();
        List<DatedEntry> daysList = days.days;
        // A null or empty day list gives an empty page rather than an error.
        if (daysList != null && daysList.size() > 0) {
            for (DatedEntry curDay : days.days) {
                int dayYear = AppUtils.getYear(curDay.date);
                // A day is kept only when AppUtils.getYear of its date equals this page's year, so
                // each day appears on at most one page, given the years are distinct.
                if (dayYear == year) {
                    items.add(curDay);
                }
            }
        }
        //RecyclerView adapter
        ReligiousDayAdapter adapter = new ReligiousDayAdapter(container, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setScrollbarFadingEnabled(true);
        linearLayout.addView(recyclerView);
        container.addView(linearLayout, 0);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page built by instantiateItem without any check.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // One page per entry in years; an empty array gives an empty pager.
        return sections.years.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        LinearLayout frame = (LinearLayout) object;
        int id = 2131362371 + position;
        RecyclerView recyclerView = frame.findViewById(id);
        if (recyclerView != null && selectedPosition != position) {
            selectedPosition = position;
        }
    }
}
