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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurebilgisiActivityTest extends AppTestSupport {

    @Test
    public void aVersesInfoShowsItsSurahAndTheSearchCountsAndMarksTheMatches() {
        menu(openSurah("Fatiha").pagerAdapter.recyclerView, "Övgü, âlemlerin", R.id.m_Info);
        SurebilgisiActivity info = (SurebilgisiActivity) next();
        assertEquals("Açılış; Kur'an'ın ilk suresi, her namazda okunur.", info.sureTextView.getText().toString());

        info.searchMenuItem.expandActionView();
        info.searchView.setQuery("NAMAZ", false);
        shadowOf(Looper.getMainLooper()).idle();
        Spanned text = (Spanned) info.sureTextView.getText();
        BackgroundColorSpan[] marks = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("namaz", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
        assertTrue(texts(info.getWindow().getDecorView()).contains("1 sonuç bulundu."));

        info.searchView.setQuery("oruç", false);
        shadowOf(Looper.getMainLooper()).idle();
        text = (Spanned) info.sureTextView.getText();
        assertEquals(0, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
        assertTrue(texts(info.getWindow().getDecorView()).contains("Sonuç bulunamadı."));
    }

    @Test
    public void aDottedCapitalIBeforeTheMatchLeavesTheMarkOnIt() {
        // outside Turkish "İ" lower-cases to two characters, so the lower-cased text is one longer than the shown one
        menu(openSurah("İhlas").pagerAdapter.recyclerView, "De ki", R.id.m_Info);
        SurebilgisiActivity info = (SurebilgisiActivity) next();
        info.searchMenuItem.expandActionView();
        info.searchView.setQuery("sure", false);
        shadowOf(Looper.getMainLooper()).idle();
        Spanned text = (Spanned) info.sureTextView.getText();
        BackgroundColorSpan[] marks = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("sure", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
    }
}
