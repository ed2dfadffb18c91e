/*
 * Handles the clear-history button in SettingsActivity by asking for confirmation before clearing.
 * Only the yes button acts, through the shared ClearSearchHistoryListener.INSTANCE. Unlike
 * clearing all app data, it needs no internet check.
 */
package app.events;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.SettingsActivity;

import app.location.ClearSearchHistoryListener;

public final class ClearSearchHistoryClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ClearSearchHistoryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        dialog.setTitle("Onay");
        dialog.setIcon(R.drawable.warning_24);
        // A null listener means "no" only closes the dialog and leaves the history as it is.
        dialog.setNegativeButton(R.string.no, null);
        dialog.setPositiveButton(R.string.yes, ClearSearchHistoryListener.INSTANCE);
        dialog.setMessage("Program da ki arama geçmişiniz silinecek.\n\nİşleme devam edilsin mi?");
        dialog.create().show();
    }
}
