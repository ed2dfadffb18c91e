/*
 * Parses the surah list JSON from a Volley response into Verse objects, stores them through
 * AppState.dao and reports step 1 to the update callback. A null response, a missing key or a
 * parse failure reports step 1 as an error instead.
 */
package app.events;

import com.android.volley.Response;
import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.model.Verse;
import app.update.UpdateListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SurahResponseListener implements Response.Listener<String> {
    public final UpdateListener callback;

    public SurahResponseListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        String msg = "Sureler getirilemedi.";

        // The substring test only gates parsing. A response that mentions the key but is not valid
        // JSON still ends up in the catch below.
        if (response != null && response.contains("sureler")) {
            try {
                ArrayList<Verse> dataList = new ArrayList<>();

                JSONObject jsonRootObject = new JSONObject(response);

                JSONArray jsonArray = jsonRootObject.getJSONArray("sureler");

                // Every entry needs all eight keys. One missing or mistyped value throws
                // JSONException, so none of the batch is inserted and the exception message is
                // reported.
                for(int i = 0; i < jsonArray.length(); i++){

                    JSONObject obj = jsonArray.getJSONObject(i);

                    Verse surah = new Verse();

                    surah.id = obj.getInt("id");

                    surah.surahName = obj.getString("adi");
                    // The ASCII form is derived here from the parsed name; it is not read from the
                    // response.
                    surah.surahAsciiName = AppUtils.toAsciiText(surah.surahName);
                    surah.surahInfo = obj.getString("aciklama");
                    surah.verseCount = obj.getInt("ayet");
                    surah.surahNo = obj.getInt("kuran");
                    surah.revelationOrder = obj.getInt("inis");
                    surah.juzNo = obj.getInt("cuz");
                    surah.pageNo = obj.getInt("sayfa");

                    dataList.add(surah);
                }

                // insert suras to DB
                AppState.dao.insertSureler(dataList);

                callback.onStep(1);

                // Returning here skips the error report, which otherwise runs for both a failed
                // check and a parse failure.
                return;
            } catch (JSONException jsone) {
                jsone.printStackTrace();
                msg =  jsone.getMessage();
            }
        }

        callback.onError(1, msg);
    }
}
