/*
 * Volley string request for the update flow that asks for the mufessir list. When Volley builds
 * the request body it calls getParams, which sends cmd=getMufessir with the activity's token.
 */
package app.events;

import app.common.SnackbarUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.melletra.ayetbul.activitys.UpdateActivity;

import java.util.Map;

public class MufessirRequest extends StringRequest {

    public final UpdateActivity activity;

    public MufessirRequest(UpdateActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = SnackbarUtils.newParams("cmd", "getMufessir");
        params.put("token", activity.token);
        return params;
    }
}
