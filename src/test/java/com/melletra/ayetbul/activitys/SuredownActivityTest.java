package com.melletra.ayetbul.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AppState;
import app.model.Verse;
import app.ui.list.SureDownAdapter.SureDownViewHolder;
import com.google.android.material.navigation.NavigationView;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuredownActivityTest extends AppTestSupport {

    /** First start, then the drawer item: the screen it starts. */
    static Activity openFromDrawer(int itemId) {
        MainActivity main = (MainActivity) StartFlowTest.firstStart();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return next();
    }

    static SureDownViewHolder row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 470);
        return (SureDownViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    static File player(String dir, Verse verse) {
        return new File(dir + verse.surahNo + ".mp3");
    }

    @Test
    public void downloadingOneRecitationStoresItWhereThePlayerReadsAndShowsItDone() throws Exception {
        SuredownActivity screen = (SuredownActivity) openFromDrawer(R.id.nav_suredown);
        RecyclerView rv = screen.findViewById(R.id.rvSureDown);
        assertEquals(3, rv.getAdapter().getItemCount());
        SureDownViewHolder first = row(rv, 0);
        File file = player(AppState.prayerDate, first.item);
        first.downloadButton.performClick();
        loopUntil(() -> screen.sureAdapter.activeKey.isEmpty() && file.exists());
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/recitation.mp3").toPath()), Files.readAllBytes(file.toPath()));
        first = row(rv, 0);
        assertEquals(View.GONE, first.progressBar.getVisibility());
        assertEquals(R.drawable.done_24, shadowOf(first.downloadButton.getDrawable()).getCreatedFromResId());
        assertFalse(player(AppState.prayerCity, first.item).exists());
    }

    @Test
    public void downloadAllFetchesEveryListedSurahAndRemoveAllDeletesThem() {
        SuredownActivity screen = (SuredownActivity) openFromDrawer(R.id.nav_suredown);
        shadowOf(screen).clickMenuItem(R.id.m_suredown_downall);
        loopUntil(() -> screen.getString(R.string.download_completed).equals(ShadowToast.getTextOfLatestToast()));
        for (Verse v : screen.sureAdapter.items) {
            assertTrue(player(AppState.prayerDate, v).exists() && player(AppState.prayerCity, v).exists());
        }
        shadowOf(screen).clickMenuItem(R.id.m_suredown_removeall);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loopUntil(() -> true);
        for (Verse v : screen.sureAdapter.items) {
            assertFalse(player(AppState.prayerDate, v).exists() || player(AppState.prayerCity, v).exists());
        }
    }

    @Test
    public void withoutAConnectionADialogSaysSo() {
        SuredownActivity screen = (SuredownActivity) openFromDrawer(R.id.nav_suredown);
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(screen.findViewById(R.id.rvSureDown), 0).mealDownloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(screen.getString(R.string.internet_connection_required)));
    }
}
