/*
 * Singleton switch listener that passes each new checked state to SnackbarUtils.putBoolean under
 * the key "settingsShowMenuOnLongPress", with AppState.activity as context and private mode.
 */
package app.events;

import android.content.Context;
import android.widget.CompoundButton;

import app.common.SnackbarUtils;
import app.model.AppState;

public final class LongPressMenuToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The listener has no per-switch state, so one shared instance is enough.
     */
    public static final LongPressMenuToggleListener instance = new LongPressMenuToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SnackbarUtils.putBoolean(AppState.activity, Context.MODE_PRIVATE, "settingsShowMenuOnLongPress", isChecked);
    }
}
