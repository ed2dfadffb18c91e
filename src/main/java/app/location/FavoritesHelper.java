/*
 * Saves a favorite row into the favoriler table through the shared AppState.dao database, and
 * shows a short snackbar confirming an add or a removal. Saving does nothing when no dao exists or
 * when the refTip and refId pair is already stored.
 */
package app.location;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;

import app.database.AppDataAccess;
import app.model.AppState;
import app.elmelix.util.AppUtils;
import app.common.SnackbarUtils;

public class FavoritesHelper {

    public void saveFavorite(Context context, String refTip, String refId, String grupAdi, String grupAck) {
        if (AppState.dao == null) return;
        if (!AppState.dao.hasFavorite(refTip, refId)) {
            // An empty group name falls back to the localized no-selection text with an empty
            // description. A null grupAdi would throw here.
            if (grupAdi.isEmpty() ) {
                grupAdi = context.getString(R.string.no_selected_item);
                grupAck = "";
            }
            String date = AppUtils.getTodayString();
            AppDataAccess dao = AppState.dao;
            SQLiteStatement statement = dao.database.compileStatement("INSERT INTO favoriler (refTip,refId,grupAdi,grupAck,tarih) VALUES (?, ?, ?, ?, ?)");
            dao.database.beginTransaction();
            try {
                statement.bindString(1, refTip);
                statement.bindString(2, refId);
                statement.bindString(3, grupAdi);
                statement.bindString(4, grupAck);
                statement.bindString(5, date);
                statement.execute();
                // Reached only when execute succeeds. Otherwise endTransaction in the finally
                // block rolls the insert back, and the statement is closed either way.
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                statement.close();
            }
        }

    }

    public final void showFavoriteSnackbar(View view, boolean added) {
        String text = view.getContext().getString(R.string.added_saved_items);
        SnackbarUtils.showSnackbar(view, R.string.ok, view,
                !added ? view.getContext().getString(R.string.removed_saved_items) : text, Snackbar.LENGTH_SHORT);
    }
}
