package app.location;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import app.model.Reminder;

public final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TextView textView;
    public final Reminder settings;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        TextView textView = this.textView;
        Reminder settings = this.settings;
        String format = String.format("%02d", Integer.valueOf(hourOfDay));
        String format2 = String.format("%02d", Integer.valueOf(minute));
        textView.setText(format + ":" + format2);
        settings.endTime = format + ":" + format2;
    }

    public EndTimeSetListener(TextView textView, Reminder settings) {
        this.textView = textView;
        this.settings = settings;
    }
}
