/*
 * Handles one batch of the chained meal download for a mufessir. It parses the "mealler" array of
 * the JSON response into Juz objects, stores them with one insertMeals call, and then asks the
 * adapter to fetch the batch that starts ten further on. The chain ends once startIndex reaches
 * 111. The batch whose surahIds contains "114" marks the mufessir as downloaded and refreshes its
 * row.
 */
package app.ui.list;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppState;
import app.model.Juz;
import app.model.Mufessir;

import com.android.volley.Response;

public final class MealsResponseListener implements Response.Listener<String> {
    public final MufessirAdapter owner;
    /**
     * Start of this batch; the follow-up request uses startIndex + 10.
     */
    public final int startIndex;
    public final MufessirAdapter.MufessirViewHolder holder;
    public final Mufessir mufessir;
    public final String token;
    /**
     * Surah id text of this batch; it is only checked for containing "114".
     */
    public final String surahIds;

    @Override
    public final void onResponse(String response) {

        Objects.requireNonNull(owner);
        // A null body, or one without the text "mealler", gets a short toast and ends the chain,
        // because no next batch is requested.
        if (response == null || !response.contains("mealler")) {
            Toast.makeText(owner.activity, "Mealler getirilemedi.", Toast.LENGTH_SHORT).show();
        } else {
            try {
                ArrayList<Juz> meals = new ArrayList<Juz>();
                JSONArray mealsArray = new JSONObject(response).getJSONArray("mealler");
                for (int idx = 0; idx < mealsArray.length(); idx++) {
                    JSONObject jsonObject = mealsArray.getJSONObject(idx);
                    Juz juz = new Juz();
                    juz.id = jsonObject.getInt("id");
                    juz.surahId = jsonObject.getInt("sureId");
                    juz.mufessirId = jsonObject.getInt("mufessirId");
                    juz.verseNo = jsonObject.getString("ayetNo");
                    juz.pageNo = jsonObject.getString("sayfaNo");
                    juz.text = jsonObject.getString("meal");
                    juz.note = jsonObject.getString("mealAck");
                    meals.add(juz);
                }
                // Storing happens before the next request is made, so a JSONException thrown while
                // parsing leaves this batch unsaved and stops the chain in the catch block.
                AppState.dao.insertMeals(meals);
                // Request the next batch until the last surah has been fetched.
                if (startIndex < 111) {
                    // Example: startIndex 101 requests 111; the batch at 111 fails the check and
                    // requests nothing more.
                    owner.downloadMeals(holder, mufessir, token, startIndex + 10);
                }
                if (surahIds.contains("114")) {
                    mufessir.downloaded = true;
                    // Only this mufessir's row, found by its position in owner.mufessirs, is
                    // redrawn.
                    owner.notifyItemRangeChanged(owner.mufessirs.indexOf(mufessir), 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public MealsResponseListener(MufessirAdapter mufessirAdapter, int startIndex, MufessirAdapter.MufessirViewHolder mufessirViewHolder, Mufessir mufessir, String token, String surahIds) {
        this.owner = mufessirAdapter;
        this.startIndex = startIndex;
        this.holder = mufessirViewHolder;
        this.mufessir = mufessir;
        this.token = token;
        this.surahIds = surahIds;
    }
}
