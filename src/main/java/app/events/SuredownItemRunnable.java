/*
 * Main-thread step posted by SuredownLoopTask that scrolls the download list to the row being
 * processed; it dereferences recyclerView, which was only checked when posting.
 */
package app.events;

import com.melletra.ayetbul.activitys.SuredownActivity;

public final class SuredownItemRunnable implements Runnable {
    public final SuredownActivity activity;
    public final int position;

    public SuredownItemRunnable(SuredownActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.recyclerView.scrollToPosition(position);
    }
}
