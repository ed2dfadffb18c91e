/*
 * Lists notification history entries; each row shows when the notification fired and the content
 * it pointed to. For every entry the bind finds the Reminder whose id equals the entry's
 * notificationId. By that reminder's type it fills the texts either from a stored meal and its
 * surah (type 0) or from the divine-names list (type 1), using the entry's refId as the key in
 * both cases. An empty history still yields one row with a placeholder message. Each bind attaches
 * new menu, expand, open and long-press listeners that hold this adapter and the holder, and
 * showItemMenu opens the popup menu for type-0 rows.
 */
package app.ui.list;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.common.SnackbarUtils;
import app.elmelix.util.AppUtils;
import app.location.ItemMenuHelper;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Juz;
import app.model.NotificationHistory;
import app.model.Note;
import app.model.Reminder;
import app.model.Verse;
import app.elmelix.util.ErrorLogger;

public class NotificationHistoryAdapter extends RecyclerView.Adapter<NotificationHistoryAdapter.NotificationViewHolder> {
    /**
     * Searched one by one on every bind; when it is null or empty, no reminder is found.
     */
    public List<Reminder> reminders;
    /**
     * When this is empty, getItemCount still reports 1, and position 0 becomes the placeholder
     * row.
     */
    public List<NotificationHistory> historyEntries;
    public View rootView;
    public Activity activity;

    public NotificationHistoryAdapter(List<Reminder> reminders, List<NotificationHistory> historyEntries, View view, Activity activity) {
        this.reminders = reminders;
        this.historyEntries = historyEntries;
        this.rootView = view;
        this.activity = activity;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NotificationViewHolder(SnackbarUtils.inflate(viewGroup, R.layout.recyclerview_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder viewHolder, int i) {
        // The visibility of these five views is derived from the position and entry count on every
        // bind, so recycled rows reset whatever an earlier bind hid or showed.
        viewHolder.captionView.setVisibility(AppUtils.getVisibilityFlag(i, this.historyEntries.size()));
        viewHolder.info1View.setVisibility(AppUtils.getVisibilityFlag(i, this.historyEntries.size()));
        viewHolder.info2View.setVisibility(AppUtils.getVisibilityFlag(i, this.historyEntries.size()));
        viewHolder.menuIcon.setVisibility(AppUtils.getVisibilityFlag(i, this.historyEntries.size()));
        viewHolder.expandIcon.setVisibility(AppUtils.getVisibilityFlag(i, this.historyEntries.size()));

        // Placeholder path: info1View is forced visible to carry the message, and the row's click
        // listener is removed so that tapping it opens nothing.
        if (this.historyEntries.size() == 0) {
            viewHolder.info1View.setVisibility(View.VISIBLE);
            viewHolder.info1View.setText(R.string.no_record_notification_history);
            viewHolder.itemView.setOnClickListener(null);
        } else {
            viewHolder.entry = historyEntries.get(i);
            int notificationId = viewHolder.entry.notificationId;
            Reminder reminder = null;
            // The first reminder with a matching id wins. With no match, or with a null or empty
            // list, the holder's reminder is set to null.
            if (reminders != null && reminders.size() > 0) {
                for (Reminder candidate : reminders) {
                    if (candidate.id == notificationId) {
                        reminder = candidate;
                        break;
                    }
                }
            }
            viewHolder.reminder = reminder;

            // Entries marked under the key "1" with their refId get the highlight colour. The else
            // branch clears a colour that a recycled row may still carry.
            if (ErrorLogger.isMarked("1", String.valueOf(viewHolder.entry.refId))) {
                viewHolder.itemLayout.setBackgroundColor(viewHolder.itemLayout.getContext().getResources().getColor(R.color.markedColor));
            } else {
                viewHolder.itemLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            // The caption is the entry's date and time joined by a single space.
            String caption = viewHolder.entry.date + " " + viewHolder.entry.time;
            viewHolder.captionView.setText(caption);
            // The texts are cleared before the type switch. A lookup that finds nothing, or a type
            // other than 0 or 1, then leaves the row blank instead of showing the previous item's
            // text.
            viewHolder.info1View.setText("");
            viewHolder.info2View.setText("");
            viewHolder.noteView.setText("");
            switch (viewHolder.reminder.type) {
                case 0:
                    // Type 0: refId is a meal id, and the surah is then looked up by the meal's
                    // surahId; the texts are filled only when both are found. For surah name X and
                    // verse number 7, the title reads "X Suresi, 7. Ayet".
                    Juz meal = AppState.dao.findMealById(String.valueOf(viewHolder.entry.refId));
                    if (meal != null) {
                        Verse verse = AppState.dao.findSureById(String.valueOf(meal.surahId));
                        if (verse != null) {
                            String title = verse.surahName + " Suresi, " + meal.verseNo + ". Ayet";
                            viewHolder.info1View.setText(title);
                            viewHolder.info2View.setText(meal.text);
                            viewHolder.noteView.setText(meal.note);
                        }
                    }
                    break;
                case 1:
                    // Type 1 rows hide the menu icon, which also stops showItemMenu from opening a
                    // menu for them.
                    viewHolder.menuIcon.setVisibility(View.GONE);
                    List<Note> divineNames = AppUtils.getDivineNames();
                    Note nameOfAllah = divineNames.get(0);
                    // refId is 1-based. With 10 names, refId 3 selects index 2, while refId 11
                    // fails the check (10 is not below 10), so the first name is kept.
                    if (divineNames.size() > viewHolder.entry.refId - 1) {
                        nameOfAllah = divineNames.get(viewHolder.entry.refId - 1);
                    }
                    if (nameOfAllah != null) {
                        viewHolder.info1View.setText(nameOfAllah.name);
                        viewHolder.info2View.setText(nameOfAllah.meaning);
                        viewHolder.noteView.setText(nameOfAllah.description);
                    }
                    break;
            }

            // The expand icon appears only when the chosen item supplied note text.
            if (viewHolder.noteView.getText().length() <= 0) {
                viewHolder.expandIcon.setVisibility(View.GONE);
            } else {
                viewHolder.expandIcon.setVisibility(View.VISIBLE);
            }

            // Collapsed on every bind so that a recycled row never opens already expanded.
            viewHolder.expandableLayout.collapse();
            viewHolder.menuIcon.setOnClickListener(new ActionClickListener(this, viewHolder));
            viewHolder.expandIcon.setOnClickListener(new HistoryExpandClickListener(this, viewHolder));
            viewHolder.itemView.setOnClickListener(new OpenItemClickListener(this, viewHolder));
            viewHolder.itemView.setOnLongClickListener(new LongPressListener(this, viewHolder));
        }
    }

    /**
     * The menu opens only for rows whose menu icon is visible and whose reminder is type 0, that
     * is, meal rows. It is keyed by "1" and the entry's refId, the same pair used for the
     * highlight check.
     */
    public final void showItemMenu(NotificationViewHolder notificationViewHolder) {
        if (notificationViewHolder.menuIcon.getVisibility() == View.VISIBLE && notificationViewHolder.reminder.type == 0) {
            new ItemMenuHelper(notificationViewHolder.menuIcon, this.activity).createItemMenu("1", String.valueOf(notificationViewHolder.entry.refId), new PopupDismissListener(this)).show();
        }
    }

    @Override
    public int getItemCount() {
        // An empty history still counts as one row so that the placeholder message can be shown.
        if (this.historyEntries.size() == 0) {
            return 1;
        }
        return this.historyEntries.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public ImageView expandIcon;
        public final ExpandableLayout expandableLayout;
        public ConstraintLayout itemLayout;
        public Reminder reminder;
        public NotificationHistory entry;
        public TextView captionView;
        public TextView info1View;
        public TextView info2View;
        public TextView noteView;
        public ImageView menuIcon;

        public NotificationViewHolder(View view) {
            super(view);
            this.captionView = view.findViewById(R.id.tvCaptionRVI);
            this.info1View = view.findViewById(R.id.tvAck1RVI);
            this.info2View = view.findViewById(R.id.tvAck2RVI);
            this.noteView = view.findViewById(R.id.tvNotRVI);
            this.menuIcon = view.findViewById(R.id.ivMenu);
            this.expandIcon = view.findViewById(R.id.ivCollapseAndExpand);
            this.itemLayout = view.findViewById(R.id.clItem);
            this.expandableLayout = view.findViewById(R.id.expandLRVI);
            this.expandableLayout.setInterpolator(new OvershootInterpolator());
            this.expandableLayout.setOnExpansionUpdateListener(this);
            this.info1View.setTypeface(this.captionView.getTypeface());
            // Text size is read once when the holder is created. Holders built before a size
            // change keep the old size until they are recreated.
            int textSize = AppSettings.getTextSize();

            // The caption keeps a fixed 11sp size whatever the setting is.
            this.captionView.setTextSize(11.0f);
            this.info1View.setTextSize(textSize);
            this.info2View.setTextSize(textSize);
            this.noteView.setTextSize(textSize);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // The icon changes only at the collapsed and expanded end states; animation states
            // return without touching it.
            if (state != ExpandableLayout.State.COLLAPSED) {
                if (state != ExpandableLayout.State.EXPANDED) {
                    return;
                }
                this.expandIcon.setImageResource(R.drawable.collapse_24);
                return;
            }
            this.expandIcon.setImageResource(R.drawable.expand_24);
        }
    }
}
