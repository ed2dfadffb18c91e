/*
 * Parses a Volley string response that holds a "tefsirler" JSON array into Surah objects and
 * bulk-inserts them through AppState.dao. It then reports step 4 to the UpdateListener. A missing
 * keyword, a null body or any JSONException ends in callback.onError for step 4. Exactly one of
 * the two callbacks runs for each response.
 */
package app.events;

import com.android.volley.Response;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppState;
import app.model.Surah;
import app.update.UpdateListener;

public final class TefsirResponseListener implements Response.Listener<String> {
    public final UpdateListener callback;

    public TefsirResponseListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        final int step = 4;
        String error = null;

        // The substring test only pre-screens the body. The parser can still fail afterwards.
        if (response != null && response.contains("tefsirler")) {
            try {
                JSONObject rootObject = new JSONObject(response);
                JSONArray array = rootObject.getJSONArray("tefsirler");
                ArrayList<Surah> list = new ArrayList<>();

                // One entry with a missing or mistyped key throws. The whole list is then
                // discarded and nothing is inserted.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject objItem = array.getJSONObject(i);

                    Surah item = new Surah();
                    // For example, {"id":7,"sureId":2,"mufessirId":1,"ayetNo":"5","ack":"t"}
                    // becomes id 7, surahId 2, mufessirId 1, verseNo "5" and text "t".
                    item.id = objItem.getInt("id");
                    item.surahId = objItem.getInt("sureId");
                    item.mufessirId = objItem.getInt("mufessirId");
                    item.verseNo = objItem.getString("ayetNo");
                    item.text = objItem.getString("ack");

                    list.add(item);
                }

                AppState.dao.insertTefsirler(list);

                callback.onStep(step);
                // This return skips the shared onError call below.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            }
        } else {
            error = "Tefsirler getirilemedi.";
        }

        callback.onError(step, error);
    }
}
