/*
 * Opens a 24-hour time picker preset to the time in a text view. StartTimeSetListener writes the
 * chosen time back to the view and the reminder's start time.
 */
package app.location;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.melletra.ayetbul.R;

import app.model.Reminder;

public final class StartTimeClickListener implements View.OnClickListener {
    public final TextView timeView;
    public final Reminder reminder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The text must be "hour:minute" with numeric parts. For example, "06:15" gives 6 and 15;
        // a missing colon or non-digit text throws.
        String[] split = timeView.getText().toString().split(":");
        int hour = Integer.parseInt(split[0]);
        new TimePickerDialog(
                view.getContext(),
                R.style.Default_TimePickerTheme,
                new StartTimeSetListener(timeView, reminder),
                hour, Integer.parseInt(split[1]),
                true).show();
    }

    public StartTimeClickListener(TextView textView, Reminder reminder) {
        this.timeView = textView;
        this.reminder = reminder;
    }
}
