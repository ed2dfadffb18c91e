package app.events;

import com.melletra.ayetbul.activitys.UpdateActivity;

import java.util.Map;

public class MealRequest extends c.a.b.x.k {

    public final UpdateActivity activity;
    public final String sIds;

    public MealRequest(UpdateActivity activity, int method, String url, c.a.b.q.b_2 listener, c.a.b.q.a_2 errorListener, String sIds) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.sIds = sIds;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> params = SnackbarUtils.newParams("cmd", "getMeal");
        params.put("token", activity.token);
        params.put("mIds", activity.message);
        params.put("sIds", sIds);
        return params;
    }
}
