/*
 * Volley success callback for a Mufessir save request. A response body containing "Error" is
 * ignored. Otherwise the row's progress bar is reset to 0 and shown before downloadMeals starts
 * for the holder's mufessir with the same token.
 */
package app.ui.list;

import android.view.View;

import java.util.Objects;

import com.android.volley.Response;

public final class SaveResultCallback implements Response.Listener<String> {
    public final MufessirAdapter owner;
    public final MufessirAdapter.MufessirViewHolder holder;
    public final String token;

    public SaveResultCallback(MufessirAdapter mufessirAdapter, MufessirAdapter.MufessirViewHolder mufessirViewHolder, String token) {
        this.owner = mufessirAdapter;
        this.holder = mufessirViewHolder;
        this.token = token;
    }

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(owner);
        if (!response.contains("Error")) {
            holder.progressBar.setProgress(0);
            holder.progressBar.setVisibility(View.VISIBLE);
            owner.downloadMeals(holder, holder.mufessir, token, 1);
        }
    }
}
