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
    public final int offset;
    public final MufessirAdapter.MufessirViewHolder holder;
    public final Mufessir mufessir;
    public final String surahId;
    public final String surahNumber;

    @Override
    public final void onResponse(String response) {
        MufessirAdapter controller = this.owner;
        int i = this.offset;
        MufessirAdapter.MufessirViewHolder holder = this.holder;
        String surah = this.surahId;
        String surahId = this.surahNumber;
        String str = response;

        Objects.requireNonNull(controller);
        if (str == null || !str.contains("mealler")) {
            Toast.makeText(controller.activity, "Mealler getirilemedi.", Toast.LENGTH_SHORT).show();
        } else {
            try {
                ArrayList<Juz> meals = new ArrayList<Juz>();
                JSONArray mealsArray = new JSONObject(str).getJSONArray("mealler");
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
                AppState.dao.insertMeals(meals);
                // Request the next batch until the last surah has been fetched.
                if (i < 111) {
                    controller.downloadMeals(holder, mufessir, surah, i + 10);
                }
                if (surahId.contains("114")) {
                    mufessir.downloaded = true;
                    controller.notifyItemRangeChanged(controller.mufessirs.indexOf(mufessir), 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(controller.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public MealsResponseListener(MufessirAdapter mufessirAdapter, int i, MufessirAdapter.MufessirViewHolder mufessirViewHolder, Mufessir mufessir, String surahId, String surahNumber) {
        this.owner = mufessirAdapter;
        this.offset = i;
        this.holder = mufessirViewHolder;
        this.mufessir = mufessir;
        this.surahId = surahId;
        this.surahNumber = surahNumber;
    }
}
