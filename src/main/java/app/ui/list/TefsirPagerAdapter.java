/*
 * Builds one pager page per Mufessir, each a LinearLayout holding a RecyclerView of that
 * commentator's tafsir rows for the surah in AppState.currentVerse, read directly from the
 * tefsirler table. While a list scrolls, its first visible row can be saved as
 * AppState.currentSurah. scrollToSavedItem uses that row, or AppState.currentJuz, to jump to a
 * verse when a page is built and whenever a different page becomes primary. AppState.dao and
 * AppState.currentVerse must be set before pages are created.
 */
package app.ui.list;

import android.app.Activity;
import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.database.AppDataAccess;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Mufessir;
import app.model.Surah;

import com.google.android.material.tabs.TabLayout;
import com.melletra.ayetbul.R;

import java.util.ArrayList;
import java.util.List;

public class TefsirPagerAdapter extends PagerAdapter {
    public List<Mufessir> items;
    public Activity activity;

    /**
     * Starts at -1, which matches no page index, so the first setPrimaryItem call with a found
     * list counts as a page change.
     */
    public int currentPosition = -1;
    public RecyclerView currentRecycler;

    public TefsirPagerAdapter(TabLayout tabView, Activity activity, List<Mufessir> list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final LinearLayout linearLayout = new LinearLayout(container.getContext());
        linearLayout.setId(position);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(linearLayout.getContext());

        RecyclerView recyclerView = new RecyclerView(new ContextThemeWrapper(linearLayout.getContext(), R.style.Default_RecyclerView), null);

        // The id is R.id.recyclerView plus the page index, e.g. page 2 gets R.id.recyclerView + 2;
        // setPrimaryItem recomputes the same sum to find this list.
        recyclerView.setId(R.id.recyclerView + position);
        recyclerView.setLayoutParams(layoutParams);

        // Verileri örnekleri yükle
        AppDataAccess dao = AppState.dao;
        int mufessirId = this.items.get(position).id;
        // The surah id comes from AppState.currentVerse, so that field must be non-null here.
        int sureId = AppState.currentVerse.id;
        List<Surah> tefsirs = new ArrayList<>();
        String[] selectionArgs = {String.valueOf(mufessirId), String.valueOf(sureId)};
        String[] columns = {"id", "sureId", "mufessirId", "ayetNo", "ack"};
        // Fetches the rows for this commentator and surah, ordered by id so the list follows table
        // order.
        Cursor cursor = dao.database.query("tefsirler", columns, "mufessirId=? AND sureId=?", selectionArgs, null, null, "id ASC");
        cursor.moveToFirst();
        // Walks exactly getCount rows starting from the first, leaving out rows whose id is zero
        // or negative; an empty result leaves the list empty.
        for (int row = 0; row < cursor.getCount(); row++) {
            Surah tefsir = Surah.fromCursor(cursor);
            if (tefsir.id > 0) {
                tefsirs.add(tefsir);
            }
            cursor.moveToNext();
        }
        cursor.close();
        TafsirAdapter tefsirAdapter = new TafsirAdapter(tefsirs, container, this.activity);
        recyclerView.setAdapter(tefsirAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible position is -1 when nothing is visible, which is why the range
                // is checked before indexing the adapter's items.
                int firstItemPosition = llm.findFirstVisibleItemPosition();

                TafsirAdapter adapter = (TafsirAdapter) recyclerView.getAdapter();
                if (adapter != null && firstItemPosition >= 0 && firstItemPosition < adapter.items.size() ){
                    // The first visible row is saved only when scroll syncing is enabled, so
                    // scrollToSavedItem can return to it on another page.
                    if (AppSettings.isSyncScrolling()) {
                        AppState.currentSurah = adapter.items.get(firstItemPosition);
                    }
                }
            }
        });


        linearLayout.addView(recyclerView);

        // The page is inserted at index 0 of the container, and then its list is scrolled to the
        // saved verse.
        container.addView(linearLayout, 0);
        scrollToSavedItem(recyclerView);
        return linearLayout;
    }
    public final void scrollToSavedItem(RecyclerView rv ) {
        // Chooses the target verse: a non-empty verseNo on currentJuz takes priority; otherwise
        // currentSurah's verseNo is used, but only if it belongs to the surah in currentVerse.
        if (AppState.currentJuz != null || AppState.currentSurah != null) {
            String verseNo = "";
            if (AppState.currentJuz != null && !AppState.currentJuz.verseNo.isEmpty()) {
                verseNo = AppState.currentJuz.verseNo;
            } else if (AppState.currentSurah != null && AppState.currentSurah.surahId == AppState.currentVerse.id) {
                verseNo = AppState.currentSurah.verseNo;
            }
            // An empty value or "0" means there is no target. A list such as "5,6" is cut to its
            // first entry, "5".
            if (!verseNo.isEmpty() && !verseNo.equals("0")) {
                String[] verseNos = verseNo.split(",");
                if (verseNos.length> 0) verseNo = verseNos[0];
                TafsirAdapter adapter = (TafsirAdapter) rv.getAdapter();
                if (adapter != null && adapter.items != null) {
                    for (int i = 0; i < adapter.items.size(); i++) {
                        Surah tefsir = adapter.items.get(i);
                        // Matching is by substring after trimming, so "5" also matches a row whose
                        // verseNo is "15"; the first match in list order is the one scrolled to.
                        if (tefsir.verseNo.contains(verseNo.trim())) {
                            rv.scrollToPosition(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Mufessir item = this.items.get(position);
        if (item != null){
            container.removeView((LinearLayout) object);
        }
    }


    /**
     * Aktif sayfanın listesini takip eder ve sayfa değişince kayıtlı öğeye kaydırır.
     */
    @Override
    public void setPrimaryItem(ViewGroup container,int position, Object obj) {
        LinearLayout linearLayout = (LinearLayout)obj;
        RecyclerView rv = linearLayout.findViewById(position + R.id.recyclerView);

        // Only a change of page triggers a scroll; repeated calls for the same page leave the
        // user's scroll position alone.
        if (rv != null && currentPosition != position) {
            currentRecycler = rv;
            currentPosition = position;
            scrollToSavedItem(rv);
        }
    }


}
