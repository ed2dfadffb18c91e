package app.ui.list;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest extends StringRequest {

    public final String token;

    public TokenRequest(MufessirAdapter mufessirAdapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.token = token;
    }

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> p = new HashMap<>();
        p.put("cmd", "createToken");
        p.put("token", token);
        return p;
    }
}
