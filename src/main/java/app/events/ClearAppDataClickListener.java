/*
 * Handles the clear-data button in SettingsActivity. With an internet connection it shows a
 * confirmation dialog whose yes button runs ClearDataDialogListener. Without one, it shows an
 * alert saying a connection is required.
 */
package app.events;

import android.view.View;
import android.widget.Button;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.SettingsActivity;

import app.common.SnackbarUtils;
import app.elmelix.util.AppUtils;

public final class ClearAppDataClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Button button;

    public ClearAppDataClickListener(SettingsActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The connection check comes first, so the clearing path cannot be reached offline.
        if (AppUtils.hasInternetConnection(activity)) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            dialog.setTitle("Onay");
            dialog.setIcon(R.drawable.warning_24);
            // A null listener on "no" just dismisses the dialog, and nothing is cleared.
            dialog.setNegativeButton(R.string.no, null);
            dialog.setPositiveButton(R.string.yes, new ClearDataDialogListener(activity));
            dialog.setMessage("Program da ki bütün verileriniz silinecek. İşleme devam edilsin mi?\n\nİşlem sonrası program kapanacak. Veritabanı güncellemesi için programı yeniden açınız.");
            dialog.create().show();

            // This early return keeps the no-internet alert from also appearing after the
            // confirmation dialog.
            return;
        }

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(button.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        dialog.setTitle(R.string.no_internet_connection_title);
        dialog.setIcon(R.drawable.warning_24);

        // SnackbarUtils.showAlert finishes this builder, adding the OK label and the
        // connection-required message resource.
        SnackbarUtils.showAlert(dialog, R.string.ok, null, R.string.internet_connection_required);
    }
}
