/*
 * Writes a picked time as zero-padded "HH:mm" into both the text view and the reminder's end time.
 * For example, 7 and 5 become "07:05".
 */
package app.location;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import app.model.Reminder;

public final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TextView textView;
    public final Reminder reminder;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String hourText = String.format("%02d", hourOfDay);
        String minuteText = String.format("%02d", minute);
        textView.setText(hourText + ":" + minuteText);
        // The view and the field must stay equal, because DaysConfirmListener later reads the end
        // time from the view.
        reminder.endTime = hourText + ":" + minuteText;
    }

    public EndTimeSetListener(TextView textView, Reminder reminder) {
        this.textView = textView;
        this.reminder = reminder;
    }
}
