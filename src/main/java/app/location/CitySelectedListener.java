package app.location;

import android.view.View;
import android.widget.AdapterView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

import java.util.Objects;

import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.model.Topic;
import app.network.RequestQueueProvider;
import app.elmelix.util.ErrorLogger;

public class CitySelectedListener implements AdapterView.OnItemSelectedListener {
	public final PrayerLocationHolder holder;

	public CitySelectedListener(PrayerLocationHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		PrayerLocationHolder holder = this.holder;
		Objects.requireNonNull(holder);
		try {
			if (AppUtils.hasInternetConnection(holder.rootView.getContext())) {
				Topic topic = holder.countries.get(holder.countrySpinner.getSelectedItemPosition());
				Topic topic2 = holder.cities.get(holder.citySpinner.getSelectedItemPosition());
				if (topic != null && topic.id > 0 && topic2 != null && topic2.id > 0) {
					String url = "https://www.content-server.example/android/ayet/json/prayer/regions.php?id=" + topic.id + "&cityId=" + topic2.id;
					holder.progressBar.setVisibility(View.VISIBLE);
					RequestQueueProvider.getInstance(AppState.activity).addToRequestQueue(new JsonObjectRequest(0, url, null, new DistrictListCallback(holder), new DistrictErrorCallback(holder)));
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
			ErrorLogger.logError("getRegions", e);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
