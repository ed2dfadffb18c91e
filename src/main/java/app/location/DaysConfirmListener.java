/*
 * Confirms the reminder dialog. It turns the seven weekday checkboxes into a day string, copies
 * the start and end times from their text views into the Reminder, and inserts or updates it
 * through AppState.dao. If no day is checked, nothing is saved and a long toast is shown.
 */
package app.location;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.model.AppState;
import app.model.Reminder;

public final class DaysConfirmListener implements DialogInterface.OnClickListener {
    public final CheckBox mondayBox;
    public final CheckBox tuesdayBox;
    public final CheckBox wednesdayBox;
    public final CheckBox thursdayBox;
    public final CheckBox fridayBox;
    public final CheckBox saturdayBox;
    public final CheckBox sundayBox;
    public final Context context;
    public final Reminder reminder;
    public final TextView startTimeView;
    public final TextView endTimeView;
    /**
     * Selects updateNotification instead of insertNotification when saving.
     */
    public final boolean isUpdate;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String days;
        // At least one day must be checked; otherwise control falls through to the toast below.
        if (mondayBox.isChecked() || tuesdayBox.isChecked() || wednesdayBox.isChecked() || thursdayBox.isChecked() || fridayBox.isChecked() || saturdayBox.isChecked() || sundayBox.isChecked()) {
            // Builds a seven-character string, Monday first and Sunday last, with 1 for checked
            // and 0 for unchecked. For example, Monday and Friday checked gives "1000100".
            if (mondayBox.isChecked()) {
                days = "1";
            } else {
                days = "0";
            }
            if (tuesdayBox.isChecked()) {
                days = days + "1";
            } else {
                days = days + "0";
            }
            if (wednesdayBox.isChecked()) {
                days = days + "1";
            } else {
                days = days + "0";
            }
            if (thursdayBox.isChecked()) {
                days = days + "1";
            } else {
                days = days + "0";
            }
            if (fridayBox.isChecked()) {
                days = days + "1";
            } else {
                days = days + "0";
            }
            if (saturdayBox.isChecked()) {
                days = days + "1";
            } else {
                days = days + "0";
            }
            if (sundayBox.isChecked()) {
                days = days + "1";
            } else {
                days = days + "0";
            }
            reminder.days = days;
            // Times are taken as shown, in the zero-padded HH:mm text written by the time-set
            // listeners.
            reminder.startTime = startTimeView.getText().toString();
            reminder.endTime = endTimeView.getText().toString();
            // With no dao, the reminder object is still changed, but nothing is stored and no
            // message appears.
            if (AppState.dao != null) {
                if (isUpdate) {
                    AppState.dao.updateNotification(reminder);
                    return;
                } else {
                    AppState.dao.insertNotification(reminder);
                    return;
                }
            } else {
                return;
            }
        }
        Toast.makeText(context, "Herhangi bir gün seçmediğiniz için işleminiz iptal edildi.", Toast.LENGTH_LONG).show();
    }

    public DaysConfirmListener(CheckBox mondayBox, CheckBox tuesdayBox, CheckBox wednesdayBox, CheckBox thursdayBox, CheckBox fridayBox, CheckBox saturdayBox, CheckBox sundayBox, Context context, Reminder reminder, TextView startTimeView, TextView endTimeView, boolean isUpdate) {
        this.mondayBox = mondayBox;
        this.tuesdayBox = tuesdayBox;
        this.wednesdayBox = wednesdayBox;
        this.thursdayBox = thursdayBox;
        this.fridayBox = fridayBox;
        this.saturdayBox = saturdayBox;
        this.sundayBox = sundayBox;
        this.context = context;
        this.reminder = reminder;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.isUpdate = isUpdate;
    }
}
