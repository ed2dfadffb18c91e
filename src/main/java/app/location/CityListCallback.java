/*
 * Volley success listener for the city list. It reads the "StateList" array and turns each entry
 * into a Topic from "SehirID" and "SehirAdi". The result replaces host.cities and fills
 * host.citySpinner, so spinner positions index host.cities directly. The progress bar is hidden in
 * finally, whether parsing succeeds or fails.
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
 * Callback triggered when the city list has been fetched successfully.
 */
public final class CityListCallback implements Response.Listener<JSONObject> {

    public final PrayerLocationHolder host;

    public CityListCallback(PrayerLocationHolder host) {
        this.host = host;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("StateList");
            // The list is replaced before parsing. A JSONException partway through leaves a partly
            // filled list while the spinner keeps its previous adapter.
            host.cities = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Topic topic = new Topic();
                // Integer.decode reads a leading zero as octal ("010" gives 8) and a "0x" prefix
                // as hex. A non-numeric id throws NumberFormatException, which the catch below
                // does not handle, although finally still runs.
                topic.id = Integer.decode(item.getString("SehirID"));
                topic.name = item.getString("SehirAdi");
                host.cities.add(topic);
            }
            String[] names = host.toNames(host.cities);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(host.rootView.getContext(), android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            host.citySpinner.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            host.progressBar.setVisibility(View.GONE);
        }
    }
}
