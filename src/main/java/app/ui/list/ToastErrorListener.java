/*
 * Volley error listener for MufessirAdapter requests that shows the error's message as a short
 * toast on the adapter's activity.
 */
package app.ui.list;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows a request error as a toast.
 */
public final class ToastErrorListener implements Response.ErrorListener {

   public final MufessirAdapter adapter;

    public ToastErrorListener(MufessirAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(adapter.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
