/*
 * Shows one row per PrayerTimes entry: the date followed by six formatted prayer times. Each bind
 * stores the bound entry on the holder, fills the holder's seven text views, then attaches a fresh
 * click listener built from the adapter. Row 0 differs from the rest: every time cell is prefixed
 * with the prayer name and a line break, and the date cell with a lone line break, so the first
 * row doubles as a header.
 */
package app.ui.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import java.util.List;

import app.elmelix.util.AppUtils;
import app.common.SnackbarUtils;
import app.model.PrayerTimes;

public class PrayerTimeAdapter extends RecyclerView.Adapter {
    public PrayerRegionAdapter.PrayerRegionHolder regionHolder;
    /**
     * Backing list read by getItemCount and onBindViewHolder; the adapter keeps the caller's list
     * by reference, so changes to it show after a notify call.
     */
    public List<PrayerTimes> prayerTimes;

    public PrayerTimeAdapter(List<PrayerTimes> prayerTimes, Activity activity, PrayerRegionAdapter.PrayerRegionHolder prayerRegionHolder) {
        this.prayerTimes = prayerTimes;
        this.regionHolder = prayerRegionHolder;
    }

    @Override
    public int getItemCount() {
        return this.prayerTimes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each row uses the recyclerview_item_prayer_time layout; the holder looks up its seven
        // text views once here rather than on every bind.
        View view = SnackbarUtils.inflate(viewGroup, R.layout.recyclerview_item_prayer_time, viewGroup, false);
        return new PrayerTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PrayerTimeViewHolder prayerTimeViewHolder = (PrayerTimeViewHolder) viewHolder;
        prayerTimeViewHolder.prayerTime = this.prayerTimes.get(position);
        // Only the first row carries the prayer names as headers above the times
        String dayHeader = "";
        // On row 0 the imsak cell becomes İmsak, a line separator, then the formatted imsak time;
        // on row 1 it is just the time.
        String imsakHeader = position == 0 ? new StringBuilder("İmsak").append(System.getProperty("line.separator")).toString() : dayHeader;
        String sunriseHeader = position == 0 ? new StringBuilder("Güneş").append(System.getProperty("line.separator")).toString() : dayHeader;
        String noonHeader = position == 0 ? new StringBuilder("Öğle").append(System.getProperty("line.separator")).toString() : dayHeader;
        String afternoonHeader = position == 0 ? new StringBuilder("İkindi").append(System.getProperty("line.separator")).toString() : dayHeader;
        String eveningHeader = position == 0 ? new StringBuilder("Akşam").append(System.getProperty("line.separator")).toString() : dayHeader;
        String nightHeader = position == 0 ? new StringBuilder("Yatsı").append(System.getProperty("line.separator")).toString() : dayHeader;
        if (position == 0) {
            // The date cell gets only a line break on row 0 so its date lines up with the times
            // shown beneath the prayer names.
            dayHeader = System.getProperty("line.separator");
        }
        StringBuilder dayBuilder = new StringBuilder(dayHeader).append(AppUtils.formatDate(prayerTimeViewHolder.prayerTime.date));
        String imsakLine = new StringBuilder(imsakHeader).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.imsak)).toString();
        String sunriseLine = new StringBuilder(sunriseHeader).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.gunes)).toString();
        String noonLine = new StringBuilder(noonHeader).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.ogle)).toString();
        String afternoonLine = new StringBuilder(afternoonHeader).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.ikindi)).toString();
        String eveningLine = new StringBuilder(eveningHeader).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.aksam)).toString();
        String nightLine = new StringBuilder(nightHeader).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.yatsi)).toString();
        String dayLine = dayBuilder.toString();
        prayerTimeViewHolder.dayText.setText(dayLine);
        prayerTimeViewHolder.imsakText.setText(imsakLine);
        prayerTimeViewHolder.sunriseText.setText(sunriseLine);
        prayerTimeViewHolder.noonText.setText(noonLine);
        prayerTimeViewHolder.afternoonText.setText(afternoonLine);
        prayerTimeViewHolder.eveningText.setText(eveningLine);
        prayerTimeViewHolder.nightText.setText(nightLine);
        // A new listener is attached on every bind, replacing the one left by the holder's
        // previous row.
        prayerTimeViewHolder.itemView.setOnClickListener(new ToggleExpandClickListener(this));
    }

    /**
     * Caches the row's text views and the PrayerTimes last bound to it, which onBindViewHolder
     * sets before filling the texts.
     */
    public static class PrayerTimeViewHolder extends RecyclerView.ViewHolder {
        public TextView afternoonText;
        public TextView dayText;
        public TextView eveningText;
        public TextView imsakText;
        public TextView nightText;
        public TextView noonText;
        public PrayerTimes prayerTime;
        public TextView sunriseText;

        public PrayerTimeViewHolder(@NonNull View view) {
            super(view);
            this.dayText = view.findViewById(R.id.tvTimeGun);
            this.imsakText = view.findViewById(R.id.tvTimeImsak);
            this.sunriseText = view.findViewById(R.id.tvTimeGunes);
            this.noonText = view.findViewById(R.id.tvTimeOgle);
            this.afternoonText = view.findViewById(R.id.tvTimeIkindi);
            this.eveningText = view.findViewById(R.id.tvTimeAksam);
            this.nightText = view.findViewById(R.id.tvTimeYatsi);
        }
    }
}
