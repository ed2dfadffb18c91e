/*
 * Refreshes stored prayer times for each saved region when the device has a network connection. It
 * downloads the region's page, cuts the rows out of its last table body and replaces that region's
 * rows in the database. With onlyIfStale set, a region is fetched only when more than a day has
 * passed since its update date; otherwise every region with an update date is fetched. After each
 * saved region, the holder's adapter is notified on the main thread when one exists, and
 * isUpdating is cleared at the end of run.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.model.PrayerTimes;
import app.model.Setting;
import app.elmelix.util.ErrorLogger;

public final class PrayerTimesFetcher implements Runnable {
    public final PrayerLocationHolder host;
    public final boolean onlyIfStale;

    public PrayerTimesFetcher(PrayerLocationHolder host, boolean onlyIfStale) {
        this.host = host;
        this.onlyIfStale = onlyIfStale;
    }

    @Override
    public final void run() {

        //Eğer internet bağlantısı varsa çekiyoruz namaz vakitleri
        if (AppUtils.hasInternetConnection(host.rootView.getContext())) {
            List<Setting> regions = AppState.dao.queryPrayerRegions(null, null);
            if (regions.size() > 0) {
                for (Setting setting : regions) {
                    String val = setting.updateDate;
                    // Regions with an empty update date are skipped entirely, even when
                    // onlyIfStale is false.
                    if (!val.isEmpty()) {
                        //Son güncellemeden bu yana 1 günden fazla geçtiyse ya da bayrak kapalıysa vakitler yeniden çekiliyor
                        Date updateDate = AppUtils.parseDateTime(val);
                        Date updateDatePlus1 = AppUtils.addToDate(updateDate, Calendar.DATE, 1);
                        Date currentDate = Calendar.getInstance().getTime();
                        // Example: a region updated at 10:00 is skipped during a run at 09:59 the
                        // next day unless onlyIfStale is false. A run at 10:01 refetches it.
                        if (currentDate.getTime() > updateDatePlus1.getTime() || !onlyIfStale) {
                            HttpURLConnection connection = null;
                            try {
                                URL url = new URL("https://namazvakitleri.diyanet.gov.tr/tr-TR/" + setting.regionId);
                                connection = (HttpURLConnection) url.openConnection();

                                // Status codes below 100 or above 399 count as a failure. The
                                // snackbar is posted to the main looper because this runs on a
                                // worker thread, and only when an adapter exists.
                                if ((connection.getResponseCode() < 100) || connection.getResponseCode() > 399) {
                                    if (host.adapter != null)
                                        new Handler(Looper.getMainLooper()).post(() -> AppUtils.showSnackBar(
                                                host.rootView,
                                                host.rootView.getContext().getString(R.string.namaz_vakitleri_cekilemedi),
                                                host.rootView.getContext().getString(R.string.ok),
                                                Snackbar.LENGTH_SHORT
                                        ));
                                } else {
                                    InputStream is = connection.getInputStream();
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                    StringBuilder builder = new StringBuilder();
                                    String line;

                                    // Lines are joined without separators, so the page is parsed
                                    // as one string.
                                    while ((line = reader.readLine()) != null)
                                        builder.append(line);
                                    is.close();

                                    String response = builder.toString();
                                    if (!response.isEmpty()) {
                                        // Takes the text after the last opening tbody tag (7 is
                                        // that tag's length) up to the next closing one, so only
                                        // the final table is read. Without an opening tag the cut
                                        // starts at index 6. Without a closing tag, substring
                                        // throws and the catch below logs the error.
                                        String html = response.substring(response.lastIndexOf("<tbody>") + 7);
                                        html = html.substring(0, html.indexOf("</tbody>")).trim();
                                        String[] htmlRows = html.split("</tr>");

                                        ArrayList<PrayerTimes> itemList = new ArrayList<>();
                                        if (htmlRows.length > 0) {
                                            for (String r : htmlRows) {
                                                String row = r.replace("<tr>", "");
                                                row = row.trim();
                                                String[] htmlColumns = row.split("</td>");

                                                if (htmlColumns.length > 0) {
                                                    PrayerTimes prayer = new PrayerTimes();
                                                    prayer.regionId = setting.regionId;

                                                    // Each cell goes to the first field whose year is
                                                    // still 1900, in the order date, imsak, gunes, ogle,
                                                    // ikindi, aksam, yatsi. So the first cell is parsed
                                                    // as a Turkish date and the next six as times of day
                                                    // on that date. Cells after the seventh filled field
                                                    // change nothing.
                                                    for (String c : htmlColumns) {
                                                        String column = c.replace("<td>", "");

                                                        if (AppUtils.getYear(prayer.date) == 1900)
                                                            prayer.date = AppUtils.parseTurkishDate(column);
                                                        else if (AppUtils.getYear(prayer.imsak) == 1900)
                                                            prayer.imsak = AppUtils.applyTimeOfDay(prayer.date, column);
                                                        else if (AppUtils.getYear(prayer.gunes) == 1900)
                                                            prayer.gunes = AppUtils.applyTimeOfDay(prayer.date, column);
                                                        else if (AppUtils.getYear(prayer.ogle) == 1900)
                                                            prayer.ogle = AppUtils.applyTimeOfDay(prayer.date, column);
                                                        else if (AppUtils.getYear(prayer.ikindi) == 1900)
                                                            prayer.ikindi = AppUtils.applyTimeOfDay(prayer.date, column);
                                                        else if (AppUtils.getYear(prayer.aksam) == 1900)
                                                            prayer.aksam = AppUtils.applyTimeOfDay(prayer.date, column);
                                                        else if (AppUtils.getYear(prayer.yatsi) == 1900)
                                                            prayer.yatsi = AppUtils.applyTimeOfDay(prayer.date, column);
                                                    }
                                                    // Only rows where all seven values moved off year
                                                    // 1900 are kept.
                                                    if (AppUtils.getYear(prayer.date) != 1900
                                                            && AppUtils.getYear(prayer.imsak) != 1900
                                                            && AppUtils.getYear(prayer.gunes) != 1900
                                                            && AppUtils.getYear(prayer.ogle) != 1900
                                                            && AppUtils.getYear(prayer.ikindi) != 1900
                                                            && AppUtils.getYear(prayer.aksam) != 1900
                                                            && AppUtils.getYear(prayer.yatsi) != 1900)
                                                        itemList.add(prayer);
                                                }
                                            }

                                            //Listeyi tabloya yazıyoruz
                                            if (itemList.size() > 0) {
                                                // Old rows for the region are deleted only when at
                                                // least one new row was parsed, so an empty parse
                                                // leaves the previous times in place.
                                                AppState.dao.database.delete("prayer_times", "regId=?", new String[]{Integer.toString(setting.regionId)});
                                                AppState.dao.insertPrayerTimes(itemList);

                                                //Vakitlerin update olduğu bilgisini yeniliyoruz
                                                setting.updateDate = AppUtils.getCurrentDateTimeString();
                                                // Stamping the date only after a save means the next
                                                // onlyIfStale run skips this region for one day.
                                                AppState.dao.updatePrayerRegion(setting);

                                                if (host.adapter != null)
                                                    new Handler(Looper.getMainLooper()).post(() -> host.adapter.notifyDataSetChanged());
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure for one region, whether network, parsing or database,
                                // is logged, and the loop continues with the next region.
                                ErrorLogger.logError("getPrayerTimes", e);
                            } finally {
                                if (connection != null)
                                    connection.disconnect();
                            }
                        }
                    }
                }
            }
        }
        // Reset even when there was no connection or nothing was fetched.
        host.isUpdating = false;
    }
}
