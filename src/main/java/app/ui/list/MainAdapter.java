/*
 * Shows the entries of AppState.favorites under sticky headers grouped by each entry's type. Each
 * bind resets the recycled holder, then fills the caption, info and note texts according to the
 * type. It also highlights the search query for selected entries and colours rows that ErrorLogger
 * reports as marked. Row, menu, delete, long-click and note-expand listeners receive this adapter
 * and the holder, and showPopup opens the item menu for the three types that have one.
 */
package app.ui.list;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.elmelix.util.AppUtils;
import app.location.ItemMenuHelper;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Favorite;
import app.ui.sticky.StickyAdapter;
import app.common.SnackbarUtils;
import app.elmelix.util.ErrorLogger;

import com.melletra.ayetbul.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MainAdapter extends RecyclerView.Adapter implements StickyAdapter<RecyclerView.ViewHolder> {
    public Activity activity;

    public MainAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = SnackbarUtils.inflate(parent, R.layout.recyclerview_item, parent, false);
        return new MainItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = SnackbarUtils.inflate(parent, R.layout.recyclerview_item_main_header, parent, false);
        return new MainHeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MainHeaderHolder holder = (MainHeaderHolder) viewHolder;
        // Type 0 and any unlisted value keep the default caption "Sureler"; types 1 to 4 get their
        // own captions.
        int value = AppState.favorites.get(i).type;
        String caption = "Sureler";
        switch (value) {
            case 1:
                caption = "Mealler";
                break;
            case 2:
                caption = "Fihrist";
                break;
            case 3:
                caption = "Arama Geçmişi";
                break;
            case 4:
                caption = "Tefsirler";
                break;
        }

        holder.headerView.setText(caption);
        holder.headerView.setTextSize(AppSettings.getTextSize());
    }

    @Override
    public long getHeaderId(int i) {
        // The type itself is the header id, so entries of the same type produce the same id.
        return AppState.favorites.get(i).type;
    }

    @Override
    public int getItemCount() {
        return AppState.favorites != null ? AppState.favorites.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MainItemHolder holder = (MainItemHolder) viewHolder;
        holder.item = AppState.favorites.get(i);

        String caption = "";

        boolean isMarked = false;
        String info1 = "";
        String info2 = "";
        String note = "";
        // A recycled holder may carry state from an earlier item, so the expansion, the delete
        // button and the info1 click handler are reset before filling.
        holder.expandLayout.collapse(); // collapse
        holder.deleteButton.setVisibility(View.GONE);
        holder.info1View.setOnClickListener(null);
        holder.info1View.setClickable(false);

        // Type 0 reads verse, 1 reads verse and juz, 2 reads reference, 3 reads entry, and 4 reads
        // verse and surah.
        switch (holder.item.type) {
            case 0:
                caption = holder.item.verse.surahName;
                info1 = AppUtils.describeSurah(holder.item.verse);
                // isMarked uses the codes "0", "1" and "2" for types 0, 1 and 4, the same codes
                // showPopup passes to the item menu.
                isMarked = ErrorLogger.isMarked("0", String.valueOf(holder.item.verse.id));
                break;
            case 1:
                caption = holder.item.verse.surahName + " " + holder.item.juz.verseNo + ". ayet";
                info1 = holder.item.juz.text;
                note = holder.item.juz.note;
                isMarked = ErrorLogger.isMarked("1", String.valueOf(holder.item.juz.id));
                // For a secde verse, info1 shows the secde_ayeti string, the verse text moves to
                // info2, and tapping info1 triggers ShareClickListener.
                if (AppUtils.isSecdeVerse(holder.item.verse.id, holder.item.juz.verseNo)) {
                    info1 = AppState.activity.getString(R.string.secde_ayeti);
                    info2 = holder.item.juz.text;
                    holder.info1View.setOnClickListener(new ShareClickListener(holder));
                }
                break;
            case 2:
                caption = holder.item.reference.topic;
                break;
            case 3:
                caption = holder.item.entry.text;
                // Only enabled history entries show the delete button that was hidden above.
                if (holder.item.entry.enabled)
                    holder.deleteButton.setVisibility(View.VISIBLE);
                break;
            case 4:
                caption = holder.item.verse.surahName + " " + holder.item.surah.verseNo + ". ayet";
                info1 = holder.item.surah.text;
                isMarked = ErrorLogger.isMarked("2", String.valueOf(holder.item.surah.id));
                // Cuts an excerpt around the first case-insensitive match of the search query. A
                // match at 100 in 500 characters gives start 95 and end 300, so the text becomes
                // "..." + text[95,300) + "...". A match at 300 in 400 characters gives "..." + the
                // text from index 100 on. A match at 100 in 250 characters leaves the text whole.
                // With no match the index is -1 and the excerpt starts at 0.
                int index = info1.toLowerCase().indexOf(holder.item.verse.searchQuery.toLowerCase());
                int excerptLength = 200;
                int start = index - 5 > 0 ? index - 5 : 0;
                int end = index + excerptLength;
                if (info1.length() > end)
                    info1 = new StringBuilder("...").append(info1.substring(start, end)).append("...").toString();
                else if (index - excerptLength > 0)
                    info1 = new StringBuilder("...").append(info1.substring(index - excerptLength)).toString();
                break;
        }

        holder.itemView.setOnClickListener(new ResultClickListener(this, holder, i));
        holder.menuButton.setOnClickListener(new DetailClickListener(this, holder));
        holder.deleteButton.setOnClickListener(new CheckItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));

        // The note toggle is wired only when a note exists; without one, the button is hidden
        // below, so a listener left from recycling cannot be tapped.
        if (!note.isEmpty()) {
            holder.expandButton.setOnClickListener(new BottomSheetToggleListener(this, holder));
        }

        holder.captionView.setText(caption);
        holder.info1View.setText(info1);
        holder.info2View.setText(info2);
        holder.noteView.setText(note);

        int textSize = AppSettings.getTextSize();
        holder.captionView.setTextSize(textSize);
        holder.info1View.setTextSize(textSize);
        holder.info2View.setTextSize(textSize);
        holder.noteView.setTextSize(textSize);
        // The menu button follows the visibility AppUtils.emptyVisibility gives for info1; types 2
        // and 3 leave info1 empty, so both get the result for an empty string.
        int info1Visibility = AppUtils.emptyVisibility(info1);
        holder.menuButton.setVisibility(info1Visibility);
        holder.info1View.setVisibility(info1Visibility);
        holder.info2View.setVisibility(AppUtils.emptyVisibility(info2));
        holder.noteView.setVisibility(note.isEmpty() ? View.GONE : View.VISIBLE);
        holder.expandButton.setVisibility(note.isEmpty() ? View.GONE : View.VISIBLE);

        // For selected entries the query is highlighted in whichever view holds the verse text:
        // info1 normally, or info2 for a secde verse, where the text was moved.
        if (holder.item.selected) {
            Spannable spannable = null;
            TextView view = null;
            if (!AppUtils.isSecdeVerse(holder.item.verse.id, holder.item.juz.verseNo)) {
                spannable = AppUtils.highlightMatches(holder.itemView.getRootView(), info1, holder.item.verse.searchQuery, false);
                view = holder.info1View;
            } else {
                spannable = AppUtils.highlightMatches(holder.itemView.getRootView(), info2, holder.item.verse.searchQuery, false);
                view = holder.info2View;
            }
            view.setText(spannable, TextView.BufferType.SPANNABLE);
        }

        if (!isMarked)
            holder.itemLayout.setBackgroundColor(Color.TRANSPARENT);
        else
            holder.itemLayout.setBackgroundColor(holder.itemLayout.getContext().getResources().getColor(R.color.markedColor));
    }

    /**
     * Static holder whose expansion callback only switches the expand button between expand_24
     * when collapsed and collapse_24 when expanded.
     */
    public static class MainItemHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        final public TextView captionView;
        final public TextView info1View;
        final public TextView info2View;
        final public TextView noteView;
        final public ExpandableLayout expandLayout;
        public Favorite item;
        public ImageView deleteButton;
        public ImageView menuButton;
        public ImageView expandButton;
        public ConstraintLayout itemLayout;

        public MainItemHolder(View itemView) {
            super(itemView);
            captionView = itemView.findViewById(R.id.tvCaptionRVI);
            info1View = itemView.findViewById(R.id.tvAck1RVI);
            info2View = itemView.findViewById(R.id.tvAck2RVI);
            noteView = itemView.findViewById(R.id.tvNotRVI);
            expandButton = itemView.findViewById(R.id.ivCollapseAndExpand); //collapse button
            itemLayout = itemView.findViewById(R.id.clItem);
            menuButton = itemView.findViewById(R.id.ivMenu);
            deleteButton = itemView.findViewById(R.id.ivDelete);

            this.expandLayout = itemView.findViewById(R.id.expandLRVI);
            // collapse and expand settings
            expandLayout.setInterpolator(new OvershootInterpolator());
            expandLayout.setOnExpansionUpdateListener(this);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            switch (state) {
                case ExpandableLayout.State.COLLAPSED:
                    expandButton.setImageResource(R.drawable.expand_24);
                    break;
                case ExpandableLayout.State.EXPANDED:
                    expandButton.setImageResource(R.drawable.collapse_24);
                    break;
            }
        }
    }

    public static class MainHeaderHolder extends RecyclerView.ViewHolder {
        public final TextView headerView;

        public MainHeaderHolder(View itemView) {
            super(itemView);
            this.headerView = itemView.findViewById(R.id.tvMainHeader);
        }
    }

    /**
     * Types 0, 1 and 4 open a menu built from the codes "0", "1" and "2" and the record's id;
     * other types do nothing. Type 0 also stores its verse in AppState.currentVerse before
     * building the menu.
     */
    public final void showPopup(MainItemHolder holder) {
        ItemMenuHelper menuHelper;
        PopupMenu menu;

        switch (holder.item.type) {
            case 0:
                AppState.currentVerse = holder.item.verse;
                menuHelper = new ItemMenuHelper(holder.menuButton, activity);
                menu = menuHelper.createItemMenu("0", String.valueOf(AppState.currentVerse.id), null);
                menu.show();
                break;
            case 1:
                menuHelper = new ItemMenuHelper(holder.menuButton, activity);
                menu = menuHelper.createItemMenu("1", String.valueOf(holder.item.juz.id), null);
                menu.show();
                break;
            case 4:
                menuHelper = new ItemMenuHelper(holder.menuButton, activity);
                menu = menuHelper.createItemMenu("2", String.valueOf(holder.item.surah.id), null);
                menu.show();
                break;
        }
    }

}
