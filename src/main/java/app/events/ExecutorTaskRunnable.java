/*
 * Tells the held list adapter that its whole data set has changed, so every visible row is redrawn
 * when this runs.
 */
package app.events;

import app.ui.list.SureDownAdapter;

public final class ExecutorTaskRunnable implements Runnable {

    public final SureDownAdapter adapter;

    public ExecutorTaskRunnable(SureDownAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
    }
}
