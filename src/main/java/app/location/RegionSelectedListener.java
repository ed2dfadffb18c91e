package app.location;

import android.view.View;
import android.widget.AdapterView;

import com.melletra.ayetbul.R;

import java.util.Objects;

import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.model.Topic;

public class RegionSelectedListener implements AdapterView.OnItemSelectedListener {
	public final PrayerLocationHolder holder;

	public RegionSelectedListener(PrayerLocationHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		PrayerLocationHolder holder = this.holder;
		Objects.requireNonNull(holder);
		try {
			if (AppUtils.hasInternetConnection(holder.rootView.getContext())) {
				Topic topic = holder.cities.get(holder.citySpinner.getSelectedItemPosition());
				Topic topic2 = holder.regions.get(holder.regionSpinner.getSelectedItemPosition());
				if (topic != null && topic.id > 0 && topic2 != null && topic2.id > 0) {
					String url = "https://www.content-server.example/android/ayet/json/prayer/regions.php?id=" + topic.id + "&cityId=" + topic2.id;
					holder.progressBar.setVisibility(View.VISIBLE);
					b.o.a_2.s(AppState.activity).a(new c.a.b.x.g(0, url, null, new DistrictListCallback(holder), new DistrictErrorCallback(holder)));
				}
			} else {
				View rootView = holder.rootView;
				c.b.b.c.o.b_2 materialAlertDialogBuilder = new c.b.b.c.o.b_2(rootView.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
				materialAlertDialogBuilder.h(R.string.no_internet_connection_title);
				materialAlertDialogBuilder.a.c = R.drawable.warning_24;
				materialAlertDialogBuilder.f(R.string.ok, null);
				materialAlertDialogBuilder.c(R.string.internet_connection_required);
				materialAlertDialogBuilder.a().show();
			}
		} catch (Exception e) {
			c.b.b.c.a_2.R("getRegions", e);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
