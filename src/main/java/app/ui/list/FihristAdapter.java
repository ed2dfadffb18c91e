/*
 * Shows a list of Reference topics under sticky single-letter headers, and each row can expand to
 * reveal a nested sub-list and a progress bar. Items come from the list given to the constructor,
 * and headers are keyed by each topic's first character. Clicks on a row or its expand button are
 * handed to ItemActionClickListener and GroupActionClickListener, along with this adapter and the
 * holder. toggleExpansion starts LoadPrayersRunnable on a background thread only when the row is
 * fully collapsed.
 */
package app.ui.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.location.AppSettings;
import app.model.Reference;
import app.ui.sticky.StickyAdapter;
import app.common.SnackbarUtils;

import com.melletra.ayetbul.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FihristAdapter extends RecyclerView.Adapter implements StickyAdapter<RecyclerView.ViewHolder> {
    public List<Reference> items;
    public Activity activity;
    public RecyclerView recyclerView;

    public FihristAdapter(RecyclerView recyclerView, List<Reference> items, Activity activity) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = SnackbarUtils.inflate(parent, R.layout.recyclerview_item_fihrist, parent, false);
        return new FihristItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = SnackbarUtils.inflate(parent, R.layout.recyclerview_item_fihrist_header, parent, false);
        return new FihristHeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FihristHeaderHolder holder = (FihristHeaderHolder) viewHolder;
        // The header text is the topic's first character, so topic must be non-empty: substring(0,
        // 1) and charAt(0) need at least one character.
        holder.headerView.setText(items.get(i).topic.substring(0, 1));
        holder.headerView.setTextSize(AppSettings.getTextSize());
    }

    @Override
    public long getHeaderId(int i) {
        // The char is widened to its code and used as the id, so all topics starting with the same
        // character share a header. For "Namaz", both the header text "N" and the id 78 come from
        // 'N'.
        return items.get(i).topic.charAt(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FihristItemHolder holder = (FihristItemHolder) viewHolder;
        holder.item = items.get(i);

        holder.titleView.setText(holder.item.topic);
        holder.titleView.setTextSize(AppSettings.getTextSize());

        // Holders are recycled, so a row left expanded for an earlier item is collapsed before it
        // shows the new topic.
        if (holder.expandLayout.isExpanded())
            holder.expandLayout.collapse();

        holder.collapseButton.setOnClickListener(new GroupActionClickListener(this, holder));

        holder.itemView.setOnClickListener(new ItemActionClickListener(this, holder));
    }

    public final void toggleExpansion(FihristItemHolder holder) {
        // state 0: collapsed
        if (holder.expandLayout.getState() == ExpandableLayout.State.COLLAPSED) {
            // A new single-thread executor per expansion runs the loader off the UI thread.
            // shutdown lets that one task finish but accepts no further tasks, so the thread ends
            // once loading completes.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new LoadPrayersRunnable(this, holder));
            executor.shutdown();
        }

        // Any state other than COLLAPSED, including one mid-animation, leads to collapse(); only a
        // fully collapsed layout is expanded, with animation.
        if (holder.expandLayout != null) {
            // state 3: expanded
            if (holder.expandLayout.getState() == ExpandableLayout.State.EXPANDED || holder.expandLayout.getState() != ExpandableLayout.State.COLLAPSED)
                holder.expandLayout.collapse(); // collapse
            else {
                holder.expandLayout.setExpanded(true, true); // expand animated
            }
        }
    }

    /**
     * Static holder whose expansion callback only swaps the expand/collapse icon, taking no action
     * while expanding or collapsing.
     */
    public static class FihristItemHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public ProgressBar progressBar;
        public TextView titleView;
        public ImageView collapseButton;
        public Reference item;
        public RecyclerView subItems;
        public final ExpandableLayout expandLayout;

        public FihristItemHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvKonu);
            collapseButton = itemView.findViewById(R.id.ivCollapseAndExpand);
            subItems = itemView.findViewById(R.id.rvFihristSubItemsFF);
            progressBar = itemView.findViewById(R.id.pbFihristItem);

            expandLayout = itemView.findViewById(R.id.expandLRVI);
            expandLayout.setInterpolator(new OvershootInterpolator());
            expandLayout.setOnExpansionUpdateListener(this);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            switch (state) {
                case ExpandableLayout.State.COLLAPSED:
                    collapseButton.setImageResource(R.drawable.expand_24);
                    break;
                case ExpandableLayout.State.COLLAPSING:
                    break;
                case ExpandableLayout.State.EXPANDED:
                    collapseButton.setImageResource(R.drawable.collapse_24);
                    break;
                case ExpandableLayout.State.EXPANDING:
                    break;
            }
        }
    }

    public static class FihristHeaderHolder extends RecyclerView.ViewHolder {
        public final TextView headerView;


        public FihristHeaderHolder(View itemView) {
            super(itemView);
            this.headerView = itemView.findViewById(R.id.tvFihristHeader);
        }
    }

}
