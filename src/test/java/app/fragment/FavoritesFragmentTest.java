/*
 * Robolectric tests of the saved-items flow after StartFlowTest.firstStart. Verses are saved
 * through the reading screen's verse menu. The tests then check them on the saved tab of
 * MainActivity, in the home-screen widget's list, and with records that no longer exist.
 * openFatiha, saveVerse and clickMenuItem drive the interface by performing clicks, and the main
 * looper is idled after actions so lists can bind.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AppState;
import app.model.Juz;
import app.ui.list.MealAdapter;
import app.widget.FavoritesWidgetProvider;
import app.widget.RecyclerAdapterHelper;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MainActivity;
import com.melletra.ayetbul.activitys.MealActivity;
import com.melletra.ayetbul.activitys.SplashActivity;
import com.melletra.ayetbul.activitys.StartFlowTest;
import com.melletra.ayetbul.services.WidgetService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest extends AppTestSupport {

    @Test
    public void aVerseSavedWhileReadingIsListedUnderItsGroupOpensAtItsVerseAndItsMenuRemovesIt() {
        MainActivity main = (MainActivity) StartFlowTest.firstStart();
        MealActivity meal = openFatiha(main);
        // Captured before saving so its text can be found on the saved tab and on the reopened
        // page.
        Juz verse = ((MealAdapter) meal.pagerAdapter.recyclerView.getAdapter()).items.get(6);
        saveVerse(meal, 6, "Dualar");
        saveVerse(meal, 4, "Tevhid"); // a name whose hashCode is negative
        meal.finish();

        // Tab index 1 is the saved tab; idling lets its list bind before children are counted.
        main.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rvKaydedilenlerFK);
        assertEquals(2, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).startsWith("Fatiha Suresi, 7. Ayet\n"));
        assertTrue(texts(list.getChildAt(0)).contains(verse.text));
        // The first item decoration supplies the group headers. Each header text is the group
        // name, "\n", the description given in saveVerse, and "\n".
        RecyclerAdapterHelper headers = (RecyclerAdapterHelper) list.getItemDecorationAt(0);
        String[] groups = {"Dualar", "Tevhid"};
        for (int i = 0; i < groups.length; i++) {
            assertTrue(headers.hasNewHeader(i, false));
            assertEquals(groups[i] + "\nSabah okunacaklar\n", texts(headers.headers.getHeaderView(list, i)));
        }

        // Opening the saved row must show its verse; the page must also not begin with "1.\n".
        list.getChildAt(0).performClick();
        String page = texts(((MealActivity) next()).pagerAdapter.recyclerView);
        assertTrue(page.contains(verse.text));
        assertFalse(page.startsWith("1.\n"));

        list.getChildAt(0).findViewById(R.id.ivMenu).performClick();
        // The same menu item removes a saved item. One row is left, and exactly one favoriler row
        // remains.
        clickMenuItem(R.id.m_addFavorite);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals(1, DatabaseUtils.queryNumEntries(AppState.dao.database, "favoriler"));
    }

    @Test
    public void theWidgetListsTheSavedItemsAndARowOpensItsItemThroughTheSplashScreen() {
        MealActivity meal = openFatiha((MainActivity) StartFlowTest.firstStart());
        Juz fifth = ((MealAdapter) meal.pagerAdapter.recyclerView.getAdapter()).items.get(4);
        saveVerse(meal, 1, null);
        saveVerse(meal, 4, null);

        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(FavoritesWidgetProvider.class, R.layout.widget_favorites);
        ListView list = shadowOf(manager).getViewFor(id).findViewById(R.id.widgetList);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(WidgetService.class).onGetViewFactory(new Intent());
        factory.onCreate();
        assertEquals(2, factory.getCount());
        View[] rows = new View[2];
        for (int i = 0; i < rows.length; i++) {
            RemoteViews views = factory.getViewAt(i);
            views.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD); // as the launcher's list adapter does
            rows[i] = views.apply(RuntimeEnvironment.getApplication(), list);
        }
        assertEquals("Fatiha Suresi, 5. Ayet\n" + fifth.text + "\n", texts(rows[0]));
        assertTrue(texts(rows[1]).startsWith("Fatiha Suresi, 2. Ayet\n"));
        factory.onDestroy(); // the launcher lets the list go: the open reading screen still reads the database
        // After the factory is destroyed, the reading screen's menu for row 4 must still offer
        // removal, showing it still reads the saved state.
        meal.pagerAdapter.recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivMenu).performClick();
        assertEquals(meal.getString(R.string.remove_saved_items),
                ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.m_addFavorite).getTitle().toString());

        // The ListView gets the prebuilt rows through a plain adapter and is measured and laid
        // out, so the rows are attached children when the caption is clicked.
        list.setAdapter(new ArrayAdapter<View>(RuntimeEnvironment.getApplication(), 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return rows[position];
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 800);
        // Tapping a row's caption must start SplashActivity. After launching that intent, the
        // second started activity is the reading screen and must show the 5th verse.
        rows[0].findViewById(R.id.tvCaptionFavoritesWidget).performClick();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        launch(tapped);
        next();
        assertTrue(texts(((MealActivity) next()).pagerAdapter.recyclerView).contains(fifth.text));
    }

    @Test
    public void aSavedVerseOrTefsirWhoseRecordIsGoneStillLetsTheTabShow() {
        StartFlowTest.firstStart();
        AppState.dao.database.execSQL("INSERT INTO favoriler (refTip,refId,grupAdi,grupAck,tarih) VALUES ('1','999','Eski','',''), ('2','999','Eski','','')");
        launch(null);
        MainActivity main = (MainActivity) next();
        main.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvKaydedilenlerFK)).getChildCount());
    }

    static MealActivity openFatiha(MainActivity main) {
        RecyclerView surahs = main.findViewById(R.id.recyclerViewSurelerFS);
        // Taps the first row of the surah list, which is Fatiha.
        surahs.getChildAt(0).performClick();
        return (MealActivity) next();
    }

    /** Saves the verse at this row of the first commentator's page through the verse menu; group null keeps the default group. */
    static void saveVerse(MealActivity meal, int position, String group) {
        // Scrolls first so a view holder exists at the position, and idles so layout runs before
        // the lookup.
        meal.pagerAdapter.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        meal.pagerAdapter.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivMenu).performClick();
        clickMenuItem(R.id.m_addFavorite);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only when a group is named does it tick the new-group box and fill in the name and the
        // fixed description "Sabah okunacaklar".
        if (group != null) {
            ((CheckBox) dialog.findViewById(R.id.chGroupNew)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.etNewGroupName)).setText(group);
            ((EditText) dialog.findViewById(R.id.etNewGroupDesc)).setText("Sabah okunacaklar");
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickMenuItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the latest popup's click listener directly with the menu item, as a tap would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }
}
