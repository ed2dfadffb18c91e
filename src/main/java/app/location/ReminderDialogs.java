/*
 * Shows two Material dialogs: a form for creating or editing a Reminder, and an information dialog
 * listing the secde verses. The form loads the reminder's days, times, type and send mode into its
 * views, and writes spinner choices back into that reminder as they change. On save, it hands the
 * checkboxes, time views and reminder to DaysConfirmListener. rootView is used only by
 * showSecdeDialog, for its context; the form takes its context as a parameter.
 */
package app.location;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

import app.model.Reminder;

public class ReminderDialogs {

    public View rootView;

    public ReminderDialogs(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Passing null creates a fresh Reminder and uses the create title. Passing an existing
     * reminder edits that same object in place, so spinner changes reach the caller's reminder at
     * once, even if the dialog is then closed without saving.
     */
    public void showNotificationDialog(Context context, final Reminder notification, DialogInterface.OnDismissListener onDismissListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.alertdialog_notification, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.tvTitleNAD);
        final TextView btnStartTime = dialogView.findViewById(R.id.tvStartTime);
        final TextView btnEndTime = dialogView.findViewById(R.id.tvEndTime);
        final LinearLayout notificationTimes = dialogView.findViewById(R.id.lyNotificationTimes);
        final Spinner spnNotificationType = dialogView.findViewById(R.id.spnNotificationType);
        Spinner spnSendType = dialogView.findViewById(R.id.spnSendType);
        CheckBox chPztAD = dialogView.findViewById(R.id.chPztAD);
        CheckBox chSalAD = dialogView.findViewById(R.id.chSalAD);
        CheckBox chCarAD = dialogView.findViewById(R.id.chCarAD);
        CheckBox chPerAD = dialogView.findViewById(R.id.chPerAD);
        CheckBox chCumAD = dialogView.findViewById(R.id.chCumAD);
        CheckBox chCmtAD = dialogView.findViewById(R.id.chCmtAD);
        CheckBox chPazAD = dialogView.findViewById(R.id.chPazAD);

        String dialogTitle = context.getString(R.string.create_new_notification); boolean isUpdate = false;
        Reminder currentNotification;
        if (notification != null) {
            dialogTitle = context.getString(R.string.modify_notification);
            currentNotification = notification;
            isUpdate = true;
        } else {
            currentNotification = new Reminder();
        }

        tvDialogTitle.setText(dialogTitle);

        // days is read as a string of flags: position 0 drives chPztAD and position 6 drives
        // chPazAD, and a 1 at a position checks that box. Example: 1010000 checks chPztAD and
        // chCarAD. startsWith with an offset past the end returns false, so a shorter string
        // leaves the remaining boxes unchecked, while a null days throws.
        String days = currentNotification.days;
        if (days.startsWith("1")) chPztAD.setChecked(true);
        if (days.startsWith("1", 1)) chSalAD.setChecked(true);
        if (days.startsWith("1", 2)) chCarAD.setChecked(true);
        if (days.startsWith("1", 3)) chPerAD.setChecked(true);
        if (days.startsWith("1", 4)) chCumAD.setChecked(true);
        if (days.startsWith("1", 5)) chCmtAD.setChecked(true);
        if (days.startsWith("1", 6)) chPazAD.setChecked(true);

        btnStartTime.setText(currentNotification.startTime);
        btnEndTime.setText(currentNotification.endTime);

        // Both listeners receive the same currentNotification object that the spinners and the
        // save button use.
        btnStartTime.setOnClickListener(new StartTimeClickListener(btnStartTime, currentNotification));
        btnEndTime.setOnClickListener(new EndTimeClickListener(btnEndTime, currentNotification));

        // The item order fixes the stored type: index 0 is Meal and 1 is Esma.
        // NotificationHelper.createNotificationChannel relies on this when it maps type 1 to the
        // Esma channel.
        String[] arraySpinner = new String[]{
                "Meal Bildirimi", "Esma-ül Hüsna Bildirimi"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnNotificationType.setAdapter(adapter);
        // The stored type is used directly as a spinner position, so it has to be 0 or 1. sendType
        // below likewise has to be 0 to 2.
        spnNotificationType.setSelection(currentNotification.type);
        spnNotificationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentNotification.type = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        String[] sendTypes = new String[]{
                "İki saat arasında bir saatte göster",
                "Belirlenen saatte göster",
                "Gün içinde herhangi bir saatte göster"
        };
        ArrayAdapter<String> sendTypeAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, sendTypes);
        sendTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSendType.setAdapter(sendTypeAdapter);
        spnSendType.setSelection(currentNotification.sendType);
        spnSendType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Case 0 shows both time views for a window between two times, case 1 shows only
                // the start time for a fixed time, and case 2 hides the whole time row. Cases 0
                // and 1 set each child's visibility again because an earlier choice of case 1 may
                // have hidden the end time.
                switch (pos) {
                    case 0:
                        notificationTimes.setVisibility(View.VISIBLE);
                        btnStartTime.setVisibility(View.VISIBLE);
                        btnEndTime.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        notificationTimes.setVisibility(View.VISIBLE);
                        btnStartTime.setVisibility(View.VISIBLE);
                        btnEndTime.setVisibility(View.GONE);
                        break;
                    case 2: //'Gün içinde herhangi bir saatte göster'
                        notificationTimes.setVisibility(View.GONE);
                        break;
                }
                // Stored on every selection, so the save listener, which holds this same reminder,
                // sees the latest send mode.
                currentNotification.sendType = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        MaterialAlertDialogBuilder mDialog = new MaterialAlertDialogBuilder(context, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        // With setCancelable(false), back presses and outside taps do not close the form; only
        // Save and Close dismiss it, and onDismissListener runs after either. Close has no
        // listener, so it dismisses without saving anything.
        mDialog.setView(dialogView)
                .setOnDismissListener(onDismissListener)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.save), new DaysConfirmListener(chPztAD, chSalAD, chCarAD, chPerAD, chCumAD, chCmtAD, chPazAD, context, currentNotification, btnStartTime, btnEndTime, isUpdate))
                .setNegativeButton(context.getString(R.string.close), null)
                .show();
    }

    public void showSecdeDialog() {
        View dialogView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.alertdialog_secde_ayeti, null);
        TextView tvTilavetSecdesi = dialogView.findViewById(R.id.tvTilavetSecdesi);
        TextView tvTilavetSecdesiAck = dialogView.findViewById(R.id.tvTilavetSecdesiAck);
        TextView tvTilavetSartlari = dialogView.findViewById(R.id.tvTilavetSartlari);
        TextView tvTilavetSartlariAck = dialogView.findViewById(R.id.tvTilavetSartlariAck);
        TextView tvTilavetSebepleri = dialogView.findViewById(R.id.tvTilavetSebepleri);
        TextView tvTilavetSebepleri1 = dialogView.findViewById(R.id.tvTilavetSebepleri1);
        TextView tvTilavetSebepleri2 = dialogView.findViewById(R.id.tvTilavetSebepleri2);
        TextView tvTilavetSebepleri3 = dialogView.findViewById(R.id.tvTilavetSebepleri3);
        TextView tvTilavetAyetleri = dialogView.findViewById(R.id.tvTilavetAyetleri);
        TextView tvTilavetAyetleriAck = dialogView.findViewById(R.id.tvTilavetAyetleriAck);
        // One size from AppSettings is applied to all ten text views.
        float textSize = AppSettings.getTextSize();
        tvTilavetSecdesi.setTextSize(textSize);
        tvTilavetSecdesiAck.setTextSize(textSize);
        tvTilavetSartlari.setTextSize(textSize);
        tvTilavetSartlariAck.setTextSize(textSize);
        tvTilavetSebepleri.setTextSize(textSize);
        tvTilavetSebepleri1.setTextSize(textSize);
        tvTilavetSebepleri2.setTextSize(textSize);
        tvTilavetSebepleri3.setTextSize(textSize);
        tvTilavetAyetleri.setTextSize(textSize);
        tvTilavetAyetleriAck.setTextSize(textSize);
        // Only this view gets its text in code. The other nine views are only resized here, not
        // given text.
        String ayetler = "Kur’ân-ı Kerimde geçen secde ayetleri, 14 tanedir:\n" +
                "A’râf suresinin 206,\n" +
                "Ra’d suresinin 15,\n" +
                "Nahl suresinin 49,\n" +
                "İsra suresinin 107,\n" +
                "Meryem suresinin 58,\n" +
                "Hac suresinin 18,\n" +
                "Sâd suresinin 24,\n" +
                "Furkan suresinin 60,\n" +
                "Neml suresinin 25,\n" +
                "Secde suresinin 15,\n" +
                "Fussılet suresinin 37,\n" +
                "Necm suresinin 62,\n" +
                "İnşikâk suresinin 21,\n" +
                "Alak suresinin 19. ayetidir.";
        tvTilavetAyetleriAck.setText(ayetler);

        // This dialog stays cancelable and has only a Close button with no listener, so pressing
        // it simply dismisses the dialog.
        MaterialAlertDialogBuilder mDialog = new MaterialAlertDialogBuilder(rootView.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        mDialog.setView(dialogView)
                .setNegativeButton(R.string.close, null)
                .show();
    }
}
