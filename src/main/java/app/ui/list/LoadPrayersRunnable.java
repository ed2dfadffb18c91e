/*
 * Refills a FihristAdapter row in two main-thread steps around a database call: a ResetRowRunnable
 * is posted first, then the Juz list for the row's topic is queried on the calling thread and
 * handed to a posted SetupListRunnable.
 */
package app.ui.list;

import android.os.Handler;
import android.os.Looper;

import app.model.AppState;
import app.model.Juz;

import java.util.List;
import java.util.Objects;

public final class LoadPrayersRunnable implements Runnable
{
    public final FihristAdapter adapter;
    public final FihristAdapter.FihristItemHolder holder;

    @Override
    public final void run() {
        Objects.requireNonNull(adapter);
        new Handler(Looper.getMainLooper()).post(new ResetRowRunnable(holder));
        List<Juz> meals = AppState.dao.getMealsForTopic(holder.item.topic);
        new Handler(Looper.getMainLooper()).post(new SetupListRunnable(adapter, meals, holder));
    }

    public LoadPrayersRunnable(FihristAdapter adapter, FihristAdapter.FihristItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
