/*
 * Scrolls the download list so that the item at the given index is shown. This is a RecyclerView
 * call, so it belongs on the main thread.
 */
package app.events;

import com.melletra.ayetbul.activitys.SuredownActivity;

public final class SuredownScrollRunnable implements Runnable {
    public final SuredownActivity activity;
    public final int index;

    public SuredownScrollRunnable(SuredownActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.recyclerView.scrollToPosition(index);
    }
}
