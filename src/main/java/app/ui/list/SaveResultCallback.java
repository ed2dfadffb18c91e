package app.ui.list;

import java.util.Objects;

import com.android.volley.Response;

public final class SaveResultCallback implements Response.Listener<String> {
    public final MufessirAdapter owner;
    public final MufessirAdapter.MufessirViewHolder holder;
    public final String text;

    public SaveResultCallback(MufessirAdapter mufessirAdapter, MufessirAdapter.MufessirViewHolder mufessirViewHolder, String str) {
        this.owner = mufessirAdapter;
        this.holder = mufessirViewHolder;
        this.text = str;
    }

    @Override
    public final void onResponse(String obj) {
        MufessirAdapter owner = this.owner;
        MufessirAdapter.MufessirViewHolder holder = this.holder;
        String text = this.text;
        String str = obj;
        Objects.requireNonNull(owner);
        if (!str.contains("Error")) {
            holder.progressBar.setProgress(0);
            holder.progressBar.setVisibility(0);
            owner.downloadMeals(holder, holder.mufessir, text, 1);
        }
    }
}
