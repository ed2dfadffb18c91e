/*
 * Singleton switch listener that passes each new checked state to SnackbarUtils.putBoolean under
 * the key "settingsSaveSearchHistory", with AppState.activity as context and private mode.
 */
package app.events;

import android.content.Context;
import android.widget.CompoundButton;

import app.common.SnackbarUtils;
import app.model.AppState;

public final class SaveSearchHistoryToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The listener has no per-switch state, so one shared instance is enough.
     */
    public static final SaveSearchHistoryToggleListener instance = new SaveSearchHistoryToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SnackbarUtils.putBoolean(AppState.activity, Context.MODE_PRIVATE, "settingsSaveSearchHistory", isChecked);
    }
}
