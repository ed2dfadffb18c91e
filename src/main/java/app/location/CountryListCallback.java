/*
 * Volley success listener for the country list. It reads the "Ulkeler" array and turns each entry
 * into a Topic from "id" and "adi". The result replaces host.countries and fills
 * host.countrySpinner, so spinner positions index host.countries directly. The progress bar is
 * hidden in finally, whether parsing succeeds or fails.
 */
package app.location;

import android.view.View;
import android.widget.ArrayAdapter;

import app.model.Topic;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback triggered when the country list was fetched successfully.
 */
public final class CountryListCallback implements Response.Listener<JSONObject> {

    public final PrayerLocationHolder host;

    public CountryListCallback(PrayerLocationHolder host) {
        this.host = host;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("Ulkeler");
            // The list is replaced before parsing. A JSONException partway through leaves a partly
            // filled list while the spinner keeps its previous adapter.
            host.countries = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Topic topic = new Topic();
                // Integer.decode reads a leading zero as octal ("010" gives 8) and a "0x" prefix
                // as hex. A non-numeric id throws NumberFormatException, which the catch below
                // does not handle, although finally still runs.
                topic.id = Integer.decode(item.getString("id"));
                topic.name = item.getString("adi");
                host.countries.add(topic);
            }
            String[] names = host.toNames(host.countries);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(host.rootView.getContext(), android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            host.countrySpinner.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            host.progressBar.setVisibility(View.GONE);
        }
    }
}
