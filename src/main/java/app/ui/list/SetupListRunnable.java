package app.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Objects;

public final class SetupListRunnable implements Runnable {
    public final FihristAdapter adapter;
    public final List items;
    public final FihristAdapter.FihristItemHolder holder;

    public SetupListRunnable(FihristAdapter fihristAdapter, List list, FihristAdapter.FihristItemHolder fihristItemHolder) {
        this.adapter = fihristAdapter;
        this.items = list;
        this.holder = fihristItemHolder;
    }

    @Override
    public final void run() {
        FihristAdapter fihristAdapter = this.adapter;
        List list = this.items;
        FihristAdapter.FihristItemHolder fihristItemHolder = this.holder;
        Objects.requireNonNull(fihristAdapter);
        MealAdapter mealAdapter = new MealAdapter(list, fihristItemHolder.subItems, true, fihristAdapter.activity);
        fihristItemHolder.subItems.setAdapter(mealAdapter);
        fihristItemHolder.subItems.setLayoutManager(new LinearLayoutManager(fihristAdapter.recyclerView.getContext()));
        fihristItemHolder.collapseButton.setVisibility(0);
        fihristItemHolder.progressBar.setVisibility(8);
    }
}
