package app.events;

import com.melletra.ayetbul.activitys.UpdateActivity;

import java.util.Map;

public class TefsirRequest extends c.a.b.x.k {

    public final UpdateActivity activity;

    public TefsirRequest(UpdateActivity activity, int method, String url, c.a.b.q.b_2 listener, c.a.b.q.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> params = SnackbarUtils.newParams("cmd", "getTefsir");
        params.put("token", activity.token);
        return params;
    }
}
