/*
 * Handles a tap on a mufessir row. If the row's mufessir is downloaded, or the adapter is in
 * checkbox mode, the row's checkbox flips. Otherwise the adapter opens its download dialog for
 * that row.
 */
package app.ui.list;

import android.view.View;
import android.widget.CheckBox;

import java.util.Objects;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final MufessirAdapter adapter;
    public final MufessirAdapter.MufessirViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at once when the listener was built without an adapter.
        Objects.requireNonNull(adapter);
        if (holder.mufessir.downloaded || adapter.showCheckboxes) {
            CheckBox checkBox = holder.checkBox;
            checkBox.setChecked(!checkBox.isChecked());
        } else {
            adapter.showDownloadDialog(holder);
        }
    }

    public CheckBoxClickListener(MufessirAdapter mufessirAdapter, MufessirAdapter.MufessirViewHolder mufessirViewHolder) {
        this.adapter = mufessirAdapter;
        this.holder = mufessirViewHolder;
    }
}
