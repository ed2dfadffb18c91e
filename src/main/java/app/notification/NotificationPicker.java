/*
 * Picks a random entry from AppUtils.getDivineNames, skipping names whose ids already appear in
 * the history of type-1 reminders. Once every name has been used, it clears that history so the
 * cycle starts again.
 */
package app.notification;

import android.database.Cursor;

import app.model.AppState;
import app.model.Note;
import app.elmelix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationPicker {

    public Note pickRandomNotification() {

        Note notification = null;

        // Collects the refId of every history row that belongs to a type-1 reminder.
        Cursor cursor = AppState.dao.database.rawQuery("SELECT B.refId FROM notifications A " +
                " INNER JOIN notification_history B ON(A.id=B.hId) " +
                " WHERE A.type=1 ORDER BY B.refId ASC", null);

        cursor.moveToFirst();

        ArrayList<Integer> recentItems = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {

            recentItems.add(cursor.getInt(0));

            cursor.moveToNext();

        }

        cursor.close();

        List<Note> divineNames = AppUtils.getDivineNames();

        // Each recent id removes at most one matching name, because the inner loop stops at the
        // first match.
        for (int id : recentItems) {

            for (int i = 0; i < divineNames.size(); i++) {

                if (divineNames.get(i).id == id) {

                    divineNames.remove(i);

                    break;

                }

            }

        }

        // When every name has been used, the full list is loaded again and the type-1 history is
        // deleted.
        if (divineNames.size() == 0) {

            divineNames = AppUtils.getDivineNames();

            AppState.dao.database.execSQL("DELETE FROM notification_history " +
                    " WHERE hId IN (SELECT id FROM notifications WHERE type=1)");

        }

        int length = divineNames.size();

        int index = (int) (Math.random() * length);

        // This check returns null when the list is empty, since the index is then 0 and the size
        // is 0.
        if (index < divineNames.size()) {

            notification = divineNames.get(index);

        }

        return notification;
    }

}
