/*
 * Volley string request whose form parameters carry the createToken command and the given token.
 * The response and errors go to the listeners passed to the constructor.
 */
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
        // A new map is built on each call, holding only the two keys cmd and token.
        final Map<String, String> params = new HashMap<>();
        params.put("cmd", "createToken");
        params.put("token", token);
        return params;
    }
}
