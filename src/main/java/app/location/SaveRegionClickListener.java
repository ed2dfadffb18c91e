package app.location;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteStatement;
import android.view.View;

import app.database.AppDataAccess;
import app.model.AppState;
import app.model.Topic;
import app.elmelix.util.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
        PrayerLocationHolder h = host;

        if (!AppUtils.hasInternetConnection(h.rootView.getContext())) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(h.rootView.getContext(),
                    R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.setTitle(R.string.no_internet_connection_title);
            builder.setIcon(R.drawable.warning_24);
            app.common.SnackbarUtils.showAlert(builder, R.string.ok, null, R.string.internet_connection_required);
            return;
        }

        if (h.countrySpinner.getSelectedItemPosition() < 0) {
            AppUtils.showSnackBar(
                    h.rootView,
                    "Ülke seçimi yapmadınız. Lütfen ülke seçimi yapınız.",
                    h.rootView.getContext().getString(R.string.ok),
                    -1
            );
            return;
        }

        Topic country = h.countries.get(h.countrySpinner.getSelectedItemPosition());

        if (h.citySpinner.getSelectedItemPosition() < 0) {
            AppUtils.showSnackBar(
                    h.rootView,
                    "Şehir seçimi yapmadınız. Lütfen şehir seçimi yapınız.",
                    h.rootView.getContext().getString(R.string.ok),
                    -1
            );
            return;
        }

        Topic city = h.cities.get(h.citySpinner.getSelectedItemPosition());

        if (h.districtSpinner.getSelectedItemPosition() < 0) {
            AppUtils.showSnackBar(
                    h.rootView,
                    "İlçe seçimi yapmadınız. Lütfen ilçe seçimi yapınız.",
                    h.rootView.getContext().getString(R.string.ok),
                    -1
            );
            return;
        }

        Topic district = h.districts.get(h.districtSpinner.getSelectedItemPosition());

        if (country == null || city == null || district == null ||
                country.id <= 0 || city.id <= 0 || district.id <= 0) {
            return;
        }

        if (AppState.dao.queryPrayerRegions("regionId=?",
                new String[]{String.valueOf(district.id)}).size() > 0) {
            app.common.SnackbarUtils.showSnackbar(
                    h.rootView,
                    R.string.ok,
                    h.rootView,
                    "Seçtiğiniz konum daha önceden zaten eklenmiş. Aynı konum tekrar eklenemez.",
                    0
            );
            return;
        }

        h.progressBar.setVisibility(View.VISIBLE);

        int countryId = country.id;
        int cityId = city.id;
        int regionId = district.id;
        String regionName = district.name;
        String now = AppUtils.getCurrentDateTimeString();
        int sortIndex = AppState.dao.queryPrayerRegions(null, null).size();
        boolean isDefault = false;

        AppDataAccess dao = AppState.dao;

        SQLiteStatement stmt = dao.database.compileStatement(
                "INSERT INTO prayer_regions (countryId,cityId,regionId,regName,updateDate,sortIndex,isDefault) " +
                        "VALUES (?, ?, ?, ?, ?, ?, ?)");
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

        h.updatePrayerTimes(false);
    }
}
