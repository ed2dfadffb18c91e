/*
 * Fills a Fihrist row's nested list with a MealAdapter over the given items and gives it a
 * vertical linear layout manager from the parent RecyclerView's context. It then swaps the loading
 * progress bar for the collapse button, the reverse of ResetRowRunnable.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Objects;

public final class SetupListRunnable implements Runnable {
    public final FihristAdapter adapter;
    /**
     * Raw list passed straight to MealAdapter.
     */
    public final List items;
    public final FihristAdapter.FihristItemHolder holder;

    public SetupListRunnable(FihristAdapter fihristAdapter, List list, FihristAdapter.FihristItemHolder fihristItemHolder) {
        this.adapter = fihristAdapter;
        this.items = list;
        this.holder = fihristItemHolder;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(adapter);
        MealAdapter mealAdapter = new MealAdapter(items, holder.subItems, true, adapter.activity);
        holder.subItems.setAdapter(mealAdapter);
        holder.subItems.setLayoutManager(new LinearLayoutManager(adapter.recyclerView.getContext()));
        holder.collapseButton.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
    }
}
