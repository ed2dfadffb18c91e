/*
 * Parses the commentators JSON from a Volley response, stores the entries through AppState.dao and
 * reports step 2 to the update callback. A null response, a missing key or a parse failure reports
 * step 2 as an error instead.
 */
package app.events;

import com.android.volley.Response;
import app.model.AppState;
import app.model.Mufessir;
import app.update.UpdateListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MufessirResponseListener implements Response.Listener<String> {
    public final UpdateListener callback;

    public MufessirResponseListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        String msg = "Müfessirler getirilemedi.";

        // This substring check only gates parsing. A null response, or one without the key, skips
        // straight to the fixed default message.
        if (response != null && response.contains("mufessirler")) {
            try {
                ArrayList<Mufessir> dataList = new ArrayList<>();

                JSONObject jsonRootObject = new JSONObject(response);

                JSONArray jsonArray = jsonRootObject.getJSONArray("mufessirler");

                // Every entry must carry all six keys. One missing or mistyped value throws
                // JSONException, so nothing from this response is inserted and the exception
                // message becomes the error. An empty array inserts an empty list and still
                // reports success.
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject obj = jsonArray.getJSONObject(i);

                    Mufessir mufessir = new Mufessir();

                    mufessir.id = obj.getInt("id");
                    mufessir.order = obj.getInt("indexx");
                    mufessir.selected = obj.getInt("active");
                    mufessir.name = obj.getString("adi");
                    mufessir.about = obj.getString("hakkinda");
                    mufessir.imageUrl = obj.getString("resim");

                    dataList.add(mufessir);
                }

                AppState.dao.insertMufessirler(dataList);

                callback.onStep(2);

                // Returning here skips the error report below, which otherwise runs for both a
                // failed check and a parse failure.
                return;
            } catch (JSONException jsone) {
                jsone.printStackTrace();
                msg = jsone.getMessage();
            }
        }

        callback.onError(2, msg);
    }
}
