package app.events;

import app.model.AppState;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MealActivity;

public final class InternetWarningRunnable  implements Runnable {
    public final MealActivity activity;

    public InternetWarningRunnable(MealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MealActivity activity = this.activity;

        c.b.b.c.o.b_2 builder;

        // show no internet connection dialog
        builder = new c.b.b.c.o.b_2(
                activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        builder.a.c = R.drawable.warning_24;
        builder.a.e = "İnternet Bağlantısı Yok";

        String msg = "Sureleri ve mealleri sesli dinyelebilmek için internet bağlantısı gerekmektedir.\n\n";
        msg += "İnternet bağlantınız olmadığında dinleyebilmek için Çevrimdışı Dinleme seçeneğinden ";
        msg += "ses dosyalarını cihazınıza indirebilirsiniz";

        builder.g(AppState.activity.getString(R.string.ok), null);
        builder.a.g = msg;

        builder.a().show();
    }
}
