/*
 * Opens the religious-days dialog from the navigation drawer after a first start and checks this
 * year's list. The RecyclerView is measured and laid out by hand with a very tall height limit, so
 * every adapter item is bound as a child at the same time. The loop can then compare each view
 * holder's DatedEntry with the row's text views. Every row must fall in the current year, never go
 * back in date, and show its title, a locale-formatted date and a day count from today. Finally,
 * the first row's Wikipedia button must start an ACTION_VIEW intent for a Turkish Wikipedia page.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.DatedEntry;
import com.google.android.material.navigation.NavigationView;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MainActivity;
import com.melletra.ayetbul.activitys.StartFlowTest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReligiousDayListTest extends AppTestSupport {

    @Test
    public void theDrawerListsThisYearsDaysInDateOrderWithTheDaysLeft() {
        Activity main = StartFlowTest.firstStart();
        ((MainActivity) main).onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_religious_days));
        // Idling runs the drawer item handler so the dialog is showing when ShadowDialog returns
        // it as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(2131362371); // first tab: this year
        // The width is exactly 1080 and the height is at most 60000 px. The bound is large enough
        // for the list to wrap all its rows, which the child-count check below depends on.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());

        LocalDate today = LocalDate.now();
        int rows = rv.getAdapter().getItemCount();
        // Equal adapter and child counts mean no row was left unbound outside the laid-out area.
        assertTrue(rows >= 15);
        assertEquals(rows, rv.getChildCount());
        // previous starts at January 1, so the first row only has to be within the year. Each
        // later row must be on or after the row before it, so equal dates are allowed.
        LocalDate previous = LocalDate.of(today.getYear(), 1, 1);
        String kurban = null;
        for (int i = 0; i < rows; i++) {
            View row = rv.getChildAt(i);
            DatedEntry day = ((app.ui.list.ReligiousDayAdapter.ReligiousDayViewHolder) rv.getChildViewHolder(row)).day;
            // The Date is converted in the system zone, the same zone SimpleDateFormat uses for
            // the row text below.
            LocalDate date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            assertEquals(today.getYear(), date.getYear());
            assertTrue(!date.isBefore(previous));
            previous = date;
            assertEquals(day.title, ((TextView) row.findViewById(R.id.tvReligiousDayName)).getText().toString());
            assertEquals(new SimpleDateFormat("d MMMM EEEE", Locale.getDefault()).format(day.date), ((TextView) row.findViewById(R.id.tvReligiousDayDate)).getText().toString());
            // The count is the signed difference in days. A day already past shows a negative
            // number: a date three days before today gives "-3 Gün".
            assertEquals(ChronoUnit.DAYS.between(today, date) + " Gün", ((TextView) row.findViewById(R.id.tvReligiousDayCount)).getText().toString());
            // The first day of Kurban Bayramı is remembered for the year-dependent check after the
            // loop.
            if (day.title.equals("Kurban Bayramı (1. Gün)")) {
                kurban = date.toString();
            }
        }
        // Kurban Bayramı (10 Zilhicce) as Diyanet announced it
        assertEquals(today.getYear() == 2025 ? "2025-06-06" : today.getYear() == 2026 ? "2026-05-27" : "2027-05-16", kurban);

        rv.getChildAt(0).findViewById(R.id.btnWikipedia).performClick();
        // The button's intent is read from the application shadow's queue of started activities.
        Intent wiki = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wiki.getAction());
        assertTrue(wiki.getDataString().startsWith("https://tr.wikipedia.org/wiki/"));
    }
}
