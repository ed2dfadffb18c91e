/*
 * Starts adding a prayer region from the trailing row of PrayerRegionAdapter. With a connection,
 * it disables the add button and builds a dialog with country, city and district spinners that
 * share one PrayerLocationHolder. It then shows the dialog and requests the country list with
 * Volley. SaveRegionClickListener handles the add button, and closing the dialog runs
 * DialogDismissListener. Without a connection it shows a warning dialog instead.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

import app.elmelix.util.AppUtils;
import app.location.CountrySelectedListener;
import app.location.CountriesErrorListener;
import app.location.CountryListCallback;
import app.location.PrayerLocationHolder;
import app.location.CitySelectedListener;
import app.location.SaveRegionClickListener;
import app.elmelix.util.ErrorLogger;
import app.model.AppState;
import app.network.RequestQueueProvider;

public final class PrayerAddClickListener
        implements View.OnClickListener
{
    public final PrayerRegionAdapter adapter;
    public final PrayerRegionAdapter.PrayerRegionHolder holder;

    @Override
    public final void onClick(View view) {
        if (AppUtils.hasInternetConnection(adapter.activity)) {
            // Disabled so repeated taps cannot open a second dialog; DialogDismissListener turns
            // it back on when this dialog closes.
            this.holder.addButton.setClickable(false);
            PrayerLocationHolder locationHolder = new PrayerLocationHolder(view, adapter);
            DialogDismissListener dismissListener = new DialogDismissListener(adapter, holder);
            View dialogView = LayoutInflater.from(locationHolder.rootView.getContext()).inflate(R.layout.alertdialog_prayer_add, null);
            locationHolder.countrySpinner = dialogView.findViewById(R.id.spnCountry);
            locationHolder.citySpinner = dialogView.findViewById(R.id.spnCity);
            locationHolder.districtSpinner = dialogView.findViewById(R.id.spnRegion);
            locationHolder.progressBar = dialogView.findViewById(R.id.pbLoadingPrayers);
            // Only the country and city spinners get selection listeners here.
            locationHolder.countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(locationHolder));
            locationHolder.citySpinner.setOnItemSelectedListener(new CitySelectedListener(locationHolder));
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(locationHolder.rootView.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            // Not cancelable, so back presses and outside taps do not close it; the cancel and add
            // buttons still do, and each dismissal reaches the dismiss listener.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(dialogView);
            // A null listener means cancel only closes the dialog.
            dialogBuilder.setNegativeButton(R.string.cancel, null);
            dialogBuilder.setPositiveButton(R.string.add, new SaveRegionClickListener(locationHolder));
            dialogBuilder.setOnDismissListener(dismissListener);
            dialogBuilder.show();

            try {
                // Checked again after the dialog is shown; if the connection has dropped by now, a
                // warning appears on top of the open dialog.
                if (AppUtils.hasInternetConnection(locationHolder.rootView.getContext())) {
                    // The progress bar is made visible before the request is queued;
                    // CountryListCallback and CountriesErrorListener receive the success and
                    // failure results.
                    locationHolder.progressBar.setVisibility(View.VISIBLE);
                    RequestQueueProvider.getInstance(AppState.activity).addToRequestQueue(new JsonObjectRequest(Request.Method.GET,
                            "https://www.verse-data.example/android/ayet/json/prayer/countries.php", null, new CountryListCallback(locationHolder), new CountriesErrorListener(locationHolder)));
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(locationHolder.rootView.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                    builder.setTitle(R.string.no_internet_connection_title);
                    builder.setIcon(R.drawable.warning_24);
                    builder.setPositiveButton(R.string.ok, null);
                    builder.setMessage(R.string.internet_connection_required);
                    builder.create().show();
                }
                // Both branches and the exception handler return, so the warning below runs only
                // when the first connection check fails.
                return;
            } catch (Exception e) {
                // Exceptions while building or queuing the request are logged under getCountries,
                // and the open dialog is left as it is.
                ErrorLogger.logError("getCountries", e);
                return;
            }
        }

        // Without a connection no dialog is built and the add button stays clickable.
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(adapter.rootView.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        alertBuilder.setTitle(R.string.no_internet_connection_title);
        alertBuilder.setIcon(R.drawable.warning_24);
        alertBuilder.setPositiveButton(R.string.ok, null);
        alertBuilder.setMessage(R.string.internet_connection_required);
        alertBuilder.create().show();
    }

    public PrayerAddClickListener(PrayerRegionAdapter adapter, PrayerRegionAdapter.PrayerRegionHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
