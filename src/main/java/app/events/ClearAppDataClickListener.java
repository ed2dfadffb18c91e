package app.events;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.SettingsActivity;

import app.elmelix.util.AppUtils;
import c.a.a.a.a_2;
import c.b.b.c.o.b_2;

public final class ClearAppDataClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Button button;

    public ClearAppDataClickListener(SettingsActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        final View button = this.button;

        if (AppUtils.hasInternetConnection(activity)) {
            b_2 dialog = new b_2(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            AlertController.b_2 params = dialog.a;
            params.e = "Onay";
            params.c = R.drawable.warning_24;
            dialog.d(R.string.no, null);
            dialog.f(R.string.yes, new ClearDataDialogListener(activity));
            dialog.a.g = "Program da ki bütün verileriniz silinecek. İşleme devam edilsin mi?\n\nİşlem sonrası program kapanacak. Veritabanı güncellemesi için programı yeniden açınız.";
            dialog.a().show();

            return;
        }

        b_2 dialog = new b_2(button.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        dialog.h(R.string.no_internet_connection_title);
        dialog.a.c = R.drawable.warning_24;

        a_2.v(dialog, R.string.ok, null, R.string.internet_connection_required);
    }
}
