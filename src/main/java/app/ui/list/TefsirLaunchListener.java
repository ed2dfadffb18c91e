/*
 * Opens TefsirActivity for the chosen verse and finishes the current activity. Because currentJuz
 * is cleared, TefsirPagerAdapter.scrollToSavedItem skips the juz verse and can only fall back to
 * currentSurah.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import app.model.AppState;

import com.melletra.ayetbul.activitys.TefsirActivity;

public final class TefsirLaunchListener implements View.OnClickListener {
    public final app.ui.list.TafsirAdapter owner;
    public final app.model.Verse item;

    @Override
    public final void onClick(View view) {
        AppState.currentVerse = this.item;
        AppState.currentJuz = null;
        owner.activity.startActivity(new Intent(owner.activity, TefsirActivity.class));
        owner.activity.finish();
    }

    public TefsirLaunchListener(app.ui.list.TafsirAdapter owner, app.model.Verse verse) {
        this.owner = owner;
        this.item = verse;
    }
}
