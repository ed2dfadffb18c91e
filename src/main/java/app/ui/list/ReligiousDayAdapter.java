/*
 * Lists religious days with a name, a date, a countdown in days and a short text, plus a
 * collapsible long description and a Wikipedia button. Each bind stores the DatedEntry on the
 * holder, resets the panel to collapsed, and attaches ExpandToggleClickListener and
 * OpenUrlClickListener, both of which read the holder. The countdown also picks the name's
 * background colour, so upcoming days look different from today and past days.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.elmelix.util.AppUtils;
import app.model.DatedEntry;

public class ReligiousDayAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DatedEntry> days;
    public View rootView;

    /**
     * Holds the bound DatedEntry in day so click listeners can read its description, next to the
     * row's views, which are looked up once at creation.
     */
    public static class ReligiousDayViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public TextView countText;
        public DatedEntry day;
        public TextView dateText;
        public ExpandableLayout expandableLayout;
        public TextView longDescText;
        public TextView nameText;
        public TextView shortDescText;
        public Button wikipediaButton;

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
        }

        public ReligiousDayViewHolder(@NonNull View view) {
            super(view);
            this.nameText = view.findViewById(R.id.tvReligiousDayName);
            this.dateText = view.findViewById(R.id.tvReligiousDayDate);
            this.countText = view.findViewById(R.id.tvReligiousDayCount);
            this.shortDescText = view.findViewById(R.id.tvReligiousDayShortDesc);
            this.expandableLayout = view.findViewById(R.id.expandableLayout);
            this.longDescText = view.findViewById(R.id.tvReligiousDayLongDesc);
            this.wikipediaButton = view.findViewById(R.id.btnWikipedia);
        }
    }

    /**
     * The context is taken from the given view and later used for inflating rows and reading
     * colours.
     */
    public ReligiousDayAdapter(View view, List<DatedEntry> list) {
        this.context = view.getContext();
        this.rootView = view;
        this.days = list;
    }

    @Override
    public int getItemCount() {
        return this.days.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ReligiousDayViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recyclerview_item_religious_day, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ReligiousDayViewHolder religiousDayViewHolder = (ReligiousDayViewHolder) viewHolder;
        try {
            religiousDayViewHolder.day = this.days.get(position);
            Date date = religiousDayViewHolder.day.date;
            Date todayDate = AppUtils.getTodayDate();
            // Days left until the entry's date
            long daysLeft = 0;
            if (date != null && todayDate != null) {
                // toDays truncates toward zero: a date 36 hours ahead gives 1, one 20 hours ahead
                // gives 0, and one 30 hours back gives -1.
                daysLeft = TimeUnit.MILLISECONDS.toDays(date.getTime() - todayDate.getTime());
            }
            String daysLeftText = daysLeft + " Gün";
            religiousDayViewHolder.nameText.setText(religiousDayViewHolder.day.title);
            // Formatted with the device locale, so month and weekday names follow its language.
            religiousDayViewHolder.dateText.setText(new SimpleDateFormat("d MMMM EEEE", Locale.getDefault()).format(religiousDayViewHolder.day.date));
            religiousDayViewHolder.countText.setText(daysLeftText);
            religiousDayViewHolder.shortDescText.setText(religiousDayViewHolder.day.body);
            religiousDayViewHolder.longDescText.setText(religiousDayViewHolder.day.description);
            // Holders are recycled, so the panel is collapsed on every bind; otherwise a row
            // opened earlier would show another day's description already expanded.
            religiousDayViewHolder.expandableLayout.collapse();
            // Only strictly future days get secondColor; today (0) and past days (negative) get
            // secondSubColor.
            if (daysLeft > 0) {
                religiousDayViewHolder.nameText.setBackgroundColor(this.context.getResources().getColor(R.color.secondColor));
            } else {
                religiousDayViewHolder.nameText.setBackgroundColor(this.context.getResources().getColor(R.color.secondSubColor));
            }
            religiousDayViewHolder.itemView.setOnClickListener(new ExpandToggleClickListener(this, religiousDayViewHolder));
            religiousDayViewHolder.wikipediaButton.setOnClickListener(new OpenUrlClickListener(this, religiousDayViewHolder));
        } catch (IndexOutOfBoundsException unused) {
        }
    }
}
