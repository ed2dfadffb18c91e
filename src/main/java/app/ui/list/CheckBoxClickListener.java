package app.ui.list;

import android.view.View;
import android.widget.CheckBox;

import java.util.Objects;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final MufessirAdapter controller;
    public final MufessirAdapter.MufessirViewHolder holder;

    @Override
    public final void onClick(View view) {
        MufessirAdapter controller = this.controller;
        MufessirAdapter.MufessirViewHolder holder = this.holder;
        Objects.requireNonNull(controller);
        if (holder.mufessir.downloaded || controller.showCheckboxes) {
            CheckBox checkBox = holder.checkBox;
            checkBox.setChecked(!checkBox.isChecked());
        } else {
            controller.showDownloadDialog(holder);
        }
    }

    public CheckBoxClickListener(MufessirAdapter mufessirAdapter, MufessirAdapter.MufessirViewHolder mufessirViewHolder) {
        this.controller = mufessirAdapter;
        this.holder = mufessirViewHolder;
    }
}
