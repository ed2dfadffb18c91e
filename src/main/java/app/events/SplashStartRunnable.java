/*
 * Runs the splash start-up: it initializes the database and records how the app was launched in
 * AppState. It then opens the main screen only if every required content table has rows, and
 * otherwise opens the welcome screen. The splash activity finishes afterwards, so Back does not
 * return to it.
 */
package app.events;

import android.content.Intent;
import android.database.DatabaseUtils;

import app.common.SnackbarUtils;
import app.database.AppDataAccess;
import app.model.AppState;
import app.elmelix.util.ErrorLogger;
import com.melletra.ayetbul.activitys.MainActivity;
import com.melletra.ayetbul.activitys.SplashActivity;
import com.melletra.ayetbul.activitys.WelcomeActivity;

public final class SplashStartRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // init database
        AppDataAccess.init(activity);

        // Any failure while ErrorLogger handles the intent is swallowed, so start-up always
        // continues.
        try {
            ErrorLogger.handleIntent(activity.getIntent(), activity);
        } catch (Exception ee) {
            // ignore
        }

        // Both values are reset first, so values from an earlier launch in the same process never
        // carry into this one.
        AppState.launchAction = "";
        AppState.launchExtra = "";

        String action = activity.getIntent().getAction();
        if (action != null && !action.isEmpty())
            AppState.launchAction = action;

        action = activity.getIntent().getStringExtra("action");
        if (action != null && !action.isEmpty())
            AppState.launchExtra = action;

        // favori numaralarina bak
        int wFavorites = activity.getIntent().getIntExtra("wFavorites", 0);
        // A positive favorites number replaces any "action" extra read above. Zero or a missing
        // extra leaves that value as it is.
        if (wFavorites > 0) { // action: favoriler
            AppState.launchExtra = SnackbarUtils.concat("wFavorites,", wFavorites);
        }

        boolean allDownloaded = true;
        // Tables are checked in order, and the first empty one ends the chain. For example, surahs
        // present but no commentators sends the user to WelcomeActivity without querying the
        // remaining three tables.
        if (DatabaseUtils.queryNumEntries(AppState.dao.database, "sureler") <= 0) {
            // no surahs
            allDownloaded = false;
        } else if (DatabaseUtils.queryNumEntries(AppState.dao.database, "mufessirler") <= 0) {
            // no commentators
            allDownloaded = false;
        } else if (DatabaseUtils.queryNumEntries(AppState.dao.database, "tefsirler") <= 0) {
            // no commentaries
            allDownloaded = false;
        } else if (DatabaseUtils.queryNumEntries(AppState.dao.database, "fihrist") <= 0) {
            // no index
            allDownloaded = false;
        } else if (DatabaseUtils.queryNumEntries(AppState.dao.database, "mealler") <= 0) {
            // no meals
            allDownloaded = false;
        }

        Intent intent = new Intent(activity,
                allDownloaded ? MainActivity.class : WelcomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
