/*
 * Moves one MufessirAdapter entry down by swapping it with the next and redrawing the list; the
 * last entry stays put, e.g. with three entries position 2 gives next 3, which fails the bound
 * check.
 */
package app.ui.list;

import android.view.View;

import java.util.Collections;

public final class MoveDownClickListener
        implements View.OnClickListener
{
    public final MufessirAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int next = position + 1;
        if (next < adapter.mufessirs.size()) {
            Collections.swap(adapter.mufessirs, position, next);
            adapter.notifyDataSetChanged();
        }
    }

    public MoveDownClickListener(MufessirAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
