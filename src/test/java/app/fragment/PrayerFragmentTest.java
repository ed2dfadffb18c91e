package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.ui.list.PrayerRegionAdapter.PrayerRegionHolder;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.StartFlowTest;
import java.time.LocalTime;
import java.util.Timer;
import java.util.TimerTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class PrayerFragmentTest extends AppTestSupport {
    /**
     * NAMES and IDS run in parallel in the day's order: view IDS[i] must read NAMES[i], a newline,
     * then that time.
     */
    static final String[] NAMES = {"İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı"};
    static final int[] IDS = {R.id.tvTimeImsak, R.id.tvTimeGunes, R.id.tvTimeOgle, R.id.tvTimeIkindi, R.id.tvTimeAksam, R.id.tvTimeYatsi};

    Activity main;
    RecyclerView rv;

    /**
     * Starts from a first run and switches the pager to page 3. If no PrayerFragment is attached,
     * rv stays null and every later step throws.
     */
    void openPrayerTab() {
        main = StartFlowTest.firstStart();
        ((ViewPager) main.findViewById(R.id.viewPagerMA)).setCurrentItem(3);
        // The pager attaches its fragment only once the looper runs, so the fragment list is read
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof PrayerFragment) {
                rv = f.getView().findViewById(R.id.rvPrayerFP);
            }
        }
    }

    /**
     * Rows become children only after a measure and layout pass. The 6000 px AT_MOST height lets
     * every row be laid out, not just one screenful.
     */
    void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    /** Taps "Yeni konum ekle" and waits until the country, city and district lists came from the server. */
    Dialog openAddDialog() {
        layout();
        // The add row is taken to be the last child.
        rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.ivAddNew).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner district = d.findViewById(R.id.spnRegion);
        loopUntil(() -> district.getAdapter() != null && district.getAdapter().getCount() > 0);
        return d;
    }

    /**
     * Idles after the click so work posted by the button's handler has run before anything is
     * asserted.
     */
    static void press(Dialog d, int button) {
        ((AlertDialog) d).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    long count(String table) {
        return DatabaseUtils.queryNumEntries(AppState.dao.database, table);
    }

    @Test
    public void addingALocationStoresItAndShowsTodaysTimesUnderTheirLabels() throws Exception {
        openPrayerTab();
        layout();
        assertEquals(null, ((PrayerRegionHolder) rv.findViewHolderForAdapterPosition(0)).refreshTimer); // the add row has no times to refresh
        Dialog d = openAddDialog();
        assertEquals("TÜRKİYE", ((Spinner) d.findViewById(R.id.spnCountry)).getSelectedItem());
        assertEquals("İSTANBUL", ((Spinner) d.findViewById(R.id.spnCity)).getSelectedItem());
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, DatabaseUtils.queryNumEntries(AppState.dao.database, "prayer_regions", "regionId=9541 and regName='İSTANBUL'"));
        loopUntil(() -> count("prayer_times") == 30); // the 30 days of the stand-in's page, fetched at once
        View row = rv.getChildAt(0);
        // A filled countdown means the row's refresh has run at least once.
        loopUntil(() -> ((TextView) row.findViewById(R.id.tvKalanSure)).getText().length() > 0);

        // stand-in: today 05:41 07:10 12:52 16:05 18:24 19:47; after Yatsı tomorrow's (İmsak, Güneş 1 min earlier, Akşam, Yatsı 1 min later)
        LocalTime[] times = {LocalTime.of(5, 41), LocalTime.of(7, 10), LocalTime.of(12, 52), LocalTime.of(16, 5), LocalTime.of(18, 24), LocalTime.of(19, 47)};
        // The expected times depend on the clock. After Yatsı (19:47), tomorrow's times are shown.
        LocalTime now = LocalTime.now();
        boolean tomorrow = now.isAfter(times[5]);
        int next = -1;
        for (int i = 0; i < 6; i++) {
            // The shift is -1 minute for indices 0 and 1, 0 for 2 and 3, and +1 for 4 and 5. At
            // 21:00 this gives İmsak 05:40 and Yatsı 19:48.
            times[i] = times[i].plusMinutes(tomorrow ? (i < 2 ? -1 : i < 4 ? 0 : 1) : 0);
            assertEquals(NAMES[i] + "\n" + times[i], ((TextView) row.findViewById(IDS[i])).getText().toString());
            // next is the first time still ahead, or İmsak once tomorrow's times are shown. At
            // 13:00 next is 3 (İkindi).
            if (next < 0 && (tomorrow || now.isBefore(times[i]))) {
                next = i;
            }
        }
        assertEquals("İSTANBUL", ((TextView) row.findViewById(R.id.tvIlceAdi)).getText().toString());
        // The Turkish locale keeps the dotted capital: "İkindi" becomes "İKİNDİ", while a root
        // locale gives "İKINDI".
        assertEquals(NAMES[next].toUpperCase(new java.util.Locale("tr")) + " vaktine kalan süre",
                ((TextView) row.findViewById(R.id.tvKalanSureCaption)).getText().toString());

        // tapping the location expands its stored days, from today on
        row.performClick();
        RecyclerView days = row.findViewById(R.id.rvPrayerRIP);
        assertEquals(30, days.getAdapter().getItemCount());
        layout();
        // The day label starts with a newline. The first child must be today.
        assertEquals("\n" + AppUtils.formatDate(AppUtils.getTodayDate()), ((TextView) days.getChildAt(0).findViewById(R.id.tvTimeGun)).getText().toString());

        // the screen goes: the location's row stops refreshing
        Timer timer = ((PrayerRegionHolder) rv.getChildViewHolder(row)).refreshTimer;
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Real time passes so the timer thread has run past whatever was pending when the screen
        // went.
        Thread.sleep(1500);
        // Timer has no cancelled flag, but schedule throws IllegalStateException once it is
        // cancelled, so the call itself is the check.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0)); // cancelled
    }

    @Test
    public void aLocationAlreadyAddedOrAMissingCityIsRefused() {
        openPrayerTab();
        press(openAddDialog(), DialogInterface.BUTTON_POSITIVE);
        // Waits for the first add to finish storing its days before the same location is tried
        // again.
        loopUntil(() -> count("prayer_times") == 30);

        press(openAddDialog(), DialogInterface.BUTTON_POSITIVE);
        loopUntil(() -> texts(main.getWindow().getDecorView()).contains("Seçtiğiniz konum daha önceden zaten eklenmiş. Aynı konum tekrar eklenemez."));
        // The refused duplicate leaves the single stored region.
        assertEquals(1, count("prayer_regions"));

        Dialog d = openAddDialog();
        Spinner country = d.findViewById(R.id.spnCountry), city = d.findViewById(R.id.spnCity);
        country.setSelection(1); // ALMANYA: the stand-in has no city for it
        // An empty city list makes the missing city, not a duplicate, the reason for the refusal.
        loopUntil(() -> city.getAdapter().getCount() == 0);
        press(d, DialogInterface.BUTTON_POSITIVE);
        loopUntil(() -> texts(main.getWindow().getDecorView()).contains("Şehir seçimi yapmadınız. Lütfen şehir seçimi yapınız."));
        assertEquals(1, count("prayer_regions"));
    }

    @Test
    public void deleteAsksFirst() {
        openPrayerTab();
        press(openAddDialog(), DialogInterface.BUTTON_POSITIVE);
        loopUntil(() -> count("prayer_times") == 30);
        layout();
        rv.getChildAt(0).findViewById(R.id.ivMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the delete item; nothing is deleted before the
        // question is answered.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.m_PrayerRegionDelete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(1, count("prayer_regions"));
        // The negative answer leaves the region in place.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, count("prayer_regions"));

        // The same popup is used again for the second try.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.m_PrayerRegionDelete));
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("prayer_regions"));
        // Deleting a region also removes its stored times.
        assertEquals(0, count("prayer_times"));
        layout();
        // Only the add row remains.
        assertEquals(1, rv.getChildCount());
        assertFalse(texts(rv).contains("İSTANBUL"));
    }
}
