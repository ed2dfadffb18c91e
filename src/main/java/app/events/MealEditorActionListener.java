/*
 * Runs the verse search when the keyboard's Done action fires in the search dialog's field. It
 * hands the typed text and the dialog to the activity's scrollToVerse, the same path the search
 * button uses.
 */
package app.events;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.melletra.ayetbul.activitys.MealActivity;

import java.util.Objects;

public final class MealEditorActionListener implements TextView.OnEditorActionListener {

    public final MealActivity activity;
    public final TextInputEditText input;
    public final AlertDialog dialog;

    public MealEditorActionListener(MealActivity activity, TextInputEditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean result = false;

        switch (actionId) {
            // Returning true consumes Done. Any other action returns false, so the system handles
            // it normally.
            case EditorInfo.IME_ACTION_DONE: {
                //search operation
                Editable text = input.getText();
                // Throws NullPointerException if the field has no editable text, rather than
                // passing null on.
                Objects.requireNonNull(text);
                activity.scrollToVerse(text.toString(), dialog);
                result = true;
                break;
            }
            default: {
                result = false;
                break;
            }
        }

        return result;
    }
}
