/*
 * Volley string request that fetches meal texts for the update flow. Its body carries cmd=getMeal,
 * the token, the activity's chosen mufessir ids as mIds, and the sIds value fixed at construction.
 */
package app.events;

import app.common.SnackbarUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.melletra.ayetbul.activitys.UpdateActivity;

import java.util.Map;

public class MealRequest extends StringRequest {

    public final UpdateActivity activity;
    /**
     * Sent as given, unlike the token and mIds, which are read from the activity only when the
     * body is built.
     */
    public final String sIds;

    public MealRequest(UpdateActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String sIds) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.sIds = sIds;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = SnackbarUtils.newParams("cmd", "getMeal");
        params.put("token", activity.token);
        params.put("mIds", activity.mufessirIds);
        params.put("sIds", sIds);
        return params;
    }
}
