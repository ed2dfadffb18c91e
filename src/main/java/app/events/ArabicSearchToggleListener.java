package app.events;

import android.widget.CompoundButton;

import app.model.AppState;
import c.a.a.a.a_2;

public final class ArabicSearchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ArabicSearchToggleListener instance = new ArabicSearchToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        a_2.t(AppState.activity, 0, "settingsSearchArabic", isChecked);
    }
}
