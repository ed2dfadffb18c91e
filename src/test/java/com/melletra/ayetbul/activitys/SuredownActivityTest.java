/*
 * Tests for the screen that downloads surah recitations and translation audio, and the shared
 * helpers used by the other test classes. drawer and open reach screens from the main screen's
 * navigation menu; row lays a list out at a fixed size and returns a view holder; file builds the
 * path the player reads a surah's audio from. The tests compare the downloaded files with the stub
 * the server serves, and check download all, remove all and the no-connection dialog.
 */
package com.melletra.ayetbul.activitys;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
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

    /** Taps a drawer item; open() also starts the screen it starts. */
    static void drawer(Activity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Taps the drawer item, then returns the activity it started.
     */
    static Activity open(Activity main, int itemId) {
        drawer(main, itemId);
        return next();
    }

    @SuppressWarnings("unchecked")
    static <T> T row(RecyclerView rv, int position) {
        // Measures and lays the list out at 320 by 470 pixels so it creates holders; positions
        // outside that area give null.
        rv.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(470, EXACTLY));
        rv.layout(0, 0, 320, 470);
        return (T) rv.findViewHolderForAdapterPosition(position);
    }

    static File file(String dir, Verse verse) {
        // Joins the directory and the surah number as text, so dir must end with a separator;
        // surah 1 becomes dir + "1.mp3".
        return new File(dir + verse.surahNo + ".mp3");
    }

    @Test
    public void downloadingOneRecitationStoresItWhereThePlayerReadsAndShowsItDone() throws Exception {
        SuredownActivity screen = (SuredownActivity) open(StartFlowTest.firstStart(), R.id.nav_suredown);
        RecyclerView rv = screen.findViewById(R.id.rvSureDown);
        SureDownViewHolder first = row(rv, 0);
        File file = file(AppState.surahSoundDir, first.item);
        first.downloadButton.performClick();
        // Done once no download key is active and the file exists.
        loopUntil(() -> screen.sureAdapter.activeKey.isEmpty() && file.exists());
        // The stored file must match the stub served by the test server byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/recitation.mp3").toPath()), Files.readAllBytes(file.toPath()));
        // The holder is fetched again after layout so the check sees the rebound row showing the
        // done icon.
        assertEquals(R.drawable.done_24, shadowOf(((SureDownViewHolder) row(rv, 0)).downloadButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadAllFetchesEveryListedSurahAndRemoveAllDeletesThem() {
        SuredownActivity screen = (SuredownActivity) open(StartFlowTest.firstStart(), R.id.nav_suredown);
        shadowOf(screen).clickMenuItem(R.id.m_suredown_downall);
        // Polls until the completion toast appears.
        loopUntil(() -> screen.getString(R.string.download_completed).equals(ShadowToast.getTextOfLatestToast()));
        for (Verse v : screen.sureAdapter.items) {
            // Both the recitation and the translation audio of every listed surah must exist.
            assertTrue(file(AppState.surahSoundDir, v).exists() && file(AppState.mealSoundDir, v).exists());
        }
        shadowOf(screen).clickMenuItem(R.id.m_suredown_removeall);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loopUntil(() -> true);
        for (Verse v : screen.sureAdapter.items) {
            assertFalse(file(AppState.surahSoundDir, v).exists() || file(AppState.mealSoundDir, v).exists());
        }
    }

    @Test
    public void withoutAConnectionADialogSaysSo() {
        SuredownActivity screen = (SuredownActivity) open(StartFlowTest.firstStart(), R.id.nav_suredown);
        // With no active network, a download click must show the connection dialog.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((SureDownViewHolder) row(screen.findViewById(R.id.rvSureDown), 0)).mealDownloadButton.performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.internet_connection_required)));
    }
}
