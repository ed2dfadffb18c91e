/*
 * Volley error callback for update requests that passes the error message to the presenter as a
 * failure of step 5, the same code MealResponseListener uses.
 */
package app.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.update.UpdateListener;

public final class UpdateErrorListener implements Response.ErrorListener {
    public final UpdateListener presenter;

    public UpdateErrorListener(UpdateListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // VolleyError.getMessage can be null, so onError may receive a null message.
        presenter.onError(5, error.getMessage());
    }
}
