/*
 * On dialog confirmation, validates the country, city and district chosen in the host's spinners,
 * rejects a district that is already saved, and inserts one prayer_regions row before calling
 * host.updatePrayerTimes(false). The checks run in order: internet, country, city, district, ids,
 * duplicate. The first one that fails shows a message, or for the ids returns silently, and no row
 * is written. Each spinner position is used as an index into host.countries, cities and districts,
 * so those lists must stay in step with the adapters the list callbacks set.
 */
package app.location;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteStatement;
import android.view.View;

import app.database.AppDataAccess;
import app.model.AppState;
import app.model.Topic;
import app.elmelix.util.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;

/**
 * Dialog click listener that stores the selected country, city and district as a prayer region.
 */
public final class SaveRegionClickListener implements DialogInterface.OnClickListener {

    public final PrayerLocationHolder host;

    public SaveRegionClickListener(PrayerLocationHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Without a connection, an alert dialog is shown and nothing is saved.
        if (!AppUtils.hasInternetConnection(host.rootView.getContext())) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host.rootView.getContext(),
                    R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.setTitle(R.string.no_internet_connection_title);
            builder.setIcon(R.drawable.warning_24);
            app.common.SnackbarUtils.showAlert(builder, R.string.ok, null, R.string.internet_connection_required);
            return;
        }

        // A position of -1 (AdapterView.INVALID_POSITION) means nothing is selected, as happens
        // with an empty adapter.
        if (host.countrySpinner.getSelectedItemPosition() < 0) {
            AppUtils.showSnackBar(
                    host.rootView,
                    "Ülke seçimi yapmadınız. Lütfen ülke seçimi yapınız.",
                    host.rootView.getContext().getString(R.string.ok),
                    Snackbar.LENGTH_SHORT
            );
            return;
        }

        Topic country = host.countries.get(host.countrySpinner.getSelectedItemPosition());

        if (host.citySpinner.getSelectedItemPosition() < 0) {
            AppUtils.showSnackBar(
                    host.rootView,
                    "Şehir seçimi yapmadınız. Lütfen şehir seçimi yapınız.",
                    host.rootView.getContext().getString(R.string.ok),
                    Snackbar.LENGTH_SHORT
            );
            return;
        }

        Topic city = host.cities.get(host.citySpinner.getSelectedItemPosition());

        if (host.districtSpinner.getSelectedItemPosition() < 0) {
            AppUtils.showSnackBar(
                    host.rootView,
                    "İlçe seçimi yapmadınız. Lütfen ilçe seçimi yapınız.",
                    host.rootView.getContext().getString(R.string.ok),
                    Snackbar.LENGTH_SHORT
            );
            return;
        }

        Topic district = host.districts.get(host.districtSpinner.getSelectedItemPosition());

        // A null entry or an id of zero or less is treated as no real selection and ends the click
        // with no message.
        if (country == null || city == null || district == null ||
                country.id <= 0 || city.id <= 0 || district.id <= 0) {
            return;
        }

        // Uniqueness is checked on the district id alone, so the same district cannot be saved
        // twice even under a different country or city.
        if (AppState.dao.queryPrayerRegions("regionId=?",
                new String[]{String.valueOf(district.id)}).size() > 0) {
            app.common.SnackbarUtils.showSnackbar(
                    host.rootView,
                    R.string.ok,
                    host.rootView,
                    "Seçtiğiniz konum daha önceden zaten eklenmiş. Aynı konum tekrar eklenemez.",
                    Snackbar.LENGTH_LONG
            );
            return;
        }

        host.progressBar.setVisibility(View.VISIBLE);

        int countryId = country.id;
        int cityId = city.id;
        int regionId = district.id;
        String regionName = district.name;
        String now = AppUtils.getCurrentDateTimeString();
        // The new row's sortIndex is the current row count, which places it last: with three saved
        // regions, it gets 3.
        int sortIndex = AppState.dao.queryPrayerRegions(null, null).size();
        // Newly added regions are never stored as the default.
        boolean isDefault = false;

        AppDataAccess dao = AppState.dao;

        SQLiteStatement stmt = dao.database.compileStatement(
                "INSERT INTO prayer_regions (countryId,cityId,regionId,regName,updateDate,sortIndex,isDefault) " +
                        "VALUES (?, ?, ?, ?, ?, ?, ?)");
        // setTransactionSuccessful is reached only if execute returns. If execute throws,
        // endTransaction rolls the insert back, and the statement is closed in finally either way.
        dao.database.beginTransaction();
        try {
            stmt.clearBindings();
            stmt.bindLong(1, countryId);
            stmt.bindLong(2, cityId);
            stmt.bindLong(3, regionId);
            stmt.bindString(4, regionName);
            stmt.bindString(5, now);
            stmt.bindLong(6, sortIndex);
            stmt.bindLong(7, isDefault ? 1 : 0);
            stmt.execute();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            stmt.close();
        }

        // Called only after the insert has committed.
        host.updatePrayerTimes(false);
    }
}
