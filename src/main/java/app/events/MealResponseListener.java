package app.events;

import java.util.ArrayList;

import app.callback.UpdateCallback;
import app.model.AppState;
import app.model.Juz;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MealResponseListener implements c.a.b.q.b_2 {

    public final UpdateCallback presenter;

    public MealResponseListener(UpdateCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object result) {
        String response = (String) result;
        if (response != null && response.contains("mealler")) {
            try {
                ArrayList<Juz> juzList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonMobil = jsonObject.getJSONArray("mealler");
                for (int index = 0; index < jsonMobil.length(); index++) {
                    JSONObject jsonMobilItem = jsonMobil.getJSONObject(index);
                    Juz juz = new Juz();
                    juz.id = jsonMobilItem.getInt("id");
                    juz.sureId = jsonMobilItem.getInt("sureId");
                    juz.mufessirId = jsonMobilItem.getInt("mufessirId");
                    juz.ayetNo = jsonMobilItem.getString("ayetNo");
                    juz.sayfaNo = jsonMobilItem.getString("sayfaNo");
                    juz.meal = jsonMobilItem.getString("meal");
                    juz.mealAck = jsonMobilItem.getString("mealAck");
                    juzList.add(juz);
                }
                AppState.dao.insertMeals(juzList);
                presenter.onStepCompleted(5);
            } catch (JSONException e) {
                e.printStackTrace();
                presenter.onStepFailed(5, e.getMessage());
            }
        } else {
            presenter.onStepFailed(5, "Mealler getirilemedi.");
        }
    }
}
