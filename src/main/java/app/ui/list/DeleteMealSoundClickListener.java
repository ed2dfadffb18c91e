/*
 * Dialog button handler that deletes the file at filePath. Only when File.delete reports success
 * does it ask the owning adapter to rebind, so the row shows the file is gone.
 */
package app.ui.list;

import android.content.DialogInterface;

import java.io.File;
import java.util.Objects;

public final class DeleteMealSoundClickListener
implements DialogInterface.OnClickListener {
    public final SureDownAdapter owner;
    public final String filePath;

    public DeleteMealSoundClickListener(SureDownAdapter sureDownAdapter, String filePath) {
        this.owner = sureDownAdapter;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(this.owner);
        if (new File(this.filePath).delete()) {
            this.owner.notifyDataSetChanged();
        }
    }
}
