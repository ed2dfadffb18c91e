/*
 * Checks the topic index tab from start to finish. After the first-start flow, the test adds one
 * extra translation row and opens the third tab. It then reads the index rows and section headers
 * through the list's item decoration, expands one topic and waits for the topic's nested verse
 * list. It taps the verse to open the reading screen and finally collapses the topic again. After
 * each UI action the test idles the main looper, so posted layout and animation work runs before
 * the assertions read views.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AppState;
import app.model.Juz;
import app.widget.RecyclerAdapterHelper;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MainActivity;
import com.melletra.ayetbul.activitys.MealActivity;
import com.melletra.ayetbul.activitys.StartFlowTest;
import java.time.Duration;
import net.cachapa.expandablelayout.ExpandableLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest extends AppTestSupport {

    @Test
    public void aTopicExpandsToTheVerseTheIndexNamesAndTappingItOpensTheReadingScreenThere() {
        StartFlowTest.firstStart();
        // a meal of Bakara 13 stored ahead of the others: the index's "Bakara 3" must not find it
        AppState.dao.database.execSQL("INSERT INTO mealler (rowid,id,sureId,mufessirId,ayetNo,sayfaNo,meal,mealAck)"
                + " VALUES (0,99,2,1,'13','3','On üçüncü ayet.','')");
        // bakara3.text is the expected verse text for the final assertion, read through the same
        // dao with an exact ayetNo='3' match.
        Juz bakara3 = AppState.dao.queryMeals("sureId=2 AND mufessirId=1 AND ayetNo='3'", null, "").get(0);
        launch(null);
        MainActivity main = (MainActivity) next();
        // Tab 2 holds the index, and idling lets the pager create the fragment and lay out its
        // list.
        main.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView index = main.findViewById(R.id.rvFihristFF);
        // The first item decoration is cast to RecyclerAdapterHelper to reach its header logic.
        // The assertions expect no new header at position 1 and the header text "İ" at position 6.
        RecyclerAdapterHelper headers = (RecyclerAdapterHelper) index.getItemDecorationAt(0);
        assertEquals("Allah'ın birliği\nAhiret\n", texts(index.getChildAt(0)) + texts(index.getChildAt(1)));
        assertFalse(headers.hasNewHeader(1, false));
        assertEquals("İ\n", texts(headers.headers.getHeaderView(index, 6)));

        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled and idled first.
        index.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        View topic = index.findViewHolderForAdapterPosition(6).itemView;
        topic.performClick();
        RecyclerView verses = topic.findViewById(R.id.rvFihristSubItemsFF);
        // The nested verse list gets its adapter only after the click, so loopUntil drives the
        // looper until it appears. One more second of idle time lets the expansion finish, so
        // texts() sees the verse rows as visible.
        loopUntil(() -> verses.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("İman\nBakara Suresi, 3. ayet\n" + bakara3.text + "\n", texts(topic));

        // Tapping the first verse row starts the reading screen, and next() launches it with the
        // verse chosen in AppState.
        verses.getChildAt(0).performClick();
        MealActivity meal = (MealActivity) next();
        assertEquals("Bakara", AppState.currentVerse.surahName);
        assertTrue(texts(meal.pagerAdapter.recyclerView).contains(bakara3.text));

        // A second tap on the same topic collapses its ExpandableLayout once the second of idle
        // time has passed.
        topic.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(((ExpandableLayout) topic.findViewById(R.id.expandLRVI)).isExpanded());
    }
}
