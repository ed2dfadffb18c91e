package app.events;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MainActivity;

import c.b.b.c.o.b_2;

public final class SearchMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    public SearchMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity activity = this.activity;

        boolean isFirstSearch = activity.getPreferences(Context.MODE_PRIVATE).getBoolean("isFirstSearch", true);

        if (isFirstSearch) {
            activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("isFirstSearch", false)
                    .apply();
        }

        if (isFirstSearch) {
            View anchor = activity.viewPager;
            String tip = activity.getString(R.string.tip_first_search);
            b_2 dialog = new b_2(anchor.getContext(),
                    R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            dialog.a.c = R.drawable.ipucu_24;
            dialog.h(R.string.tip);
            AlertController.b_2 params = dialog.a;
            params.g = tip;
            params.l = false;
            dialog.f(R.string.ok, null);
            dialog.b();
        }

        return false;
    }
}
