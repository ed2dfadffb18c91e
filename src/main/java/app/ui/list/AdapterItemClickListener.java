/*
 * Sends a tap on a TafsirAdapter row to the adapter's showTefsirMenu with the holder captured at
 * construction, so the menu opens for that row.
 */
package app.ui.list;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final app.ui.list.TafsirAdapter owner;
    public final app.ui.list.TafsirAdapter.TafsirHolder holder;

    @Override
    public final void onClick(View view) {
        this.owner.showTefsirMenu(this.holder);
    }

    public AdapterItemClickListener(app.ui.list.TafsirAdapter owner, app.ui.list.TafsirAdapter.TafsirHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
