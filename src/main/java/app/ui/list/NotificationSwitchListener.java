/*
 * Handles checking and unchecking one MufessirAdapter entry. Checking an entry that is not
 * downloaded, while the adapter is not showing checkboxes, unchecks the box and opens the download
 * dialog instead. Any other change stores 1 or 0 in selected and enables or disables the name view
 * to match.
 */
package app.ui.list;

import android.widget.CompoundButton;

import java.util.Objects;

public final class NotificationSwitchListener
        implements CompoundButton.OnCheckedChangeListener
{
    public final MufessirAdapter adapter;
    public final MufessirAdapter.MufessirViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Objects.requireNonNull(adapter);
        if (isChecked && !holder.mufessir.downloaded && !adapter.showCheckboxes) {
            holder.checkBox.setChecked(false);
            adapter.showDownloadDialog(holder);
        } else {
            int selected;
            if (isChecked) {
                selected = 1;
            } else {
                selected = 0;
            }
            holder.mufessir.selected = selected;
            holder.nameView.setEnabled(isChecked);
        }
    }

    public NotificationSwitchListener(MufessirAdapter adapter, MufessirAdapter.MufessirViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
