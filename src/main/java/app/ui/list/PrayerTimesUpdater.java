/*
 * Runnable that fills a region row with six prayer times, names the next prayer and writes the
 * time left until it. It reads times through AppState.dao and moves to tomorrow's entry once
 * today's yatsi has passed. When no usable entry exists, it asks the adapter's helper to update
 * prayer times. The owning PrayerRefreshTask supplies the adapter, and each run rewrites the
 * holder's nextPrayerTime.
 */
package app.ui.list;

import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.model.PrayerTimes;
import app.model.Setting;

import com.melletra.ayetbul.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Fills the prayer times of a region holder and shows the time left until the next prayer.
 */
public final class PrayerTimesUpdater implements Runnable {

    /**
     * Supplies the adapter whose activity and helper this run uses.
     */
    public final PrayerRefreshTask owner;

    public final PrayerRegionAdapter.PrayerRegionHolder holder;

    @Override
    public final void run() {
        final PrayerRegionAdapter adapter = owner.adapter;
        final Setting region = holder.region;
        if (region != null) {
            PrayerTimes prayerTimes = AppState.dao.getPrayerTimeForDate(region.regionId, AppUtils.getTodayDate());
            // today's last prayer time has passed, use tomorrow's times
            if (prayerTimes != null && AppUtils.getCurrentDate().getTime() > prayerTimes.yatsi.getTime()) {
                prayerTimes = AppState.dao.getPrayerTimeForDate(holder.region.regionId,
                        AppUtils.addToDate(AppUtils.getTodayDate(), Calendar.DATE, 1));
            }
            // An entry whose date year is not after the year of AppUtils.getMinDate is handled
            // like a missing entry and leads to the update in the else branch.
            if (prayerTimes != null && AppUtils.getYear(prayerTimes.date) > AppUtils.getYear(AppUtils.getMinDate())) {
                // Each label is the prayer name, a line separator and the formatted time.
                StringBuilder builder = new StringBuilder("İmsak").append(System.getProperty("line.separator"));
                String data = builder.append(AppUtils.formatTime(prayerTimes.imsak)).toString();
                holder.imsakTime.setText(data);
                builder = new StringBuilder("Güneş").append(System.getProperty("line.separator"));
                data = builder.append(AppUtils.formatTime(prayerTimes.gunes)).toString();
                holder.sunriseTime.setText(data);
                builder = new StringBuilder("Öğle").append(System.getProperty("line.separator"));
                data = builder.append(AppUtils.formatTime(prayerTimes.ogle)).toString();
                holder.noonTime.setText(data);
                builder = new StringBuilder("İkindi").append(System.getProperty("line.separator"));
                data = builder.append(AppUtils.formatTime(prayerTimes.ikindi)).toString();
                holder.asrTime.setText(data);
                builder = new StringBuilder("Akşam").append(System.getProperty("line.separator"));
                data = builder.append(AppUtils.formatTime(prayerTimes.aksam)).toString();
                holder.maghribTime.setText(data);
                builder = new StringBuilder("Yatsı").append(System.getProperty("line.separator"));
                data = builder.append(AppUtils.formatTime(prayerTimes.yatsi)).toString();
                holder.ishaTime.setText(data);
                // Reset to the minimum date. If no prayer is still ahead, the caption keeps the
                // ellipsis placeholder, the countdown below is skipped and the remaining-time text
                // keeps its previous value.
                holder.nextPrayerTime = AppUtils.getMinDate();
                String msg = adapter.activity.getString(R.string.prayer_msg1);
                final Date now = AppUtils.getCurrentDate();
                // The first prayer time later than now wins, checked in order from imsak to yatsi.
                // Its name replaces the ellipsis placeholder in prayer_msg1.
                if (now.getTime() < prayerTimes.imsak.getTime()) {
                    msg = msg.replace("…", "İMSAK");
                    holder.nextPrayerTime = prayerTimes.imsak;
                } else if (now.getTime() < prayerTimes.gunes.getTime()) {
                    msg = msg.replace("…", "GÜNEŞ");
                    holder.nextPrayerTime = prayerTimes.gunes;
                } else if (now.getTime() < prayerTimes.ogle.getTime()) {
                    msg = msg.replace("…", "ÖĞLE");
                    holder.nextPrayerTime = prayerTimes.ogle;
                } else if (now.getTime() < prayerTimes.ikindi.getTime()) {
                    msg = msg.replace("…", "İKİNDİ");
                    holder.nextPrayerTime = prayerTimes.ikindi;
                } else if (now.getTime() < prayerTimes.aksam.getTime()) {
                    msg = msg.replace("…", "AKŞAM");
                    holder.nextPrayerTime = prayerTimes.aksam;
                } else if (now.getTime() < prayerTimes.yatsi.getTime()) {
                    msg = msg.replace("…", "YATSI");
                    holder.nextPrayerTime = prayerTimes.yatsi;
                }
                holder.remainingCaption.setText(msg);
                if (holder.nextPrayerTime.after(AppUtils.getCurrentDate())) {
                    final long diff = holder.nextPrayerTime.getTime() - AppUtils.getCurrentDate().getTime();
                    System.out.println("startDate : " + AppUtils.getCurrentDate());
                    System.out.println("endDate : " + holder.nextPrayerTime);
                    System.out.println("different : " + diff);
                    // Splits the difference into whole hours plus the leftover minutes and
                    // seconds: 3,725,000 ms gives "1 saat, 2 dakika, 5 saniye". Units that come
                    // out as 0 are left out, so exactly two hours shows only "2 saat", and under
                    // one second the text is empty.
                    final long diffSeconds = diff / 1000 % 60;
                    final long diffMinutes = diff / (60 * 1000) % 60;
                    final long diffHours = diff / 3600000L;
                    String remainingText = "";
                    if (diffHours > 0) {
                        remainingText = diffHours + " saat";
                    }
                    if (diffMinutes > 0) {
                        if (!remainingText.isEmpty()) {
                            remainingText = remainingText + ", ";
                        }
                        remainingText += diffMinutes + " dakika";

                    }
                    if (diffSeconds > 0) {
                        if (!remainingText.isEmpty()) {
                            remainingText = remainingText + ", ";
                        }
                        remainingText += diffSeconds + " saniye";
                    }
                    holder.remainingTime.setText(remainingText);
                }
            } else {
                // no data yet found, download
                adapter.helper.updatePrayerTimes(false);
            }
        }
    }

    public PrayerTimesUpdater(PrayerRefreshTask owner, PrayerRegionAdapter.PrayerRegionHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
