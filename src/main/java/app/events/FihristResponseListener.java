/*
 * Parses a Volley string response that holds a "fihrist" JSON array into Reference objects and
 * bulk-inserts them through AppState.dao. It then reports step 3 to the UpdateListener. A missing
 * keyword, a null body or any JSONException ends in callback.onError for the same step. Exactly
 * one of onStep or onError is called for each response.
 */
package app.events;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppState;
import app.model.Reference;
import app.update.UpdateListener;
import com.android.volley.Response;

public final class FihristResponseListener implements Response.Listener<String> {
    public final UpdateListener callback;

    public FihristResponseListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        final int step = 3;
        String error = null;

        // The substring test only pre-screens the body. A body containing the word elsewhere still
        // reaches the parser and may fail at getJSONArray.
        if (response != null && response.contains("fihrist")) {
            try {
                JSONObject rootObject = new JSONObject(response);
                JSONArray array = rootObject.getJSONArray("fihrist");
                ArrayList<Reference> list = new ArrayList<>();

                // Any entry that lacks a key or has a wrong type throws. The whole batch is then
                // dropped and nothing is inserted.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject objItem = array.getJSONObject(i);
                    Reference item = new Reference();

                    // the id is read but not stored
                    objItem.getInt("id");
                    // For example, {"konu":"x","sureId":2,"ayetNo":"5"} becomes topic "x", surahId
                    // 2 and verseNo "5".
                    item.topic = objItem.getString("konu");
                    item.surahId = objItem.getInt("sureId");
                    item.verseNo = objItem.getString("ayetNo");

                    list.add(item);
                }

                // The insert runs before onStep, so the step is reported only after the rows are
                // handed to the DAO.
                AppState.dao.insertFihrist(list);

                callback.onStep(step);
                // This return skips the shared onError call below.
                return;
            } catch (JSONException e) {
                e.printStackTrace();

                error = e.getMessage();
            }
        } else {
            error = "Fihrist getirilemedi.";
        }

        callback.onError(step, error);
    }
}
