package app.ui.list;

import android.app.Activity;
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
        return AppState.selections.get(i).groupName.hashCode() & 0xffffffffL;
    }

    @Override
    public int getItemCount() {
        return AppState.selections != null ? AppState.selections.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavItemHolder favItemHolder = (FavItemHolder) holder;
        favItemHolder.item = AppState.selections.get(position);
        favItemHolder.tafsir = null;
        favItemHolder.surah = null;
        favItemHolder.ayah = null;

        String caption = "";

        String info1 = "";
        String info2 = "";
        String info3 = "";

        switch (favItemHolder.item.refType) {
            case "0":
                favItemHolder.surah = AppState.dao.findSureById(favItemHolder.item.refId);
                if (favItemHolder.surah != null) {
                    caption = favItemHolder.surah.surahName;
                    info2 = favItemHolder.surah.describe();
                }
                break;
            case "1":
                favItemHolder.ayah = AppState.dao.findMealById(favItemHolder.item.refId);
                favItemHolder.surah = AppState.dao.findSureById(String.valueOf(favItemHolder.ayah.surahId));
                favItemHolder.translation = AppState.dao.findMufessirById(favItemHolder.ayah.mufessirId);
                if (favItemHolder.ayah != null && favItemHolder.surah != null && favItemHolder.translation != null) {
                    caption = favItemHolder.surah.surahName + " Suresi, " + favItemHolder.ayah.verseNo + ". Ayet";
                    info1 = favItemHolder.translation.name;
                    info2 = favItemHolder.ayah.text;
                    info3 = favItemHolder.ayah.note;
                }
                break;
            case "2":
                favItemHolder.tafsir = AppState.dao.findTefsir(favItemHolder.item.refId);
                favItemHolder.surah = favItemHolder.tafsir == null ? null : AppState.dao.findSureById(String.valueOf(favItemHolder.tafsir.surahId));
                favItemHolder.translation = favItemHolder.tafsir == null ? null : AppState.dao.findMufessirById(favItemHolder.tafsir.mufessirId);
                if (favItemHolder.surah == null || favItemHolder.translation == null)
                    break;
                String[] fs = favItemHolder.tafsir.verseNo.split(",");
                if (fs.length > 0)
                    favItemHolder.ayah = AppState.dao.findMealForAyah(favItemHolder.surah.id, fs[0]);
                caption = favItemHolder.surah.surahName + " Suresi, " + favItemHolder.tafsir.verseNo + ". Ayet Tefsiri";
                info1 = favItemHolder.translation.name;
                info2 = favItemHolder.tafsir.text;
                break;
        }

        if (favItemHolder.surah == null || favItemHolder.ayah == null || !ErrorLogger.isMarked(favItemHolder.item.refType, String.valueOf(favItemHolder.item.refId)))
            favItemHolder.itemLayout.setBackgroundColor(0);
        else
            favItemHolder.itemLayout.setBackgroundColor(favItemHolder.itemLayout.getContext().getResources().getColor(R.color.markedColor));

        favItemHolder.captionView.setText(caption);
        favItemHolder.ack1View.setText(AppUtils.shortenText(info1));
        favItemHolder.ack2View.setText(AppUtils.shortenText(info2));
        favItemHolder.notView.setText(AppUtils.shortenText(info3));

        favItemHolder.ack2View.setTypeface(favItemHolder.notView.getTypeface(), Typeface.NORMAL);
        int textSize = AppSettings.getTextSize();
        favItemHolder.captionView.setTextSize(textSize);
        favItemHolder.ack1View.setTextSize(textSize);
        favItemHolder.ack2View.setTextSize(textSize);
        favItemHolder.notView.setTextSize(textSize);
        if (favItemHolder.ayah != null && favItemHolder.ayah.mufessirId == 15) {
            favItemHolder.ack2View.setTypeface(ResourcesCompat.getFont(favItemHolder.ack2View.getContext(), AppSettings.getArabicFont()));
            favItemHolder.ack2View.setTextSize(AppSettings.getArabicTextSize());
        } else
            favItemHolder.ack2View.setTypeface(favItemHolder.ack1View.getTypeface());

        if (favItemHolder.ayah != null) {
            if (AppUtils.isSecdeVerse(favItemHolder.ayah.surahId, favItemHolder.ayah.verseNo))
                favItemHolder.ack2View.setTypeface(favItemHolder.ack2View.getTypeface(), Typeface.BOLD);
        }
        favItemHolder.collapseButton.setOnClickListener(new ExpandToggleListener(favItemHolder));
        if (info1.isEmpty())
            favItemHolder.ack1View.setHeight(0);
        else
            favItemHolder.ack1View.setMaxHeight(Integer.MAX_VALUE);
        if (info3.isEmpty())
            favItemHolder.collapseButton.setVisibility(View.INVISIBLE);
        else
            favItemHolder.collapseButton.setVisibility(View.VISIBLE);

        favItemHolder.itemView.setOnClickListener(new OpenDetailClickListener(this, favItemHolder));
        favItemHolder.menuButton.setOnClickListener(new RemoveClickListener(this, favItemHolder));
        favItemHolder.itemView.setOnLongClickListener(new RemoveLongClickListener(this, favItemHolder));
    }


    public final void showMenu(FavItemHolder holder) {
        ItemMenuHelper i = new ItemMenuHelper(holder.menuButton, activity);
        PopupMenu p = i.createItemMenu(holder.item.refType, holder.item.refId, null);
        p.show();
    }

    public class FavItemHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        final public TextView captionView;
        final public TextView ack1View;
        final public TextView ack2View;
        final public TextView notView;
        public ImageView collapseButton;
        final public ExpandableLayout expandLayout;
        public ConstraintLayout itemLayout;
        public ImageView menuButton;


        public SearchSelection item;
        public Verse surah;
        public Juz ayah;
        public Surah tafsir;
        public Mufessir translation;

        public FavItemHolder(View itemView) {
            super(itemView);

            captionView = itemView.findViewById(R.id.tvCaptionRVI);
            ack1View = itemView.findViewById(R.id.tvAck1RVI);
            ack2View = itemView.findViewById(R.id.tvAck2RVI);
            notView = itemView.findViewById(R.id.tvNotRVI);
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
                case 0: // collapsed
                    collapseButton.setImageResource(R.drawable.expand_24);
                    break;
                case 3: // expanded
                    collapseButton.setImageResource(R.drawable.collapse_24);
                    break;
                case 2: // expanding
                    recyclerView.smoothScrollToPosition(getAdapterPosition());
                    break;
                case 1: // collapsing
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
