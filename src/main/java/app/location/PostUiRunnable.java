package app.location;

import android.os.Handler;
import android.os.Looper;

/**
 * Runnable that delegates the prayer-times refresh back to the main thread.
 */
public final class PostUiRunnable implements Runnable {

    public final PrayerLocationHolder host;
    public final boolean forceRefresh;

    public PostUiRunnable(PrayerLocationHolder host, boolean forceRefresh) {
        this.host = host;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        // Post the refresh back onto the UI (main) thread.
        new Handler(Looper.getMainLooper()).post(new PrayerTimesFetcher(host, forceRefresh));
    }
}
