/*
 * Reports the token step as done unless the response contains "Error" anywhere, in which case it
 * reports an error with an empty message. Both outcomes use WelcomeActivity's start step.
 */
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
        int step = WelcomeActivity.START_STEP;

        if (response.contains("Error")) {
            callback.onError(step, "");
        } else {
            callback.onStep(step);
        }
    }
}
