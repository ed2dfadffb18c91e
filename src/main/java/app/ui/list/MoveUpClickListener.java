package app.ui.list;

import android.view.View;

import java.util.Collections;
import java.util.Objects;

public final class MoveUpClickListener implements View.OnClickListener {
    public final MufessirAdapter adapter;
    public final int position;

    public MoveUpClickListener(MufessirAdapter mufessirAdapter, int i) {
        this.adapter = mufessirAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MufessirAdapter mufessirAdapter = this.adapter;
        int i = this.position;
        Objects.requireNonNull(mufessirAdapter);
        int i2 = i - 1;
        if (i2 >= 0) {
            Collections.swap(mufessirAdapter.mufessirs, i, i2);
            mufessirAdapter.notifyDataSetChanged();
        }
    }
}
