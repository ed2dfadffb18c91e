package app.events;

import app.update.UpdateListener;
import com.melletra.ayetbul.activitys.WelcomeActivity;

public final class TokenResponseListener implements c.a.b.q.b_2 {
    public final UpdateListener callback;

    public TokenResponseListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object response) {
        UpdateListener listener = callback;
        String data = (String) response;
        int _step = WelcomeActivity.START_STEP;

        if (data.contains("Error")) {
            listener.onError(0, "");
        } else {
            listener.onSuccess(0);
        }
    }
}
