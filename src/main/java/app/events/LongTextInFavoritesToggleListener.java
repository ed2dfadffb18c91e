/*
 * Singleton switch listener that passes the checked state to SnackbarUtils.putBoolean under the
 * key "settingsShowLongTextInFavorites". It then refreshes AppState.holders.
 */
package app.events;

import android.content.Context;
import android.widget.CompoundButton;

import app.common.SnackbarUtils;
import app.model.AppState;

public final class LongTextInFavoritesToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final LongTextInFavoritesToggleListener instance = new LongTextInFavoritesToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SnackbarUtils.putBoolean(AppState.activity, Context.MODE_PRIVATE, "settingsShowLongTextInFavorites", isChecked);

        // The refresh comes after the value is stored, so holders that read it during the refresh
        // see the new choice.
        AppState.holders.refresh();
    }
}
