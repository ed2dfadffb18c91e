package app.ui.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import java.util.ArrayList;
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
    public List<Reminder> recordList;
    public List<NotificationHistory> notifications;
    public View rootView;
    public Activity activity;

    public NotificationHistoryAdapter(List<Reminder> recordList, List<NotificationHistory> notifications, View view, Activity activity) {
        this.recordList = recordList;
        this.notifications = notifications;
        this.rootView = view;
        view.getContext();
        this.activity = activity;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NotificationViewHolder(SnackbarUtils.inflate(viewGroup, R.layout.recyclerview_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder viewHolder, int i) {
        viewHolder.captionView.setVisibility(AppUtils.getVisibilityFlag(i, this.notifications.size()));
        viewHolder.ack1View.setVisibility(AppUtils.getVisibilityFlag(i, this.notifications.size()));
        viewHolder.ack2View.setVisibility(AppUtils.getVisibilityFlag(i, this.notifications.size()));
        viewHolder.menuIcon.setVisibility(AppUtils.getVisibilityFlag(i, this.notifications.size()));
        viewHolder.expandIcon.setVisibility(AppUtils.getVisibilityFlag(i, this.notifications.size()));

        if (this.notifications.size() == 0) {
            viewHolder.ack1View.setVisibility(View.VISIBLE);
            viewHolder.ack1View.setText(R.string.no_record_notification_history);
            viewHolder.itemView.setOnClickListener(null);
        } else {
            viewHolder.notification = notifications.get(i);
            int notificationId = viewHolder.notification.notificationId;
            Reminder record = null;
            if (recordList != null && recordList.size() > 0) {
                for (Reminder candidate : recordList) {
                    if (candidate.id == notificationId) {
                        record = candidate;
                        break;
                    }
                }
            }
            viewHolder.record = record;

            if (ErrorLogger.isMarked("1", String.valueOf(viewHolder.notification.refId))) {
                viewHolder.itemLayout.setBackgroundColor(viewHolder.itemLayout.getContext().getResources().getColor(R.color.markedColor));
            } else {
                viewHolder.itemLayout.setBackgroundColor(0);
            }

            String caption = viewHolder.notification.date + " " + viewHolder.notification.time;
            viewHolder.captionView.setText(caption);
            viewHolder.ack1View.setText("");
            viewHolder.ack2View.setText("");
            viewHolder.noteView.setText("");
            switch (viewHolder.record.type) {
                case 0:
                    Juz juz1 = AppState.dao.findMealById(String.valueOf(viewHolder.notification.refId));
                    if (juz1 != null) {
                        Verse verse = AppState.dao.findSureById(String.valueOf(juz1.surahId));
                        if (verse != null) {
                            String ack1 = verse.surahName + " Suresi, " + juz1.verseNo + ". Ayet";
                            viewHolder.ack1View.setText(ack1);
                            viewHolder.ack2View.setText(juz1.text);
                            viewHolder.noteView.setText(juz1.note);
                        }
                    }
                    break;
                case 1:
                    viewHolder.menuIcon.setVisibility(View.GONE);
                    ArrayList<Note> divineNames = (ArrayList<Note>) AppUtils.getDivineNames();
                    Note nameOfAllah = divineNames.get(0);
                    if (divineNames.size() > viewHolder.notification.refId - 1) {
                        nameOfAllah = divineNames.get(viewHolder.notification.refId - 1);
                    }
                    if (nameOfAllah != null) {
                        viewHolder.ack1View.setText(nameOfAllah.name);
                        viewHolder.ack2View.setText(nameOfAllah.meaning);
                        viewHolder.noteView.setText(nameOfAllah.description);
                    }
                    break;
            }

            if (viewHolder.noteView.getText().length() <= 0) {
                viewHolder.expandIcon.setVisibility(View.GONE);
            } else {
                viewHolder.expandIcon.setVisibility(View.VISIBLE);
            }

            viewHolder.expandableLayout.collapse();
            viewHolder.menuIcon.setOnClickListener(new ActionClickListener(this, viewHolder));
            viewHolder.expandIcon.setOnClickListener(new HistoryExpandClickListener(this, viewHolder));
            viewHolder.itemView.setOnClickListener(new OpenItemClickListener(this, viewHolder));
            viewHolder.itemView.setOnLongClickListener(new LongPressListener(this, viewHolder));
        }
    }

    public final void showDeleteDialog(NotificationViewHolder notificationViewHolder) {
        if (notificationViewHolder.menuIcon.getVisibility() == View.VISIBLE && notificationViewHolder.record.type == 0) {
            new ItemMenuHelper(notificationViewHolder.menuIcon, this.activity).createItemMenu("1", String.valueOf(notificationViewHolder.notification.refId), new PopupDismissListener(this)).show();
        }
    }

    @Override
    public int getItemCount() {
        if (this.notifications.size() == 0) {
            return 1;
        }
        return this.notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public ImageView expandIcon;
        public final ExpandableLayout expandableLayout;
        public ConstraintLayout itemLayout;
        public Reminder record;
        public NotificationHistory notification;
        public TextView captionView;
        public TextView ack1View;
        public TextView ack2View;
        public TextView noteView;
        public ImageView menuIcon;

        public NotificationViewHolder(View view) {
            super(view);
            this.captionView = (TextView) view.findViewById(R.id.tvCaptionRVI);
            this.ack1View = (TextView) view.findViewById(R.id.tvAck1RVI);
            this.ack2View = (TextView) view.findViewById(R.id.tvAck2RVI);
            this.noteView = (TextView) view.findViewById(R.id.tvNotRVI);
            this.menuIcon = (ImageView) view.findViewById(R.id.ivMenu);
            this.expandIcon = (ImageView) view.findViewById(R.id.ivCollapseAndExpand);
            this.itemLayout = (ConstraintLayout) view.findViewById(R.id.clItem);
            ExpandableLayout layout = (ExpandableLayout) view.findViewById(R.id.expandLRVI);
            this.expandableLayout = layout;
            layout.setInterpolator(new OvershootInterpolator());
            layout.setOnExpansionUpdateListener(this);
            this.ack1View.setTypeface(this.captionView.getTypeface());
            int textSize = AppSettings.getTextSize();

            this.captionView.setTextSize(11.0f);
            this.ack1View.setTextSize((float) textSize);
            this.ack2View.setTextSize((float) textSize);
            this.noteView.setTextSize((float) textSize);
        }

        @Override
        public void onExpansionUpdate(float f, int i) {
            if (i != 0) {
                if (i != 3) {
                    return;
                }
                this.expandIcon.setImageResource(R.drawable.collapse_24);
                return;
            }
            this.expandIcon.setImageResource(R.drawable.expand_24);
        }
    }
}
