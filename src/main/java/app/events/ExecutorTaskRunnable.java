package app.events;

import app.ui.list.SureDownAdapter;

public final class ExecutorTaskRunnable implements Runnable {

    public final SureDownAdapter task;

    public ExecutorTaskRunnable(SureDownAdapter task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.notifyDataSetChanged();
    }
}
