package app.ui.list;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Objects;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final SureDownAdapter adapter;
    public final String path;

    public DeleteFileClickListener(SureDownAdapter sureDownAdapter, String str) {
        this.adapter = sureDownAdapter;
        this.path = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RecyclerView.Adapter adapter2 = this.adapter;
        String str = this.path;
        Objects.requireNonNull(adapter2);
        if (new File(str).delete()) {
            adapter2.notifyDataSetChanged();
        }
    }
}
