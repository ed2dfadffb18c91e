package app.ui.list;

import java.util.Objects;

import c.a.b.q.b_2;

public final class SaveResultCallback implements b_2 {
    public final MufessirAdapter owner;
    public final MufessirAdapter.MufessirViewHolder holder;
    public final String text;

    public SaveResultCallback(MufessirAdapter mufessirAdapter, MufessirAdapter.MufessirViewHolder mufessirViewHolder, String str) {
        this.owner = mufessirAdapter;
        this.holder = mufessirViewHolder;
        this.text = str;
    }

    @Override
    public final void a(Object obj) {
        MufessirAdapter owner = this.owner;
        MufessirAdapter.MufessirViewHolder holder = this.holder;
        String text = this.text;
        String str = (String) obj;
        Objects.requireNonNull(owner);
        if (!str.contains("Error")) {
            holder.progressBar.setProgress(0);
            holder.progressBar.setVisibility(0);
            owner.downloadMeals(holder, text, 1);
        }
    }
}
