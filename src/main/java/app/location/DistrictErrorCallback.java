/*
 * Volley error listener for the district-list request. It hides the host's progress bar and shows
 * a short snackbar with a fixed failure message on the host's root view. The VolleyError's details
 * are not used.
 */
package app.location;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import com.melletra.ayetbul.R;

/**
 * Callback triggered when the district list request fails.
 */
public final class DistrictErrorCallback implements Response.ErrorListener {

    /**
     * Provides the progress bar and the root view used for the snackbar.
     */
    public final PrayerLocationHolder host;

    public DistrictErrorCallback(PrayerLocationHolder host) {
        this.host = host;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        host.progressBar.setVisibility(View.GONE);
        View rv = host.rootView;
        app.common.SnackbarUtils.showSnackbar(
                rv,
                R.string.ok,
                rv,
                "İlçeler getirilirken bir sorun oluştu.",
                Snackbar.LENGTH_SHORT
        );
    }
}
