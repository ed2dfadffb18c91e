/*
 * Reacts to a country choice in the prayer-location form. With internet, it shows the progress bar
 * and queues a Volley GET for that country's cities. CityListCallback or CityErrorCallback handles
 * the reply with the same holder. Without internet, a warning dialog is shown instead.
 */
package app.location;

import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

import java.util.Objects;

import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.model.Topic;
import app.network.RequestQueueProvider;
import app.elmelix.util.ErrorLogger;

public class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
	public final PrayerLocationHolder holder;

	public CountrySelectedListener(PrayerLocationHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Throws outside the try block when no holder was given, so this failure is not logged.
		Objects.requireNonNull(holder);
		try {
			if (AppUtils.hasInternetConnection(holder.rootView.getContext())) {
				// Uses the spinner's current position rather than the position argument, and that
				// position must index into countries.
				Topic country = holder.countries.get(holder.countrySpinner.getSelectedItemPosition());
				// A null country or an id of 0 or below makes no request.
				if (country != null && country.id > 0) {
					holder.progressBar.setVisibility(View.VISIBLE);
					String url = "https://www.content-server.example/android/ayet/json/prayer/cities.php?id=" + country.id;
					RequestQueueProvider.getInstance(AppState.activity).addToRequestQueue(new JsonObjectRequest(Request.Method.GET, url, null, new CityListCallback(holder), new CityErrorCallback(holder)));
				}
			} else {
				View rootView = holder.rootView;
				MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(rootView.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
				materialAlertDialogBuilder.setTitle(R.string.no_internet_connection_title);
				materialAlertDialogBuilder.setIcon(R.drawable.warning_24);
				materialAlertDialogBuilder.setPositiveButton(R.string.ok, null);
				materialAlertDialogBuilder.setMessage(R.string.internet_connection_required);
				materialAlertDialogBuilder.create().show();
			}
		} catch (Exception e) {
			// Any exception, including a position past the end of the list, is logged under
			// "getCities".
			ErrorLogger.logError("getCities", e);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
