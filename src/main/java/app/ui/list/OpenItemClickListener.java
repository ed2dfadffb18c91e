/*
 * Opens the content a notification-history entry refers to. Reminder type 0 loads the meal and its
 * surah into AppState and starts MealActivity. Type 1 starts Names99Activity with the reference
 * id, and any other type does nothing.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import app.model.AppState;
import app.model.Juz;
import app.model.Verse;

import com.melletra.ayetbul.activitys.MealActivity;
import com.melletra.ayetbul.activitys.Names99Activity;

import java.util.Objects;

public final class OpenItemClickListener
implements View.OnClickListener {
    public final NotificationHistoryAdapter owner;
    public final NotificationHistoryAdapter.NotificationViewHolder holder;

    public OpenItemClickListener(NotificationHistoryAdapter notificationHistoryAdapter, NotificationHistoryAdapter.NotificationViewHolder notificationViewHolder) {
        this.owner = notificationHistoryAdapter;
        this.holder = notificationViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(owner);
        int type = holder.reminder.type;
        if (type == 0) {
            Juz juz = AppState.dao.findMealById(String.valueOf(holder.entry.refId));
            // A missing meal or surah stops the method before AppState changes, so the shared
            // current selection is never half-updated.
            if (juz == null) return;
            Verse verse = AppState.dao.findSureById(String.valueOf(juz.surahId));
            if (verse == null) return;
            // The selection is passed through AppState, and this intent carries no extras.
            AppState.currentVerse = verse;
            AppState.currentJuz = juz;
            Intent intent = new Intent(owner.activity, MealActivity.class);
            owner.activity.startActivity(intent);
            return;
        }
        if (type != 1) return;
        Intent intent = new Intent(owner.activity, Names99Activity.class);
        // The reference id travels as a string extra keyed "id".
        intent.putExtra("id", String.valueOf(holder.entry.refId));
        owner.activity.startActivity(intent);
    }
}
