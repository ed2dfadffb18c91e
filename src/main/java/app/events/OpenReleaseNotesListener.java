package app.events;

import android.view.View;

import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.AboutActivity;

import c.b.b.c.o.b_2;

public final class OpenReleaseNotesListener implements View.OnClickListener {
    public final AboutActivity activity;

    public OpenReleaseNotesListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        String[] array = activity.getResources().getStringArray(R.array.release_notes);

        StringBuilder message = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            message.append(array[i]);
            if (i != array.length - 1) {
                message.append("\n\n");
            }
        }

        b_2 dialog = new b_2(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        dialog.a.c = R.drawable.info_24;
        dialog.h(R.string.release_notes);
        dialog.a.g = message;
        dialog.f(R.string.ok, null);
        dialog.b();
    }
}
