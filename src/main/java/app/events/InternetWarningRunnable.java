/*
 * Shows a fixed-text warning dialog when no local audio file exists and the device is offline.
 * MealPlayerTask posts it to the main looper because the dialog has to be built and shown on the
 * UI thread.
 */
package app.events;

import app.model.AppState;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MealActivity;

public final class InternetWarningRunnable  implements Runnable {
    public final MealActivity activity;

    public InternetWarningRunnable(MealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MaterialAlertDialogBuilder builder;

        // show no internet connection dialog
        builder = new MaterialAlertDialogBuilder(
                activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        builder.setIcon(R.drawable.warning_24);
        builder.setTitle("İnternet Bağlantısı Yok");

        String msg = "Sureleri ve mealleri sesli dinyelebilmek için internet bağlantısı gerekmektedir.\n\n";
        msg += "İnternet bağlantınız olmadığında dinleyebilmek için Çevrimdışı Dinleme seçeneğinden ";
        msg += "ses dosyalarını cihazınıza indirebilirsiniz";

        // The button label is resolved through AppState.activity rather than the activity held by
        // this runnable.
        builder.setPositiveButton(AppState.activity.getString(R.string.ok), null);
        builder.setMessage(msg);

        builder.create().show();
    }
}
