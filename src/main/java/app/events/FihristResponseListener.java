package app.events;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppState;
import app.model.Reference;
import app.update.UpdateResultHandler;
import c.a.b.q.b_2;

public final class FihristResponseListener implements b_2 {
    public final UpdateResultHandler callback;

    public FihristResponseListener(UpdateResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object result) {
        UpdateResultHandler callback = this.callback;
        String response = (String) result;

        final int step = 3;
        String error = null;

        if (response != null && response.contains("fihrist")) {
            try {
                JSONObject rootObject = new JSONObject(response);
                JSONArray array = rootObject.getJSONArray("fihrist");
                ArrayList<Reference> list = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject objItem = array.getJSONObject(i);
                    Reference item = new Reference();

                    // the id is read but not stored
                    objItem.getInt("id");
                    item.title = objItem.getString("konu");
                    item.surahId = objItem.getInt("sureId");
                    item.verseNo = objItem.getString("ayetNo");

                    list.add(item);
                }

                AppState.dao.saveReferences(list);

                callback.onStepCompleted(step);
                return;
            } catch (JSONException e) {
                e.printStackTrace();

                error = e.getMessage();
            }
        } else {
            error = "Fihrist getirilemedi.";
        }

        callback.onStepFailed(step, error);
    }
}
