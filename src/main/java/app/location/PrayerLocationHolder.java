/*
 * Shared state for the prayer-location form: the country, city and district spinners with their
 * backing lists, the progress bar and the region adapter. The selection listeners read these
 * fields and pass this holder to their request callbacks, and updatePrayerTimes starts a
 * background fetch.
 */
package app.location;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import app.model.Topic;
import app.ui.list.PrayerRegionAdapter;
import app.elmelix.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrayerLocationHolder {
	public List<Topic> countries = new ArrayList<>();
	public View rootView;
	public Spinner countrySpinner;
	public List<Topic> districts = new ArrayList<>();
	public List<Topic> cities = new ArrayList<>();
	public ProgressBar progressBar;
	public Spinner districtSpinner;
	public Spinner citySpinner;
	public app.ui.list.PrayerRegionAdapter adapter;
	/**
	 * Prevents a second fetch from starting; this class only sets the flag and never clears it.
	 */
	public boolean isUpdating = false;

	public PrayerLocationHolder(View view, app.ui.list.PrayerRegionAdapter prayerRegionAdapter) {
		this.rootView = view;
		this.adapter = prayerRegionAdapter;
	}

	public void updatePrayerTimes(boolean onlyIfStale) {
		try {
			if (!isUpdating) {
				this.isUpdating = true;
				// A new single-thread executor is made on each call; shutdown lets the queued task
				// finish and then ends the thread.
				ExecutorService executor = Executors.newSingleThreadExecutor();
				executor.execute(new PrayerTimesFetchRunnable(this, onlyIfStale));
				executor.shutdown();
			}
		} catch (Exception e) {
			ErrorLogger.logError("updatePrayerTimes", e);
		}
	}

	public final String[] toNames(List<Topic> list) {
		// Names are kept in list order, so index i of the array matches index i of the list; an
		// empty list gives an empty array.
		String[] names = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			names[i] = list.get(i).name;
		}
		return names;
	}
}
