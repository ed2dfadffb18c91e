/*
 * Shows the release notes in a dialog on a click in AboutActivity. It joins the entries of the
 * release_notes string array into one message.
 */
package app.events;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.AboutActivity;

public final class OpenReleaseNotesListener implements View.OnClickListener {
    public final AboutActivity activity;

    public OpenReleaseNotesListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String[] array = activity.getResources().getStringArray(R.array.release_notes);

        StringBuilder message = new StringBuilder();
        // A blank line goes between entries but not after the last one. For example, ["a","b","c"]
        // becomes "a\n\nb\n\nc". An empty array gives an empty message.
        for (int i = 0; i < array.length; i++) {
            message.append(array[i]);
            if (i != array.length - 1) {
                message.append("\n\n");
            }
        }

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        dialog.setIcon(R.drawable.info_24);
        dialog.setTitle(R.string.release_notes);
        dialog.setMessage(message);
        // The OK button has no listener, so it only dismisses the dialog.
        dialog.setPositiveButton(R.string.ok, null);
        dialog.show();
    }
}
