/*
 * Passes a failed Volley request for step 4 to UpdateListener.onError, the same step
 * TefsirResponseListener reports.
 */
package app.events;

import app.update.UpdateListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TefsirErrorListener implements Response.ErrorListener {
    public final UpdateListener callback;

    public TefsirErrorListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final int step = 4;

        // The message can be null, because Throwable.getMessage returns null when none was set.
        callback.onError(step, error.getMessage());
    }
}
