package app.events;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.SettingsActivity;

import app.location.ClearHistoryListener;
import c.b.b.c.o.b_2;

public final class ClearSearchHistoryClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ClearSearchHistoryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;

        b_2 dialog = new b_2(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        AlertController.b_2 params = dialog.a;
        params.e = "Onay";
        params.c = R.drawable.warning_24;
        dialog.d(R.string.no, null);
        dialog.f(R.string.yes, ClearHistoryListener.instance);
        dialog.a.g = "Program da ki arama geçmişiniz silinecek.\n\nİşleme devam edilsin mi?";
        dialog.a().show();
    }
}
