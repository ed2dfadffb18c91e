/*
 * Handles the getMeal response by parsing its mealler array into Juz records, bulk-inserting them
 * through AppState.dao and reporting step 5 to the update presenter. A missing key, a wrong type
 * or malformed JSON aborts the whole batch before insertion and is reported as an error for step
 * 5. A null body or one lacking the mealler text is reported the same way.
 */
package app.events;

import com.android.volley.Response;
import java.util.ArrayList;

import app.update.UpdateListener;
import app.model.AppState;
import app.model.Juz;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MealResponseListener implements Response.Listener<String> {

    public final UpdateListener presenter;

    public MealResponseListener(UpdateListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(String response) {
        // The text check routes null bodies, and bodies without the key name, straight to the
        // error path without parsing.
        if (response != null && response.contains("mealler")) {
            try {
                ArrayList<Juz> juzList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonMeals = jsonObject.getJSONArray("mealler");
                for (int index = 0; index < jsonMeals.length(); index++) {
                    JSONObject jsonMeal = jsonMeals.getJSONObject(index);
                    Juz juz = new Juz();
                    // getInt and getString throw JSONException on a missing or mistyped field, so
                    // one bad entry discards every entry parsed before it.
                    juz.id = jsonMeal.getInt("id");
                    juz.surahId = jsonMeal.getInt("sureId");
                    juz.mufessirId = jsonMeal.getInt("mufessirId");
                    juz.verseNo = jsonMeal.getString("ayetNo");
                    juz.pageNo = jsonMeal.getString("sayfaNo");
                    juz.text = jsonMeal.getString("meal");
                    juz.note = jsonMeal.getString("mealAck");
                    juzList.add(juz);
                }
                // insertMeals is reached only after every entry has parsed, so a partly bad
                // response inserts nothing.
                AppState.dao.insertMeals(juzList);
                presenter.onStep(5);
            } catch (JSONException e) {
                e.printStackTrace();
                presenter.onError(5, e.getMessage());
            }
        } else {
            presenter.onError(5, "Mealler getirilemedi.");
        }
    }
}
