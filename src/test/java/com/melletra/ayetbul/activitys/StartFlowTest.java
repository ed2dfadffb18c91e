/*
 * Tests for the first start: the welcome screen's button starts the content update, the update
 * screen asks which commentators to fetch, and the main screen opens once the content is stored.
 * firstStart() is shared by the other test classes as their entry to the app. The remaining tests
 * cover a server that cannot be reached, cancelling the update, and confirming the dialog with no
 * commentator checked.
 */
package com.melletra.ayetbul.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AppState;
import com.melletra.ayetbul.AppTestSupport;
import com.melletra.ayetbul.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AppTestSupport {

    /** Launcher -> welcome (token) -> update steps with the commentator dialog -> main screen. */
    public static Activity firstStart() {
        Activity welcome = launchAndNext();
        assertTrue(welcome instanceof WelcomeActivity);
        welcome.findViewById(R.id.btnUpdateWA).performClick();
        Activity update = next();
        assertTrue(update instanceof UpdateActivity);
        // The commentator dialog is shown some time after the update screen starts, so the test
        // waits until it is visible before confirming.
        loopUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return next();
    }

    static Activity launchAndNext() {
        // Starts the launcher with no intent; next() returns the screen the launcher starts in
        // turn.
        launch(null);
        return next();
    }

    @Test
    public void firstStartDownloadsTheContentAndOpensTheMainScreen() {
        Activity main = firstStart();
        assertTrue(main instanceof MainActivity);
        // The served content holds three surahs.
        assertEquals(3, DatabaseUtils.queryNumEntries(AppState.dao.database, "sureler"));
        long active = DatabaseUtils.queryNumEntries(AppState.dao.database, "mufessirler", "active=1");
        assertTrue(active > 0);
        // Every stored translation must belong to an active commentator: the count filtered by
        // active commentators equals the full count.
        assertEquals(DatabaseUtils.queryNumEntries(AppState.dao.database, "mealler", "mufessirId in (select id from mufessirler where active=1)"),
                DatabaseUtils.queryNumEntries(AppState.dao.database, "mealler"));
        assertTrue(DatabaseUtils.queryNumEntries(AppState.dao.database, "mealler") > 0);
        // Two reminders are seeded by the first start.
        assertEquals(2, DatabaseUtils.queryNumEntries(AppState.dao.database, "notifications"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Fatiha"));

        // a second start goes straight to the main screen
        assertTrue(launchAndNext() instanceof MainActivity);
    }

    @Test
    public void unreachableServerShowsTheErrorAndBringsTheButtonBack() {
        // The server is stopped and dropped, so the welcome screen's request fails.
        server.stop();
        server = null;
        Activity welcome = launchAndNext();
        View button = welcome.findViewById(R.id.btnUpdateWA);
        button.performClick();
        // The button is hidden while the request runs and must come back once it fails.
        loopUntil(() -> button.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(welcome.getString(R.string.error_msg1)));
    }

    @Test
    public void cancelStopsTheDownloadAndLeavesNoContent() throws Exception {
        launchAndNext().findViewById(R.id.btnUpdateWA).performClick();
        Activity update = next();
        update.findViewById(R.id.btnCancelUA).performClick();
        // About one second in all, twenty passes of 50 ms, with the looper idled on each pass so
        // that work the cancel posts back can finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(update.isFinishing());
        assertEquals(0, DatabaseUtils.queryNumEntries(AppState.dao.database, "sureler"));
        // With no surahs stored, the next launch leads to the welcome screen again.
        assertTrue(launchAndNext() instanceof WelcomeActivity);
    }

    @Test
    public void noCommentatorCheckedKeepsTheDialogUp() {
        Activity welcome = launchAndNext();
        welcome.findViewById(R.id.btnUpdateWA).performClick();
        next();
        loopUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rvMufessir);
        // Each checked row is unchecked by clicking it; only rows currently laid out are visited.
        for (int i = 0; i < rv.getChildCount(); i++) {
            CheckBox box = rv.getChildAt(i).findViewById(R.id.chMufessir);
            if (box.isChecked()) {
                rv.getChildAt(i).performClick();
            }
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With nothing checked the confirmation must leave a dialog showing and store no
        // translation.
        loopUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, DatabaseUtils.queryNumEntries(AppState.dao.database, "mealler"));
    }
}
