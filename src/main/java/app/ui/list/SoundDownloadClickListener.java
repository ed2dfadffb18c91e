/*
 * Handles a tap on a surah's download button. If the sound file at soundPath is absent and the
 * device is online, it swaps the button for a progress bar, records the row in the adapter's
 * activeKey and starts the download through the adapter. Offline, it shows a no-internet alert
 * instead. If the file already exists, it shows a yes/no confirmation whose yes button is a
 * DeleteFileClickListener for soundPath.
 */
package app.ui.list;

import android.view.View;

import app.elmelix.util.AppUtils;
import app.common.SnackbarUtils;
import app.location.PlayerUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

import java.util.Objects;

public final class SoundDownloadClickListener
implements View.OnClickListener {
    public final SureDownAdapter owner;
    public final SureDownAdapter.SureDownViewHolder holder;
    public final String soundPath;

    public SoundDownloadClickListener(SureDownAdapter sureDownAdapter, SureDownAdapter.SureDownViewHolder sureDownViewHolder, String soundPath) {
        this.owner = sureDownAdapter;
        this.holder = sureDownViewHolder;
        this.soundPath = soundPath;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.owner);
        // The target file name is the surah number plus ".mp3"; for example, surahNo 2 gives
        // "2.mp3".
        String soundFileName = SnackbarUtils.concat(new StringBuilder(), this.holder.item.surahNo, ".mp3");
        if (!AppUtils.fileExists(this.soundPath)) {
            if (AppUtils.hasInternetConnection(this.owner.activity)) {
                this.holder.downloadButton.setVisibility(View.GONE);
                this.holder.progressBar.setVisibility(View.VISIBLE);
                // activeKey takes the form "type,id"; the leading 0 matches the type argument
                // passed to startDownload just below.
                this.owner.activeKey = "0," + this.holder.item.id;
                this.owner.startDownload(PlayerUtils.getSurahSoundUrl(this.holder.item.surahNo), soundFileName, this.owner, 0);
            } else {
                // The alert uses the focused view's context when one exists and falls back to the
                // activity otherwise.
                View currentFocus = this.owner.activity.getCurrentFocus();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(currentFocus != null ? currentFocus.getContext() : this.owner.activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                builder.setTitle(R.string.no_internet_connection_title);
                builder.setIcon(R.drawable.warning_24);
                SnackbarUtils.showAlert(builder, R.string.ok, null, R.string.internet_connection_required);
            }
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.owner.activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.setTitle("Onay");
            builder.setIcon(R.drawable.warning_24);
            builder.setNegativeButton(this.owner.activity.getString(R.string.no), null);
            // Only the positive button acts; the negative button has a null listener and only
            // dismisses.
            builder.setPositiveButton(this.owner.activity.getString(R.string.yes), new DeleteFileClickListener(this.owner, this.soundPath));
            builder.setMessage(R.string.sure_sound_already_downloaded);
            builder.create().show();
        }
    }
}
