/*
 * Lists the saved selections in AppState.selections under sticky group headers. Each entry is
 * resolved through AppState.dao into a surah, meal or tafsir row. Each bind looks the reference up
 * by refType, builds the caption and info texts, and applies text sizes and fonts from
 * AppSettings. It then colours marked rows and wires click, long-click and menu listeners that
 * carry this adapter and the holder. The item holder is an inner class because expanding its
 * detail area scrolls the adapter's recyclerView.
 */
package app.ui.list;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.elmelix.util.AppUtils;
import app.location.ItemMenuHelper;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Juz;
import app.model.Mufessir;
import app.model.SearchSelection;
import app.model.Surah;
import app.model.Verse;
import app.ui.sticky.StickyAdapter;
import app.common.SnackbarUtils;
import app.elmelix.util.ErrorLogger;

import com.melletra.ayetbul.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FavoritesAdapter extends RecyclerView.Adapter implements StickyAdapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public RecyclerView recyclerView;

    public FavoritesAdapter(RecyclerView recyclerView, Activity activity) {
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = SnackbarUtils.inflate(parent, R.layout.recyclerview_item, parent, false);
        return new FavItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = SnackbarUtils.inflate(parent, R.layout.recyclerview_item_favori_header, parent, false);
        return new FavHeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FavHeaderHolder favHeaderHolder = (FavHeaderHolder) viewHolder;
        SearchSelection searchSelection = AppState.selections.get(i);
        favHeaderHolder.captionView.setText(searchSelection.groupName);
        favHeaderHolder.descView.setText(searchSelection.groupInfo);
        favHeaderHolder.descView.setVisibility(searchSelection.groupInfo.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public long getHeaderId(int i) {
        // The group name's hash is masked to an unsigned 32-bit value, so entries with equal group
        // names share an id. A negative hash such as -1 becomes 4294967295 instead of a negative
        // long.
        return AppState.selections.get(i).groupName.hashCode() & 0xffffffffL;
    }

    @Override
    public int getItemCount() {
        // A null selection list is reported as empty instead of failing.
        return AppState.selections != null ? AppState.selections.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavItemHolder favItemHolder = (FavItemHolder) holder;
        favItemHolder.item = AppState.selections.get(position);
        // Holders are recycled, so references left from the previous item are cleared before the
        // new lookup; otherwise a surah row could keep an earlier meal and pick up its marking or
        // font.
        favItemHolder.tafsir = null;
        favItemHolder.surah = null;
        favItemHolder.meal = null;

        String caption = "";

        String info1 = "";
        String info2 = "";
        String note = "";

        // refType codes: "0" is a surah, "1" a meal and "2" a tafsir; any other value leaves every
        // text empty.
        switch (favItemHolder.item.refType) {
            case "0":
                favItemHolder.surah = AppState.dao.findSureById(favItemHolder.item.refId);
                if (favItemHolder.surah != null) {
                    caption = favItemHolder.surah.surahName;
                    info2 = favItemHolder.surah.describe();
                }
                break;
            case "1":
                favItemHolder.meal = AppState.dao.findMealById(favItemHolder.item.refId);
                favItemHolder.surah = AppState.dao.findSureById(String.valueOf(favItemHolder.meal.surahId));
                favItemHolder.mufessir = AppState.dao.findMufessirById(favItemHolder.meal.mufessirId);
                if (favItemHolder.meal != null && favItemHolder.surah != null && favItemHolder.mufessir != null) {
                    caption = favItemHolder.surah.surahName + " Suresi, " + favItemHolder.meal.verseNo + ". Ayet";
                    info1 = favItemHolder.mufessir.name;
                    info2 = favItemHolder.meal.text;
                    note = favItemHolder.meal.note;
                }
                break;
            case "2":
                favItemHolder.tafsir = AppState.dao.findTefsir(favItemHolder.item.refId);
                favItemHolder.surah = favItemHolder.tafsir == null ? null : AppState.dao.findSureById(String.valueOf(favItemHolder.tafsir.surahId));
                favItemHolder.mufessir = favItemHolder.tafsir == null ? null : AppState.dao.findMufessirById(favItemHolder.tafsir.mufessirId);
                if (favItemHolder.surah == null || favItemHolder.mufessir == null)
                    break;
                // verseNo can list several verses separated by commas, and only the first is used
                // to load the meal. For "5,6,7" the meal of verse 5 is looked up, and the caption
                // reads "... Suresi, 5,6,7. Ayet Tefsiri".
                String[] verseNumbers = favItemHolder.tafsir.verseNo.split(",");
                if (verseNumbers.length > 0)
                    favItemHolder.meal = AppState.dao.findMealForAyah(favItemHolder.surah.id, verseNumbers[0]);
                caption = favItemHolder.surah.surahName + " Suresi, " + favItemHolder.tafsir.verseNo + ". Ayet Tefsiri";
                info1 = favItemHolder.mufessir.name;
                info2 = favItemHolder.tafsir.text;
                break;
        }

        // The marked colour needs a resolved surah and meal as well as a mark from ErrorLogger, so
        // refType "0" rows, which never load a meal, always stay transparent.
        if (favItemHolder.surah == null || favItemHolder.meal == null || !ErrorLogger.isMarked(favItemHolder.item.refType, String.valueOf(favItemHolder.item.refId)))
            favItemHolder.itemLayout.setBackgroundColor(Color.TRANSPARENT);
        else
            favItemHolder.itemLayout.setBackgroundColor(favItemHolder.itemLayout.getContext().getResources().getColor(R.color.markedColor));

        favItemHolder.captionView.setText(caption);
        favItemHolder.info1View.setText(AppUtils.shortenText(info1));
        favItemHolder.info2View.setText(AppUtils.shortenText(info2));
        favItemHolder.noteView.setText(AppUtils.shortenText(note));

        // The style is reset on every bind because a recycled view may still be bold from an
        // earlier secde verse.
        favItemHolder.info2View.setTypeface(favItemHolder.noteView.getTypeface(), Typeface.NORMAL);
        int textSize = AppSettings.getTextSize();
        favItemHolder.captionView.setTextSize(textSize);
        favItemHolder.info1View.setTextSize(textSize);
        favItemHolder.info2View.setTextSize(textSize);
        favItemHolder.noteView.setTextSize(textSize);
        // Meals with mufessirId 15 get the Arabic font and the Arabic text size from AppSettings
        // in place of the shared size set just above; all other rows take info1View's typeface.
        if (favItemHolder.meal != null && favItemHolder.meal.mufessirId == 15) {
            favItemHolder.info2View.setTypeface(ResourcesCompat.getFont(favItemHolder.info2View.getContext(), AppSettings.getArabicFont()));
            favItemHolder.info2View.setTextSize(AppSettings.getArabicTextSize());
        } else
            favItemHolder.info2View.setTypeface(favItemHolder.info1View.getTypeface());

        if (favItemHolder.meal != null) {
            // Bold is applied last so that it keeps whichever font was chosen above.
            if (AppUtils.isSecdeVerse(favItemHolder.meal.surahId, favItemHolder.meal.verseNo))
                favItemHolder.info2View.setTypeface(favItemHolder.info2View.getTypeface(), Typeface.BOLD);
        }
        favItemHolder.collapseButton.setOnClickListener(new ExpandToggleListener(favItemHolder));
        // An empty info1 collapses its view to zero height; a non-empty one restores an unbounded
        // max height so a view zeroed for an earlier item can grow again.
        if (info1.isEmpty())
            favItemHolder.info1View.setHeight(0);
        else
            favItemHolder.info1View.setMaxHeight(Integer.MAX_VALUE);
        // INVISIBLE rather than GONE keeps the button's space in the layout when the row has no
        // note.
        if (note.isEmpty())
            favItemHolder.collapseButton.setVisibility(View.INVISIBLE);
        else
            favItemHolder.collapseButton.setVisibility(View.VISIBLE);

        favItemHolder.itemView.setOnClickListener(new OpenDetailClickListener(this, favItemHolder));
        favItemHolder.menuButton.setOnClickListener(new RemoveClickListener(this, favItemHolder));
        favItemHolder.itemView.setOnLongClickListener(new RemoveLongClickListener(this, favItemHolder));
    }


    /**
     * Builds the item menu from the holder's refType and refId, anchored on the row's menu button,
     * and shows it.
     */
    public final void showMenu(FavItemHolder holder) {
        ItemMenuHelper menuHelper = new ItemMenuHelper(holder.menuButton, activity);
        PopupMenu menu = menuHelper.createItemMenu(holder.item.refType, holder.item.refId, null);
        menu.show();
    }

    /**
     * Inner (non-static) class so onExpansionUpdate can reach the adapter's recyclerView. item
     * holds the bound selection, and surah, meal, tafsir and mufessir hold the records
     * onBindViewHolder resolved for it.
     */
    public class FavItemHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        final public TextView captionView;
        final public TextView info1View;
        final public TextView info2View;
        final public TextView noteView;
        public ImageView collapseButton;
        final public ExpandableLayout expandLayout;
        public ConstraintLayout itemLayout;
        public ImageView menuButton;


        public SearchSelection item;
        public Verse surah;
        public Juz meal;
        public Surah tafsir;
        public Mufessir mufessir;

        public FavItemHolder(View itemView) {
            super(itemView);

            captionView = itemView.findViewById(R.id.tvCaptionRVI);
            info1View = itemView.findViewById(R.id.tvAck1RVI);
            info2View = itemView.findViewById(R.id.tvAck2RVI);
            noteView = itemView.findViewById(R.id.tvNotRVI);
            collapseButton = itemView.findViewById(R.id.ivCollapseAndExpand); //collapse button
            itemLayout = itemView.findViewById(R.id.clItem);
            menuButton = itemView.findViewById(R.id.ivMenu);
            this.expandLayout = itemView.findViewById(R.id.expandLRVI);
            // collapse and expand settings
            expandLayout.setInterpolator(new OvershootInterpolator());
            expandLayout.setOnExpansionUpdateListener(this);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            switch (state) {
                case ExpandableLayout.State.COLLAPSED:
                    collapseButton.setImageResource(R.drawable.expand_24);
                    break;
                case ExpandableLayout.State.EXPANDED:
                    collapseButton.setImageResource(R.drawable.collapse_24);
                    break;
                case ExpandableLayout.State.EXPANDING:
                    // While the detail area is expanding, the list scrolls to this row so the
                    // opening content comes into view; getAdapterPosition gives the row's current
                    // index.
                    recyclerView.smoothScrollToPosition(getAdapterPosition());
                    break;
                case ExpandableLayout.State.COLLAPSING:
                    break;
            }
        }
    }

    public static class FavHeaderHolder extends RecyclerView.ViewHolder {
        public final TextView captionView;
        public final TextView descView;

        public FavHeaderHolder(View itemView) {
            super(itemView);
            this.captionView = itemView.findViewById(R.id.tvFavHeaderCaption);
            this.descView = itemView.findViewById(R.id.tvFavHeaderDesc);
        }
    }
}
