/*
 * Handles the download button on a SureDownAdapter row for a surah's meal audio. If no file exists
 * at soundPath, it either starts a download through the adapter or, when there is no connection,
 * shows a no-internet alert. If the file already exists, it asks for confirmation and hands
 * soundPath to DeleteMealSoundClickListener when the user answers yes.
 */
package app.ui.list;

import android.view.View;

import app.elmelix.util.AppUtils;
import app.location.PlayerUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.melletra.ayetbul.R;

import app.common.SnackbarUtils;

public final class MealSoundDownloadClickListener implements View.OnClickListener {
    public final app.ui.list.SureDownAdapter owner;
    public final app.ui.list.SureDownAdapter.SureDownViewHolder holder;
    public final java.lang.String soundPath;

    @Override
    public final void onClick(View view) {
        // Builds the download's file name from the row's surah number and ".mp3" through
        // SnackbarUtils.concat.
        java.lang.String soundFileName = SnackbarUtils.concat(new StringBuilder(), holder.item.surahNo, ".mp3");
        if (!AppUtils.fileExists(soundPath)) {
            if (AppUtils.hasInternetConnection(owner.activity)) {
                // Swaps the button for a progress bar before the download starts, so the row shows
                // it is busy and the hidden button can't be tapped again.
                holder.mealDownloadButton.setVisibility(View.GONE);
                holder.mealProgressBar.setVisibility(View.VISIBLE);
                // Marks this row as the active download with "1," followed by the item id, e.g. id
                // 12 gives "1,12".
                owner.activeKey = "1," + holder.item.id;
                owner.startDownload(PlayerUtils.getMealSoundUrl(holder.item.surahNo), soundFileName, owner, 1);
            } else {
                // The alert uses the focused view's context when one exists and falls back to the
                // activity otherwise.
                View currentFocus = owner.activity.getCurrentFocus();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(currentFocus != null ? currentFocus.getContext() : owner.activity,
                        R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                builder.setTitle(R.string.no_internet_connection_title);
                builder.setIcon(R.drawable.warning_24);
                SnackbarUtils.showAlert(builder, R.string.ok, null, R.string.internet_connection_required);
            }
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner.activity,
                    R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.setTitle("Onay");
            builder.setIcon(R.drawable.warning_24);
            builder.setNegativeButton(owner.activity.getString(R.string.no), null);
            builder.setPositiveButton(owner.activity.getString(R.string.yes), new DeleteMealSoundClickListener(owner, soundPath));
            builder.setMessage(R.string.sure_sound_already_downloaded);
            builder.create().show();
        }
    }

    public MealSoundDownloadClickListener(app.ui.list.SureDownAdapter owner, app.ui.list.SureDownAdapter.SureDownViewHolder holder, java.lang.String soundPath) {
        this.owner = owner;
        this.holder = holder;
        this.soundPath = soundPath;
    }
}
