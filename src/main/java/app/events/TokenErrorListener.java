/*
 * Turns a failed token request into an error at WelcomeActivity's start step. It passes Volley's
 * error message, which can be null, to the update callback.
 */
package app.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.update.UpdateListener;
import com.melletra.ayetbul.activitys.WelcomeActivity;

public final class TokenErrorListener implements Response.ErrorListener {
    public final UpdateListener callback;

    public TokenErrorListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int step = WelcomeActivity.START_STEP;

        callback.onError(step, error.getMessage());
    }
}
