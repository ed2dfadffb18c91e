/*
 * Keyboard action handler for the tefsir go-to-verse field. The Done action calls scrollToVerse
 * with the typed text and the dialog, as TefsirSearchClickListener does for the button.
 */
package app.events;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.melletra.ayetbul.activitys.TefsirActivity;

import java.util.Objects;

public final class TefsirSearchEditorListener implements TextView.OnEditorActionListener {
    public final TefsirActivity activity;
    public final TextInputEditText inputField;
    public final AlertDialog dialog;

    public TefsirSearchEditorListener(TefsirActivity activity, TextInputEditText inputField, AlertDialog dialog) {
        this.activity = activity;
        this.inputField = inputField;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only IME_ACTION_DONE is handled; any other action returns false, so the editor's default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handled = true;
            Editable text = inputField.getText();
            // requireNonNull throws if the field has no text buffer, instead of passing null to
            // scrollToVerse.
            Objects.requireNonNull(text);
            activity.scrollToVerse(text.toString(), dialog);
        }
        return handled;
    }
}
