/*
 * Volley error callback for a country list request: it logs the error, hides the holder's progress
 * bar so it does not spin forever, and shows a fixed failure message in a short snackbar on the
 * holder's root view.
 */
package app.location;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;

import app.elmelix.util.AppUtils;

public final class CountriesErrorListener implements Response.ErrorListener {
    public final PrayerLocationHolder host;

    public CountriesErrorListener(PrayerLocationHolder host) {
        this.host = host;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("1", "onErrorResponse: " + error.getMessage(), error);
        host.progressBar.setVisibility(View.GONE);
        View rootView = host.rootView;
        AppUtils.showSnackBar(rootView, "Ülkeler getirilirken bir sorun oluştu.", rootView.getContext().getString(R.string.ok), Snackbar.LENGTH_SHORT);
    }
}
