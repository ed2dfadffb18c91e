package app.events;

import com.android.volley.Response;
import app.update.UpdateListener;
import com.melletra.ayetbul.activitys.WelcomeActivity;

public final class TokenResponseListener implements Response.Listener<String> {
    public final UpdateListener callback;

    public TokenResponseListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        UpdateListener listener = callback;
        String data = (String) response;
        int _step = WelcomeActivity.START_STEP;

        if (data.contains("Error")) {
            listener.onError(0, "");
        } else {
            listener.onStep(0);
        }
    }
}
