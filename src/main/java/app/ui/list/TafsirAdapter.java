/*
 * Shows tafsir entries in a RecyclerView, plus one extra row after the last entry. That row hides
 * the entry views and shows links to the previous and next surahs that ErrorLogger reports. Entry
 * rows show a verse caption and the HTML-rendered text, highlight the active search query from
 * AppState.currentVerse, and are tinted when marked with type "2". The menu button and long press
 * use listeners built on this adapter. showTefsirMenu registers the adapter in AppState.holders
 * before showing the item menu.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.elmelix.util.AppUtils;
import app.common.SnackbarUtils;
import app.location.ItemMenuHelper;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Surah;
import app.model.Verse;
import app.elmelix.util.ErrorLogger;

import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TafsirAdapter extends RecyclerView.Adapter {

    /**
     * Entries shown; getItemCount adds one to its size for the trailing navigation row, so the
     * list must be non-null whenever the count is read.
     */
    public List<Surah> items;
    /**
     * View used as the anchor for error snackbars; its context is cached in context at
     * construction.
     */
    public View rootView;
    public Context context;
    public Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = SnackbarUtils.inflate(parent, R.layout.recyclerview_item, parent, false);
        return new TafsirAdapter.TafsirHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TafsirHolder h = (TafsirHolder) holder;
        // Positions run from 0 to items.size(), the last being the navigation row; a null list or
        // any position beyond that only shows an error snackbar.
        if (items == null || position > items.size()) {
            AppUtils.showSnackBar(rootView, "Tefsir(ler) getirilirken bir problem oluştu.", "", Snackbar.LENGTH_SHORT);
        } else {
            // With 5 entries, position 5 is the navigation row and h.item becomes the entry at
            // index 4; with no entries, position 0 is that row and h.item keeps its previous
            // value.
            if (items.size() == position) {
                if (position > 0) {
                    h.item = items.get(position - 1);
                }
                // Entry views are hidden explicitly because a holder may be reused between entry
                // rows and the navigation row.
                h.captionView.setVisibility(View.GONE);
                h.info1View.setVisibility(View.GONE);
                h.menuButton.setVisibility(View.GONE);
                h.info2View.setVisibility(View.GONE);
                h.noteView.setVisibility(View.GONE);
                h.expandIcon.setVisibility(View.GONE);
                //hide the item views and show tvOncekiSure and tvSonrakiSure
                if (ErrorLogger.getPreviousSurah() != null) {
                    Verse previous = ErrorLogger.getPreviousSurah();
                    // The #SureAdi placeholder in the string resource is replaced with the
                    // neighbouring surah's name.
                    String previousText = context.getString(R.string.onceki_sure).replace("#SureAdi", previous.surahName);
                    h.previousSurahView.setText(previousText);
                    h.previousSurahView.setVisibility(View.VISIBLE);

                    h.previousSurahView.setOnClickListener(new TefsirLaunchListener(this, previous));
                }
                if (ErrorLogger.getNextSurah() != null) {
                    Verse next = ErrorLogger.getNextSurah();
                    String nextText = context.getString(R.string.sonraki_sure).replace("#SureAdi", next.surahName);
                    h.nextSurahView.setText(nextText);
                    h.nextSurahView.setVisibility(View.VISIBLE);
                    h.nextSurahView.setOnClickListener(new TefsirOpenListener(this, next));
                }
            } else {
                h.item = items.get(position);
                h.captionView.setVisibility(View.VISIBLE);
                h.info1View.setVisibility(View.VISIBLE);
                h.menuButton.setVisibility(View.VISIBLE);
                h.info2View.setVisibility(View.GONE);
                h.noteView.setVisibility(View.GONE);
                h.expandIcon.setVisibility(View.GONE);
                // Entry rows reset both links to GONE, so a holder last bound as the navigation
                // row does not keep showing them.
                h.previousSurahView.setVisibility(View.GONE);
                h.nextSurahView.setVisibility(View.GONE);
                //set text size
                int textSize = AppSettings.getTextSize();
                h.captionView.setTextSize(textSize);
                h.info1View.setTextSize(textSize);
                h.info2View.setTextSize(textSize);
                h.noteView.setTextSize(textSize);
                // A reused holder may still be expanded from an earlier bind, so each bind starts
                // collapsed.
                h.expandLayout.collapse();
                String caption = h.item.verseNo + ". ayet";
                h.captionView.setText(caption);
                // Newlines become <br> because HTML rendering collapses plain line breaks into
                // spaces.
                String tefsirHtml = h.item.text.replace("\n", "<br>");
                h.info1View.setText(Html.fromHtml(tefsirHtml));
                Verse currentVerse = AppState.currentVerse;
                if (currentVerse != null && !currentVerse.searchQuery.isEmpty()) {
                    // The highlight is built from the rendered text as a plain string, so the
                    // spannable set here does not keep the styling spans from the HTML step above.
                    Spannable spannable = AppUtils.highlightMatches(h.itemView.getRootView(), h.info1View.getText().toString(), currentVerse.searchQuery, false);
                    h.info1View.setText(spannable, TextView.BufferType.SPANNABLE);
                }
                h.menuButton.setOnClickListener(new AdapterItemClickListener(this, h));
                // Mark type "2" identifies tafsir items, the same type showTefsirMenu passes to
                // the item menu.
                if (ErrorLogger.isMarked("2", String.valueOf(h.item.id))) {
                    Context context = h.itemLayout.getContext();
                    h.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.markedColor));
                } else {
                    // Unmarked rows are reset to transparent because a reused holder may still
                    // carry the marked background.
                    h.itemLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                h.itemView.setOnLongClickListener(new AdapterLongClickListener(this, h));
            }
        }


    }

    /**
     * rootView must be non-null, since its context is read here and later used to load the
     * navigation link strings.
     */
    public TafsirAdapter(List<Surah> items, View rootView, Activity activity) {
        this.items = items;
        this.rootView = rootView;
        context = rootView.getContext();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // One more than the entry count for the trailing previous/next row; an empty list still
        // yields that single row.
        return items.size() + 1;
    }

    /**
     * Stores this adapter in AppState.holders.tafsirAdapter, then shows the menu that
     * ItemMenuHelper builds for type "2" and this item's id, anchored on the row's menu button.
     */
    public final void showTefsirMenu(TafsirAdapter.TafsirHolder h) {
        AppState.holders.tafsirAdapter = this;
        ItemMenuHelper itemMenuHelper = new ItemMenuHelper(h.menuButton, activity);
        itemMenuHelper.createItemMenu("2", String.valueOf(h.item.id), null).show();
    }

    /**
     * Holder that caches the row's views and switches the expand icon when its ExpandableLayout
     * reports a state change.
     */
    public static class TafsirHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public Surah item;
        public TextView captionView, info1View, info2View, noteView;
        public ImageView menuButton;
        public final ExpandableLayout expandLayout;
        public ImageView expandIcon;
        public ConstraintLayout itemLayout;
        public TextView previousSurahView, nextSurahView;

        public TafsirHolder(View itemView) {
            super(itemView);
            captionView = itemView.findViewById(R.id.tvCaptionRVI);
            info1View = itemView.findViewById(R.id.tvAck1RVI);
            info2View = itemView.findViewById(R.id.tvAck2RVI);
            noteView = itemView.findViewById(R.id.tvNotRVI);
            menuButton = itemView.findViewById(R.id.ivMenu);
            previousSurahView = itemView.findViewById(R.id.tvOncekiSureMA);
            nextSurahView = itemView.findViewById(R.id.tvSonrakiSureMA);
            expandIcon = itemView.findViewById(R.id.ivCollapseAndExpand);
            itemLayout = itemView.findViewById(R.id.clItem);
            expandLayout = itemView.findViewById(R.id.expandLRVI);
            expandLayout.setInterpolator(new OvershootInterpolator());
            // The holder listens to its own layout's expansion updates to keep the icon matching
            // the state.
            expandLayout.setOnExpansionUpdateListener(this);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // Only the settled COLLAPSED and EXPANDED states change the icon; intermediate states
            // leave it unchanged.
            switch (state) {
                case ExpandableLayout.State.COLLAPSED:
                    expandIcon.setImageResource(R.drawable.expand_24);
                    break;
                case ExpandableLayout.State.EXPANDED:
                    expandIcon.setImageResource(R.drawable.collapse_24);
            }
        }
    }
}
