/*
 * Builds one ViewPager page per commentator in AppState.mealMufessirler. Each page is a
 * RecyclerView of the meal entries queried for surah AppState.currentVerse.id and that
 * commentator. While sync scrolling is on, scrolling makes the first visible entry
 * AppState.currentJuz, which all pages share. When a page is created or becomes primary,
 * scrollToSavedItem reads the verse number from that shared entry and scrolls the page to it. The
 * first match can also select the tab of the entry's commentator, so state set on one page steers
 * the others.
 */
package app.ui.list;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.location.AppSettings;
import app.model.AppState;
import app.model.Juz;
import app.elmelix.util.ErrorLogger;

import com.google.android.material.tabs.TabLayout;
import com.melletra.ayetbul.R;

import java.util.List;
import java.util.Objects;

public class CommentatorPagerAdapter extends PagerAdapter {
    public Activity activity;
    public RecyclerView recyclerView;
    public TabLayout tabLayout;
    /**
     * Position of the page last made primary; it is -1 until the first setPrimaryItem, so the
     * first primary page always scrolls.
     */
    public int currentPosition = -1;
    /**
     * Set by the first match in scrollToSavedItem, so tab auto-selection happens at most once per
     * adapter.
     */
    public boolean initialScrollDone = false;

    public CommentatorPagerAdapter(TabLayout tabLayout, Activity activity) {
        this.tabLayout = tabLayout;
        this.activity = activity;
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
        final RecyclerView mealList = new RecyclerView(new ContextThemeWrapper(linearLayout.getContext(), R.style.Default_RecyclerView), null);
        // Page-specific id; setPrimaryItem finds this list with findViewById using the same base
        // plus position.
        mealList.setId(2131362370 + position);
        mealList.setLayoutParams(params);
        String surahId = String.valueOf(AppState.currentVerse.id);
        String mufessirId = String.valueOf(AppState.mealMufessirler.get(position).id);
        // Entries for the current surah and this page's commentator, ordered by id ascending.
        List<Juz> juzList = AppState.dao.queryMeals("sureId=? and mufessirId=?", new String[]{surahId, mufessirId}, "id ASC");
        MealAdapter adapter = new MealAdapter(juzList, container, false, activity);
        mealList.setAdapter(adapter);
        mealList.setLayoutManager(layoutManager);
        mealList.setScrollbarFadingEnabled(true);
        mealList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                final MealAdapter adapter = (MealAdapter) recyclerView.getAdapter();
                // Guards against -1 (no visible item) and indices outside the list before writing
                // the shared currentJuz.
                if (adapter != null && (firstItemPosition >= 0) && (firstItemPosition < adapter.items.size()) && AppSettings.isSyncScrolling()) {
                    AppState.currentJuz = adapter.items.get(firstItemPosition);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            }
        });
        linearLayout.addView(mealList);
        container.addView(linearLayout, 0);
        // Scrolls at once so a newly built page opens at the saved verse.
        scrollToSavedItem(mealList);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view is removed only when the commentator entry at this position is non-null.
        if (AppState.mealMufessirler.get(position) != null) {
            container.removeView((LinearLayout) object);
        }
    }

    @Override
    public int getCount() {
        return AppState.mealMufessirler.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the LinearLayouts returned by instantiateItem, so an identity check is enough.
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        LinearLayout frame = (LinearLayout) object;
        int id = 2131362370 + position;
        RecyclerView mealList = frame.findViewById(id);
        // Only a change of primary page scrolls again; repeated calls for the same position do
        // nothing, so the user's own scrolling is not reset.
        if (mealList != null && currentPosition != position) {
            recyclerView = mealList;
            currentPosition = position;
            scrollToSavedItem(mealList);
        }
    }

    /**
     * Scrolls the list to the first row whose verseNo contains the first comma-separated verse
     * number of AppState.currentJuz. For example, verseNo "3,4" gives "3", and the first row whose
     * verseNo contains "3" (which includes "13") is used. Nothing happens without a current verse,
     * when the saved number is empty or "0", or when no row matches.
     */
    public final void scrollToSavedItem(RecyclerView mealList) {
        String searchString = "";
        if (AppState.currentVerse != null) {
            Juz savedItem = AppState.currentJuz;
            if (savedItem != null && !savedItem.verseNo.isEmpty()) {
                searchString = savedItem.verseNo;
            }

            if (!searchString.isEmpty() && !searchString.equals("0")) {
                //Split savedItem.verseNo with ',' and get first string
                String[] searchArray = searchString.split(",");
                if (searchArray.length > 0) {
                    searchString = searchArray[0];
                }

                MealAdapter adapter = (MealAdapter) mealList.getAdapter();
                if (adapter != null && adapter.items != null) {
                    for (int i = 0; i < adapter.items.size(); ++i) {
                        Juz item = adapter.items.get(i);
                        if (item.verseNo.contains(searchString.trim())) {
                            // Tab selection runs only on the first match, and only when the
                            // current entry is marked with type "1" or a search query is active.
                            if (AppState.currentJuz != null && !this.initialScrollDone) {
                                this.initialScrollDone = true;
                                String markType = "1";
                                String mealId = String.valueOf(AppState.currentJuz.id);
                                if (ErrorLogger.isMarked(markType, mealId) || !AppState.currentVerse.searchQuery.isEmpty()) {
                                    for (int k = 0; k < this.tabLayout.getTabCount(); ++k) {
                                        TabLayout.Tab child;
                                        if (this.tabLayout.getTabAt(k) != null) {
                                            child = this.tabLayout.getTabAt(k);
                                        } else {
                                            continue;
                                        }
                                        Objects.requireNonNull(child.getTag());
                                        String tag = child.getTag().toString();
                                        // Skips tabs whose tag is empty or differs from the
                                        // entry's commentator id; the first equal tab is selected.
                                        if (tag.isEmpty() || !tag.equals(String.valueOf(AppState.currentJuz.mufessirId))) continue;
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        // Selection is posted with a 50 ms delay instead of done
                                        // inline, so it runs on a later main-thread turn after
                                        // this call returns.
                                        handler.postDelayed(() -> child.select(), 50L);
                                        break;
                                    }
                                }
                            }

                            // Only the first matching row is scrolled to.
                            mealList.scrollToPosition(i);
                            return;
                        }
                    }
                }
            }

        }
    }
}
