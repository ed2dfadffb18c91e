/*
 * Confirm handler for the mufessir choice dialog in the update flow. It saves each listed
 * mufessir's position as its order and collects the ids of those marked selected. With no
 * selection it warns the user and reopens the dialog. Otherwise it restarts meal fetching at surah
 * 1 with the chosen ids and advances the presenter to step 5.
 */
package app.events;

import android.content.DialogInterface;
import android.widget.Toast;

import app.update.UpdateListener;
import app.model.AppState;
import app.model.Mufessir;
import com.melletra.ayetbul.activitys.UpdateActivity;

import java.util.List;

public final class TefsirChoiceDialogListener implements DialogInterface.OnClickListener {
    public final UpdateActivity activity;
    public final List<Mufessir> items;
    public final UpdateListener presenter;

    public TefsirChoiceDialogListener(UpdateActivity activity, List<Mufessir> items, UpdateListener presenter) {
        this.activity = activity;
        this.items = items;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // collect the selected ids and store the new order of every entry
        StringBuilder ids = new StringBuilder();
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).selected == 1) {
                ids.append(items.get(index).id);
                ids.append(",");
            }
            // The order is saved for every entry, selected or not, so a new arrangement persists
            // even when the user is sent back.
            items.get(index).order = index;
            AppState.dao.updateMufessir(items.get(index));
        }
        if (ids.toString().isEmpty()) {
            Toast.makeText(activity, "Müfessir seçmediniz. En az bir tane seçmelisiniz.", Toast.LENGTH_SHORT).show();
            activity.showMufessirDialog(presenter);
        } else {
            activity.nextSureId = 1;
            // Drops the trailing comma; selected ids 3 and 7 build "3,7," and store "3,7".
            activity.mufessirIds = ids.toString().substring(0, ids.length() - 1);
            presenter.onStep(5);
        }
    }
}
