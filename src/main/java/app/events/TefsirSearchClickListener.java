/*
 * Search button handler in the tefsir go-to-verse dialog. It passes the typed text, unparsed,
 * together with the dialog to the activity's scrollToVerse, which decides what to do with both.
 */
package app.events;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.melletra.ayetbul.activitys.TefsirActivity;

import java.util.Objects;

public final class TefsirSearchClickListener implements View.OnClickListener {
    public final TefsirActivity activity;
    public final TextInputEditText inputField;
    public final AlertDialog dialog;

    public TefsirSearchClickListener(TefsirActivity activity, TextInputEditText inputField, AlertDialog dialog) {
        this.activity = activity;
        this.inputField = inputField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Editable text = inputField.getText();
        // requireNonNull throws NullPointerException if the field has no text buffer, instead of
        // passing null on.
        Objects.requireNonNull(text);
        activity.scrollToVerse(text.toString(), dialog);
    }
}
