/*
 * Shows the saved prayer regions plus one trailing row for adding a new one. getItemCount is
 * always the region count plus one, and a position equal to regions.size() means the add row. Each
 * bound region row runs its own Timer that fires PrayerRefreshTask every second; binding and
 * removing cancel the holder's old timer first. After a removal the list is reloaded from the
 * database, and saveRegionOrder writes the current list order back as sort indexes.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import app.location.PrayerLocationHolder;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Setting;

import java.util.Date;
import java.util.List;
import java.util.Timer;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PrayerRegionAdapter extends RecyclerView.Adapter<PrayerRegionAdapter.PrayerRegionHolder> {

    /**
     * Replaced wholesale by reloads from AppState.dao here and in DialogDismissListener; rows
     * follow its order.
     */
    public List<Setting> regions;
    public View rootView;
    public PrayerLocationHolder helper;
    public Activity activity;

    public PrayerRegionAdapter(List<Setting> aRegions, Activity aActivity, View aView) {
        regions = aRegions;
        activity = aActivity;
        rootView = aView;
        // Created with a null adapter, unlike the PrayerLocationHolder built for the add dialog.
        helper = new PrayerLocationHolder(rootView, null);
    }

    @Override
    public PrayerRegionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_prayer_region, parent, false);
        return new PrayerRegionHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(final PrayerRegionHolder holder, int position) {
        // Holders are reused, so the timer started for an earlier row is cancelled before a new
        // one may start; otherwise two tasks would update the same views.
        if (holder.refreshTimer != null) holder.refreshTimer.cancel();
        // Example: with two regions there are three rows; positions 0 and 1 are regions, and
        // position 2 equals the size, so it becomes the add row.
        if (regions.size() != position) {
            // A cancelled Timer cannot be scheduled again, so each bind makes a new one.
            holder.refreshTimer = new Timer();
            holder.region = regions.get(position);
            // No initial delay and a 1000 ms period: the first refresh runs at once and then every
            // second.
            holder.refreshTimer.scheduleAtFixedRate(new PrayerRefreshTask(this, holder), 0, 1000);
            holder.districtName.setText(holder.region.regionName);
            holder.addButton.setVisibility(View.GONE);
        } else {
            // The add row holds no region, and after the cancel above its old timer is stopped.
            holder.region = null;
            holder.districtName.setText(activity.getString(R.string.add_new_prayer_region));
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addButton.setOnClickListener(new PrayerAddClickListener(PrayerRegionAdapter.this, holder));
        }
        // The menu and row click listeners are set for the add row too, though its menu button is
        // hidden below.
        holder.menuButton.setOnClickListener(new PrayerMenuClickListener(this, holder, position));
        holder.itemView.setOnClickListener(new PrayerRegionClickListener(PrayerRegionAdapter.this, holder));
        holder.remainingCaption.setVisibility(getDetailsVisibility(position));
        holder.remainingTime.setVisibility(getDetailsVisibility(position));
        holder.menuButton.setVisibility(getDetailsVisibility(position));
        holder.expandButton.setVisibility(getDetailsVisibility(position));
        holder.imsakTime.setVisibility(getDetailsVisibility(position));
        holder.sunriseTime.setVisibility(getDetailsVisibility(position));
        holder.noonTime.setVisibility(getDetailsVisibility(position));
        holder.asrTime.setVisibility(getDetailsVisibility(position));
        holder.maghribTime.setVisibility(getDetailsVisibility(position));
        holder.ishaTime.setVisibility(getDetailsVisibility(position));
        holder.expandableLayout.setVisibility(getDetailsVisibility(position));
        // The text size setting is read on every bind, so a change shows as rows are rebound.
        int textSize = AppSettings.getTextSize();
        holder.districtName.setTextSize(textSize);
        holder.remainingCaption.setTextSize(textSize);
        holder.remainingTime.setTextSize(textSize);
    }

    // Region rows show their details, the trailing "add" row hides them
    public final int getDetailsVisibility(int position) {
        // Example: with two regions, position 2 returns GONE and positions 0 and 1 return VISIBLE.
        return regions.size() != position ? View.VISIBLE : View.GONE;
    }


    @Override
    public int getItemCount() {
        return regions.size() + 1;
    }

    /**
     * Expands only from the fully collapsed state; when expanded or still animating either way, it
     * collapses.
     */
    public final void toggleExpand(PrayerRegionHolder holder) {
        if (holder.expandableLayout.getState() != ExpandableLayout.State.EXPANDED &&
                holder.expandableLayout.getState() == ExpandableLayout.State.COLLAPSED) {
            holder.expandableLayout.setExpanded(true, true);
        } else {
            holder.expandableLayout.collapse();
        }
    }

    /**
     * Deletes the bound region from the database if there is one and stops its timer, then reloads
     * the whole list and redraws every row.
     */
    public final void removeRegion(PrayerRegionHolder holder) {
        if (holder.region != null) {
            AppState.dao.deleteRegion(holder.region.regionId);
        }
        holder.region = null;
        if (holder.refreshTimer != null) {
            holder.refreshTimer.cancel();
        }
        regions = AppState.dao.queryPrayerRegions(null, null);
        PrayerRegionAdapter.this.notifyDataSetChanged();
    }

    public void saveRegionOrder() {
        Setting region;
        // Each region's sortIndex becomes its list index, e.g. the region now at position 0 is
        // stored with 0; one database update runs per region, changed or not.
        for (int j = 0; j < regions.size(); j++) {
            region = regions.get(j);
            region.sortIndex = j;
            AppState.dao.updatePrayerRegion(region);
        }
    }


    /**
     * Listens to its own ExpandableLayout to swap the expand icon.
     */
    public static class PrayerRegionHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public TextView districtName;
        public TextView remainingCaption;
        public TextView remainingTime;
        public TextView imsakTime;
        public TextView sunriseTime;
        public TextView noonTime;
        public TextView asrTime;
        public TextView maghribTime;
        public TextView ishaTime;
        public ImageView menuButton;
        public ImageView addButton;
        public ImageView expandButton;
        public ExpandableLayout expandableLayout;
        public RecyclerView prayerList;
        public Setting region;
        public Timer refreshTimer;
        public Date nextPrayerTime;

        public PrayerRegionHolder(View view) {
            super(view);
            districtName = view.findViewById(R.id.tvIlceAdi);
            remainingCaption = view.findViewById(R.id.tvKalanSureCaption);
            remainingTime = view.findViewById(R.id.tvKalanSure);
            imsakTime = view.findViewById(R.id.tvTimeImsak);
            sunriseTime = view.findViewById(R.id.tvTimeGunes);
            noonTime = view.findViewById(R.id.tvTimeOgle);
            asrTime = view.findViewById(R.id.tvTimeIkindi);
            maghribTime = view.findViewById(R.id.tvTimeAksam);
            ishaTime = view.findViewById(R.id.tvTimeYatsi);
            menuButton = view.findViewById(R.id.ivMenu);
            addButton = view.findViewById(R.id.ivAddNew);
            expandButton = view.findViewById(R.id.ivExpand);
            expandableLayout = view.findViewById(R.id.expandableLayoutRIP);
            // The overshoot interpolator makes expand and collapse animations pass their end
            // slightly before settling.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            prayerList = view.findViewById(R.id.rvPrayerRIP);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // The icon changes only when an animation finishes: the collapse icon when fully open,
            // the expand icon when fully closed, and the in-between states leave it as it is.
            switch (state) {
                case ExpandableLayout.State.EXPANDING:
                    break;
                case ExpandableLayout.State.EXPANDED:
                    expandButton.setImageResource(R.drawable.collapse_24);
                    break;
                case ExpandableLayout.State.COLLAPSING:
                    break;
                case ExpandableLayout.State.COLLAPSED:
                    expandButton.setImageResource(R.drawable.expand_24);
                    break;
            }
        }
    }//end holder

}
