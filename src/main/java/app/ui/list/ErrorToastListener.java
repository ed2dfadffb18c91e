/*
 * Reports a failed Volley request by showing the error's message as a short toast on the activity
 * held by the given MufessirAdapter.
 */
package app.ui.list;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorToastListener
        implements Response.ErrorListener
{
    public final MufessirAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(this.adapter.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public ErrorToastListener(MufessirAdapter adapter) {
        this.adapter = adapter;
    }
}
