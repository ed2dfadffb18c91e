/*
 * Moves a Mufessir row one place up by swapping it with its predecessor in the adapter's list,
 * then rebinding all rows.
 */
package app.ui.list;

import android.view.View;

import java.util.Collections;
import java.util.Objects;

public final class MoveUpClickListener implements View.OnClickListener {
    public final MufessirAdapter adapter;
    public final int position;

    public MoveUpClickListener(MufessirAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        int previous = position - 1;
        // Row 0 has no predecessor, so the click is ignored; for position 3, rows 3 and 2 swap.
        if (previous >= 0) {
            Collections.swap(adapter.mufessirs, position, previous);
            adapter.notifyDataSetChanged();
        }
    }
}
