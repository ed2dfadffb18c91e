package app.location;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.melletra.ayetbul.R;

import app.model.Reminder;

public final class StartTimeClickListener implements View.OnClickListener {
    public final TextView timeView;
    public final Reminder settings;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView = this.timeView;
        Reminder settings = this.settings;
        String[] split = textView.getText().toString().split(":");
        int intValue = Integer.parseInt(split[0]);
        new TimePickerDialog(
                view.getContext(),
                R.style.Default_TimePickerTheme,
                new StartTimeSetListener(textView, settings),
                intValue, Integer.parseInt(split[1]),
                true).show();
    }

    public StartTimeClickListener(TextView textView, Reminder settings) {
        this.timeView = textView;
        this.settings = settings;
    }
}
