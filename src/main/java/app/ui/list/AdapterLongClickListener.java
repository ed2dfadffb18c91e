/*
 * Opens the TafsirAdapter row menu on a long press, but only while the long-press menu setting is
 * on.
 */
package app.ui.list;

import android.view.View;

import app.location.AppSettings;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final app.ui.list.TafsirAdapter owner;
    public final app.ui.list.TafsirAdapter.TafsirHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        if (AppSettings.isShowMenuOnLongPress()) {
            this.owner.showTefsirMenu(this.holder);
        }
        // Returns false in both cases, so the long click is reported as not consumed.
        return false;
    }

    public AdapterLongClickListener(app.ui.list.TafsirAdapter owner, app.ui.list.TafsirAdapter.TafsirHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
