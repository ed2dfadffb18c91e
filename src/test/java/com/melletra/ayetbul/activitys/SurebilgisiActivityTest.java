/*
 * Tests for the surah info screen opened from a verse's menu: it shows the surah's description,
 * and its search marks each match with a background colour span and shows a result count. marked()
 * runs a query and returns the marked text pieces so the tests can compare them.
 */
package com.melletra.ayetbul.activitys;

import static com.melletra.ayetbul.activitys.MealActivityTest.menu;
import static com.melletra.ayetbul.activitys.MealActivityTest.openSurah;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurebilgisiActivityTest extends AppTestSupport {

    @Test
    public void aVersesInfoShowsItsSurahAndTheSearchCountsAndMarksTheMatches() {
        menu(openSurah("Fatiha").pagerAdapter.recyclerView, "Övgü, âlemlerin", R.id.m_Info);
        SurebilgisiActivity info = (SurebilgisiActivity) next();
        // The description of the verse's surah, Fatiha here.
        assertEquals("Açılış; Kur'an'ın ilk suresi, her namazda okunur.", info.sureTextView.getText().toString());

        // The upper-case query marks the lower-case word, so matching ignores case, and the count
        // line reports one result.
        assertEquals(Arrays.asList("namaz"), marked(info, "NAMAZ"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("1 sonuç bulundu."));

        // A query with no match leaves no span and shows the no-result message.
        assertEquals(Arrays.asList(), marked(info, "oruç"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("Sonuç bulunamadı."));
    }

    @Test
    public void aDottedCapitalIBeforeTheMatchLeavesTheMarkOnIt() {
        // outside Turkish "İ" lower-cases to two characters, so the lower-cased text is one longer than the shown one
        menu(openSurah("İhlas").pagerAdapter.recyclerView, "De ki", R.id.m_Info);
        SurebilgisiActivity info = (SurebilgisiActivity) next();
        // The mark must cover exactly "sure"; an offset taken from the longer lower-cased text
        // would shift it by one character.
        assertEquals(Arrays.asList("sure"), marked(info, "sure"));
    }

    /** Searches the surah's text on the screen and returns the parts it marks. */
    static List<String> marked(SurebilgisiActivity info, String query) {
        info.searchMenuItem.expandActionView();
        info.searchView.setQuery(query, false);
        // Idled so the filtering and span setting posted to the main looper run before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Spanned text = (Spanned) info.sureTextView.getText();
        List<String> marks = new ArrayList<>();
        // Collects the text under every background span across the whole text, in the order
        // getSpans returns them.
        for (BackgroundColorSpan mark : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            marks.add(text.subSequence(text.getSpanStart(mark), text.getSpanEnd(mark)).toString());
        }
        return marks;
    }
}
