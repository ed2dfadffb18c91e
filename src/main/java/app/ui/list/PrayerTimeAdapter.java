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
    public PrayerRegionAdapter.PrayerRegionHolder listener;
    public List<PrayerTimes> prayerTimes;

    public PrayerTimeAdapter(List<PrayerTimes> prayerTimes, Activity activity, PrayerRegionAdapter.PrayerRegionHolder prayerRegionHolder) {
        this.prayerTimes = prayerTimes;
        this.listener = prayerRegionHolder;
    }

    @Override
    public int getItemCount() {
        return this.prayerTimes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = SnackbarUtils.inflate(viewGroup, R.layout.recyclerview_item_prayer_time, viewGroup, false);
        return new PrayerTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PrayerTimeViewHolder prayerTimeViewHolder = (PrayerTimeViewHolder) viewHolder;
        prayerTimeViewHolder.prayerTime = this.prayerTimes.get(i);
        // Only the first row carries the prayer names as headers above the times
        String str = "";
        String str2 = i == 0 ? new StringBuilder("İmsak").append(System.getProperty("line.separator")).toString() : str;
        String str3 = i == 0 ? new StringBuilder("Güneş").append(System.getProperty("line.separator")).toString() : str;
        String str4 = i == 0 ? new StringBuilder("Öğle").append(System.getProperty("line.separator")).toString() : str;
        String str5 = i == 0 ? new StringBuilder("İkindi").append(System.getProperty("line.separator")).toString() : str;
        String str6 = i == 0 ? new StringBuilder("Akşam").append(System.getProperty("line.separator")).toString() : str;
        String str7 = i == 0 ? new StringBuilder("Yatsı").append(System.getProperty("line.separator")).toString() : str;
        if (i == 0) {
            str = System.getProperty("line.separator");
        }
        StringBuilder prepend = new StringBuilder(str).append(AppUtils.formatDate(prayerTimeViewHolder.prayerTime.date));
        String appendToBuilder = new StringBuilder(str2).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.imsak)).toString();
        String appendToBuilder2 = new StringBuilder(str3).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.gunes)).toString();
        String appendToBuilder3 = new StringBuilder(str4).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.ogle)).toString();
        String appendToBuilder4 = new StringBuilder(str5).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.ikindi)).toString();
        String appendToBuilder5 = new StringBuilder(str6).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.aksam)).toString();
        String appendToBuilder6 = new StringBuilder(str7).append(AppUtils.formatTime(prayerTimeViewHolder.prayerTime.yatsi)).toString();
        String sb = prepend.toString();
        prayerTimeViewHolder.dayText.setText(sb);
        prayerTimeViewHolder.imsakText.setText(appendToBuilder);
        prayerTimeViewHolder.sunriseText.setText(appendToBuilder2);
        prayerTimeViewHolder.noonText.setText(appendToBuilder3);
        prayerTimeViewHolder.afternoonText.setText(appendToBuilder4);
        prayerTimeViewHolder.eveningText.setText(appendToBuilder5);
        prayerTimeViewHolder.nightText.setText(appendToBuilder6);
        prayerTimeViewHolder.itemView.setOnClickListener(new ToggleExpandClickListener(this));
    }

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
