/*
 * Click handler that opens the owning MainAdapter's popup for the row whose holder was captured
 * when the listener was created.
 */
package app.ui.list;

import android.view.View;

public final class DetailClickListener
implements View.OnClickListener {
    public final MainAdapter owner;
    public final MainAdapter.MainItemHolder holder;

    public DetailClickListener(MainAdapter mainAdapter, MainAdapter.MainItemHolder mainItemHolder) {
        this.owner = mainAdapter;
        this.holder = mainItemHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.showPopup(this.holder);
    }
}
