package com.melletra.ayetbul;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.melletra.ayetbul.activitys.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the server stand-in answers, the app runs under Robolectric from its launcher,
 * and each screen's texts are printed. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {
    @Test
    public void start() {
        launch(null);
        Activity screen = next();
        show(screen);
        // Only a first run shows the welcome screen. Its update button leads to a screen whose
        // dialog's OK opens the next one.
        if (screen instanceof WelcomeActivity) {
            screen.findViewById(R.id.btnUpdateWA).performClick();
            show(screen = next());
            // The dialog appears after background work, so the loop waits until it is showing.
            loopUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== dialog\n" + texts(dialog.getWindow().getDecorView()));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            show(next());
        }
    }

    /**
     * Each screen's texts are printed under a "== SimpleClassName" header.
     */
    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + texts(screen.getWindow().getDecorView()));
    }
}
