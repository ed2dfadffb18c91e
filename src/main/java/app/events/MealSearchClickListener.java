/*
 * Runs the verse search when the dialog's search button is tapped, passing the field's text and
 * the dialog to the activity's scrollToVerse. MealEditorActionListener does the same for the
 * keyboard's Done key.
 */
package app.events;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.melletra.ayetbul.activitys.MealActivity;

import java.util.Objects;

/**
 * Event Listeners
 */
public final class MealSearchClickListener implements View.OnClickListener {
    public final MealActivity activity;
    public final TextInputEditText input;
    public final AlertDialog dialog;

    public MealSearchClickListener(MealActivity activity, TextInputEditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Editable text = input.getText();
        // Fails with NullPointerException if the field holds no editable text.
        Objects.requireNonNull(text);
        activity.scrollToVerse(text.toString(), dialog);
    }
}
