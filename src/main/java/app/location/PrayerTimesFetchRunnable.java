package app.location;

/**
 * Runnable that runs the prayer-times refresh on the executor's thread; the fetcher posts its UI updates to the main thread.
 */
public final class PrayerTimesFetchRunnable implements Runnable {

    public final PrayerLocationHolder host;
    public final boolean onlyIfStale;

    public PrayerTimesFetchRunnable(PrayerLocationHolder host, boolean onlyIfStale) {
        this.host = host;
        this.onlyIfStale = onlyIfStale;
    }

    @Override
    public final void run() {
        // The download and the database writes stay off the UI (main) thread.
        new PrayerTimesFetcher(host, onlyIfStale).run();
    }
}
