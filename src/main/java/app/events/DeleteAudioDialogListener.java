/*
 * Confirmation handler that removes downloaded audio for every item in the download screen's
 * adapter. It cancels running downloads, then for each verse deletes both the surah recitation
 * file and the meal file. Both paths are built from their AppState directory, the surah number and
 * an .mp3 suffix. It finally refreshes the list.
 */
package app.events;

import android.content.DialogInterface;

import app.elmelix.util.AppUtils;
import app.common.SnackbarUtils;
import app.model.AppState;
import app.model.Verse;
import com.melletra.ayetbul.activitys.SuredownActivity;

import java.io.File;
import java.util.List;

public final class DeleteAudioDialogListener implements DialogInterface.OnClickListener {

    public final SuredownActivity activity;

    public DeleteAudioDialogListener(SuredownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List<Verse> verses = activity.sureAdapter.items;
        // With a null or empty list nothing is cancelled, deleted or refreshed.
        if (verses != null && verses.size() > 0) {
            // Cancelling first keeps downloads from running while their files are being deleted.
            activity.cancelDownloads();
            for (int i = 0; i < verses.size(); i++) {
                Verse verse = verses.get(i);
                String surePath = SnackbarUtils.concat(new StringBuilder().append(AppState.surahSoundDir), verse.surahNo, ".mp3");
                if (AppUtils.fileExists(surePath)) {
                    // The delete result is ignored; a file that cannot be removed is simply left
                    // in place.
                    new File(surePath).delete();
                }
                String mealPath = SnackbarUtils.concat(new StringBuilder().append(AppState.mealSoundDir), verse.surahNo, ".mp3");
                if (AppUtils.fileExists(mealPath)) {
                    new File(mealPath).delete();
                }
            }
            activity.sureAdapter.notifyDataSetChanged();
        }
    }
}
