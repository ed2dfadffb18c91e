package app.location;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.model.AppState;
import app.model.Reminder;

public final class DaysConfirmListener implements DialogInterface.OnClickListener {
    public final CheckBox dayBox1;
    public final CheckBox dayBox2;
    public final CheckBox dayBox3;
    public final CheckBox dayBox4;
    public final CheckBox dayBox5;
    public final CheckBox dayBox6;
    public final CheckBox dayBox7;
    public final Context context;
    public final Reminder settings;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final boolean isUpdate;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        CheckBox checkBox = this.dayBox1;
        CheckBox checkBox2 = this.dayBox2;
        CheckBox checkBox3 = this.dayBox3;
        CheckBox checkBox4 = this.dayBox4;
        CheckBox checkBox5 = this.dayBox5;
        CheckBox checkBox6 = this.dayBox6;
        CheckBox checkBox7 = this.dayBox7;
        Context context = this.context;
        Reminder settings = this.settings;
        TextView textView = this.startTimeView;
        TextView textView2 = this.endTimeView;
        boolean update = this.isUpdate;
        if (checkBox.isChecked() || checkBox2.isChecked() || checkBox3.isChecked() || checkBox4.isChecked() || checkBox5.isChecked() || checkBox6.isChecked() || checkBox7.isChecked()) {
            if (checkBox.isChecked()) {
                str = "1";
            } else {
                str = "0";
            }
            if (checkBox2.isChecked()) {
                str = str + "1";
            } else {
                str = str + "0";
            }
            if (checkBox3.isChecked()) {
                str = str + "1";
            } else {
                str = str + "0";
            }
            if (checkBox4.isChecked()) {
                str = str + "1";
            } else {
                str = str + "0";
            }
            if (checkBox5.isChecked()) {
                str = str + "1";
            } else {
                str = str + "0";
            }
            if (checkBox6.isChecked()) {
                str = str + "1";
            } else {
                str = str + "0";
            }
            if (checkBox7.isChecked()) {
                str = str + "1";
            } else {
                str = str + "0";
            }
            settings.days = str;
            settings.startTime = textView.getText().toString();
            settings.endTime = textView2.getText().toString();
            if (AppState.dao != null) {
                if (update) {
                    AppState.dao.updateNotification(settings);
                    return;
                } else {
                    AppState.dao.insertNotification(settings);
                    return;
                }
            } else {
                return;
            }
        }
        Toast.makeText(context, "Herhangi bir gün seçmediğiniz için işleminiz iptal edildi.", Toast.LENGTH_LONG).show();
    }

    public DaysConfirmListener(CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, Context context, Reminder settings, TextView textView, TextView textView2, boolean isUpdate) {
        this.dayBox1 = checkBox;
        this.dayBox2 = checkBox2;
        this.dayBox3 = checkBox3;
        this.dayBox4 = checkBox4;
        this.dayBox5 = checkBox5;
        this.dayBox6 = checkBox6;
        this.dayBox7 = checkBox7;
        this.context = context;
        this.settings = settings;
        this.startTimeView = textView;
        this.endTimeView = textView2;
        this.isUpdate = isUpdate;
    }
}
