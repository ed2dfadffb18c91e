/*
 * Passes a failed Volley request for step 1 to UpdateListener.onError.
 */
package app.events;

import app.update.UpdateListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SurahErrorListener implements Response.ErrorListener {
    public final UpdateListener callback;

    public SurahErrorListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final int step = 1;

        // The message can be null, because Throwable.getMessage returns null when none was set.
        callback.onError(step, error.getMessage());
    }
}
