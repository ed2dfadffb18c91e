/*
 * When run, calls notifyDataSetChanged on its SureDownAdapter so the adapter's rows are redrawn.
 */
package app.ui.list;

public final class DelayedRefreshRunnable implements Runnable {
    public final app.ui.list.SureDownAdapter owner;

    @Override
    public final void run() {
        this.owner.notifyDataSetChanged();
    }

    public DelayedRefreshRunnable(app.ui.list.SureDownAdapter owner) {
        this.owner = owner;
    }
}
