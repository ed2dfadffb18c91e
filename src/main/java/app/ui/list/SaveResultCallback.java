package app.ui.list;

import android.view.View;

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
    public final void onResponse(String response) {
        Objects.requireNonNull(owner);
        if (!response.contains("Error")) {
            holder.progressBar.setProgress(0);
            holder.progressBar.setVisibility(View.VISIBLE);
            owner.downloadMeals(holder, holder.mufessir, text, 1);
        }
    }
}
