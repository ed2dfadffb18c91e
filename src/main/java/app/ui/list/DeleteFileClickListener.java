/*
 * Handles a dialog button press by deleting the file at path; only when File.delete reports
 * success does it ask the SureDownAdapter to rebind, so its rows re-check which audio files exist.
 */
package app.ui.list;

import android.content.DialogInterface;

import java.io.File;
import java.util.Objects;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final SureDownAdapter adapter;
    public final String path;

    public DeleteFileClickListener(SureDownAdapter sureDownAdapter, String path) {
        this.adapter = sureDownAdapter;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(adapter);
        if (new File(path).delete()) {
            adapter.notifyDataSetChanged();
        }
    }
}
