package app.events;

import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.model.Verse;
import app.update.UpdateListener;
import com.melletra.ayetbul.activitys.UpdateActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SurahResponseListener implements c.a.b.q.b_2 {
    public final UpdateListener callback;

    public SurahResponseListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object response) {
        UpdateListener listener = callback;
        String data = (String) response;
        int _step = UpdateActivity.START_STEP;

        String msg = "Sureler getirilemedi.";

        if (data != null && data.contains("sureler")) {
            try {
                ArrayList<Verse> dataList = new ArrayList<>();

                JSONObject jsonRootObject = new JSONObject(data);

                JSONArray jsonArray = jsonRootObject.getJSONArray("sureler");

                for(int i = 0; i < jsonArray.length(); i++){

                    JSONObject obj = jsonArray.getJSONObject(i);

                    Verse surah = new Verse();

                    surah.setId(obj.getInt("id"));

                    surah.setSurahName(obj.getString("adi"));
                    surah.setSurahArabicName(AppUtils.toAsciiText(surah.getSurahName()));
                    surah.setSurahMeaning(obj.getString("aciklama"));
                    surah.setVerseNo(obj.getInt("ayet"));
                    surah.setSurahNo(obj.getInt("kuran"));
                    surah.setRevelationPlace(obj.getInt("inis"));
                    surah.setJuzNo(obj.getInt("cuz"));
                    surah.setPageNo(obj.getInt("sayfa"));

                    dataList.add(surah);
                }

                // insert suras to DB
                AppState.dao.insertSureler(dataList);

                listener.onSuccess(1);

                return;
            } catch (JSONException jsone) {
                jsone.printStackTrace();
                msg =  jsone.getMessage();
            }
        }

        listener.onError(1, msg);
    }
}
