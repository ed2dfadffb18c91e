package app.events;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.melletra.ayetbul.activitys.MealActivity;

import java.util.Objects;

/**
 * Event Listeners
 */
public final class MealSearchClickListener implements View.OnClickListener {
    public final MealActivity activity;
    public final TextInputEditText input;
    public final b.b.c.i view;

    public MealSearchClickListener(MealActivity activity, TextInputEditText input, b.b.c.i view) {
        this.activity = activity;
        this.input = input;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        MealActivity activity = this.activity;
        TextInputEditText input = this.input;
        b.b.c.i view = this.view;
        Editable text = input.getText();
        Objects.requireNonNull(text);
        activity.search(text.toString(), view);
    }
}
