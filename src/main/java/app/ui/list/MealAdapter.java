/*
 * Binds verse translation rows of a RecyclerView from a list of Juz items, and when surah names
 * are hidden it adds one footer row that links to the previous and next surah. onBindViewHolder
 * resets each recycled row, fills its caption, text, note and secde label at the sizes from
 * AppSettings, and wires click listeners that call back into toggleExpansion, showMealMenu and
 * openMealActivity. Each holder keeps a reference to its adapter and its current item, and the
 * menu path publishes that adapter through AppState.holders before the item menu opens. Search
 * highlighting reads the query from AppState.currentVerse, and the footer links come from
 * ErrorLogger's previous and next surah.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.elmelix.util.AppUtils;
import app.location.ItemMenuHelper;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Juz;
import app.model.Verse;

import app.elmelix.util.ErrorLogger;

import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.MealActivity;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MealAdapter extends RecyclerView.Adapter {

    public List<Juz> items;
    public Context context;
    /**
     * When true, every row shows the surah name with the verse number, there is no footer row, and
     * a tap on a row goes to MealOpenListener.
     */
    public boolean showSurahName;
    public Activity activity;
    public View view;


    /**
     * The context is taken from the given view, so a null view cannot be passed.
     */
    public MealAdapter(List<Juz> items, View view, boolean showSurahName, Activity activity) {
        if (items != null || items.size() > 0) {
            this.items = items;
            this.view = view;
            this.context = view.getContext();
            this.activity = activity;
            this.showSurahName = showSurahName;
        } else {
            AppUtils.showSnackBar(this.view, "Mealler getirilirken bir problem oluştu.",
                    "", Snackbar.LENGTH_SHORT);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MealViewHolder mealHolder = (MealViewHolder) holder;

        // Valid positions run from 0 to items.size(). The position equal to the size is the footer
        // row that getItemCount adds.
        if (position <= this.items.size()) {

            // Stored so that the holder's listeners and showMealMenu can reach this adapter.
            mealHolder.adapter = this;
            if (this.items.size() != position) {

                // Holders are recycled between verse rows and the footer row, so every view the
                // footer hides is made visible again here and the footer links are hidden.
                mealHolder.captionView.setVisibility(View.VISIBLE);
                mealHolder.secdeView.setVisibility(View.VISIBLE);
                mealHolder.mealView.setVisibility(View.VISIBLE);
                mealHolder.menuButton.setVisibility(View.VISIBLE);
                mealHolder.expandButton.setVisibility(View.VISIBLE);
                mealHolder.previousSurahView.setVisibility(View.GONE);
                mealHolder.nextSurahView.setVisibility(View.GONE);

                mealHolder.meal = items.get(position);

                if (mealHolder.meal != null) {
                    // Marked verses get the markedColor background. The else branch resets the
                    // color because a recycled holder may still carry it.
                    if (ErrorLogger.isMarked("1", String.valueOf(mealHolder.meal.id))) {
                        mealHolder.itemLayout.setBackgroundColor(mealHolder.itemLayout.getContext().getResources().getColor(R.color.markedColor));
                    } else {
                        mealHolder.itemLayout.setBackgroundColor(Color.TRANSPARENT);
                    }

                    if (!showSurahName) {
                        mealHolder.captionView.setText(mealHolder.meal.verseNo + ".");
                    } else {
                        // With surah names shown, the caption reads like "<surah> Suresi, 5.
                        // ayet". If the surah lookup returns null, the caption keeps its previous
                        // text.
                        final Verse surah = AppState.dao.findSureById(String.valueOf(mealHolder.meal.surahId));
                        if (surah != null)
                            mealHolder.captionView.setText(surah.surahName + " Suresi, " + mealHolder.meal.verseNo + ". ayet");
                    }

                    // Typefaces are reset first because a previous secde row may have left the
                    // text bold.
                    mealHolder.mealView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mealHolder.captionView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    int fontSize = AppSettings.getTextSize();

                    // Items whose mufessirId is 15 switch the text to the Arabic font and the
                    // Arabic text size from AppSettings. All other rows use the general text size
                    // for every text view below.
                    if (mealHolder.meal.mufessirId == 15) {
                        mealHolder.mealView.setTypeface(ResourcesCompat.getFont(mealHolder.mealView.getContext(), AppSettings.getArabicFont()));
                        fontSize = AppSettings.getArabicTextSize();
                    }

                    mealHolder.mealView.setText(mealHolder.meal.text.trim());
                    // The two-character sequence /n stored in notes is turned into the platform
                    // line separator.
                    mealHolder.noteView.setText(mealHolder.meal.note.replace("/n", System.getProperty("line.separator")));

                    mealHolder.captionView.setTextSize(fontSize);
                    mealHolder.mealView.setTextSize(fontSize);
                    mealHolder.noteView.setTextSize(fontSize);
                    mealHolder.secdeView.setTextSize(fontSize);

                    // secde ayetini belirle
                    mealHolder.secdeView.setVisibility(View.GONE);
                    // The secde label, made visible above for all rows, is hidden and shown again
                    // only when AppUtils.isSecdeVerse matches. Such rows also get bold added to
                    // the text's current typeface.
                    if (AppUtils.isSecdeVerse(mealHolder.meal.surahId, mealHolder.meal.verseNo)) {
                        mealHolder.secdeView.setVisibility(View.VISIBLE);
                        mealHolder.secdeView.setText(R.string.secde_ayeti);
                        mealHolder.secdeView.setOnClickListener(new ExpandInfoClickListener(mealHolder));
                        mealHolder.mealView.setTypeface(mealHolder.mealView.getTypeface(), Typeface.BOLD);
                    }

                    // An empty note leaves nothing to expand, so the button is made invisible but
                    // keeps its space. toggleExpansion also ignores such rows.
                    if (mealHolder.noteView.getText().length() <= 0) {
                        mealHolder.expandButton.setVisibility(View.INVISIBLE);
                    } else {
                        mealHolder.expandButton.setVisibility(View.VISIBLE);
                    }

                    // Collapsed on every bind so that a recycled holder does not show the previous
                    // row's note open.
                    mealHolder.expandableLayout.collapse();

                    mealHolder.menuButton.setOnClickListener( new MealMenuClickListener(this, mealHolder));
                    mealHolder.expandButton.setOnClickListener(new MealExpandClickListener(this, mealHolder));

                    // These listeners are created fresh on each bind and capture this holder, so
                    // they act on the row's current item.
                    mealHolder.itemView.setOnClickListener(new AdapterClickListener(this, mealHolder));
                    mealHolder.itemView.setOnLongClickListener(new MealLongClickListener(this, mealHolder));

                    // setOnClickListener keeps only the last listener, so in surah-name mode
                    // MealOpenListener replaces the AdapterClickListener set just above.
                    if (showSurahName) {
                        mealHolder.itemView.setOnClickListener(new MealOpenListener(mealHolder));
                    }

                    // arama yapıldığında aranan metni ayette vurgula
                    if (AppState.currentVerse != null && !AppState.currentVerse.searchQuery.isEmpty()) {
                        Spannable textSpannable = AppUtils.highlightMatches(mealHolder.itemView.getRootView(), mealHolder.meal.text, AppState.currentVerse.searchQuery, false);
                        mealHolder.mealView.setText(textSpannable, TextView.BufferType.SPANNABLE);
                    }
                }
            } else { // listenin son satırı, seçili olarak bulunan surenin sonrakı ve öncekı isimlerını ekle
                // For a footer at position 3 after three verses, the holder's item becomes the
                // verse at index 2. With an empty list, the holder keeps whatever item it already
                // had.
                if (position > 0)
                    mealHolder.meal = items.get(position - 1);
                mealHolder.captionView.setVisibility(View.GONE);
                mealHolder.secdeView.setVisibility(View.GONE);
                mealHolder.mealView.setVisibility(View.GONE);
                // The menu button is only made invisible, so the row's layout is kept. It may be
                // removed entirely below.
                mealHolder.menuButton.setVisibility(View.INVISIBLE);
                mealHolder.expandButton.setVisibility(View.GONE);

                // Each link text comes from a string resource whose #SureAdi placeholder is
                // replaced by the surah name. A link is shown only when ErrorLogger returns a
                // surah.
                if (ErrorLogger.getPreviousSurah() != null) {
                    final Verse prev = ErrorLogger.getPreviousSurah();
                    String orig = context.getString(R.string.onceki_sure);
                    orig = orig.replace("#SureAdi", prev.surahName);
                    mealHolder.previousSurahView.setText(orig);
                    mealHolder.previousSurahView.setVisibility(View.VISIBLE);
                    mealHolder.previousSurahView.setOnClickListener(new SelectRefreshListener(this, prev));
                }

                if (ErrorLogger.getNextSurah() != null) {
                    // When favorites exist and the first favorite's surah id equals the current
                    // verse's id, the menu button is removed from the layout.
                    if (AppState.favorites != null && !AppState.favorites.isEmpty() && AppState.currentVerse.id == AppState.favorites.get(0).surah.id) {
                        mealHolder.menuButton.setVisibility(View.GONE);
                    }
                    final Verse next = ErrorLogger.getNextSurah();
                    String orig = context.getString(R.string.sonraki_sure);
                    orig = orig.replace("#SureAdi", next.surahName);
                    mealHolder.nextSurahView.setText(orig);
                    mealHolder.nextSurahView.setVisibility(View.VISIBLE);
                    mealHolder.nextSurahView.setOnClickListener(new SelectAndRefreshListener(this, next));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
        return new MealViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        // Adds one row for the footer when surah names are hidden. For example, 7 verses give 8
        // rows, with the footer at position 7.
        return showSurahName ? this.items.size() : this.items.size() + 1;
    }



    /**
     * Looks up the row's views once and updates the expand icon from its ExpandableLayout's
     * callback. The meal and adapter fields are set on each bind.
     */
    public static class MealViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {

        public TextView captionView, secdeView, mealView, noteView;
        public ConstraintLayout itemLayout;
        public ImageView menuButton, expandButton;
        public final ExpandableLayout expandableLayout;
        public Juz meal;
        public TextView previousSurahView;
        public TextView nextSurahView;

        public MealAdapter adapter;


        public MealViewHolder(View itemView) {
            super(itemView);

            captionView = itemView.findViewById(R.id.tvCaptionRVI);
            secdeView = itemView.findViewById(R.id.tvAck1RVI);
            mealView = itemView.findViewById(R.id.tvAck2RVI);
            noteView = itemView.findViewById(R.id.tvNotRVI);
            menuButton = itemView.findViewById(R.id.ivMenu);
            previousSurahView = itemView.findViewById(R.id.tvOncekiSureMA);
            nextSurahView = itemView.findViewById(R.id.tvSonrakiSureMA);

            expandButton = itemView.findViewById(R.id.ivCollapseAndExpand);
            itemLayout = itemView.findViewById(R.id.clItem);

            expandableLayout = itemView.findViewById(R.id.expandLRVI);
            // Registering the holder as the expansion listener ties the expand icon to the
            // layout's state.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);

        }

        // açılıp kapanma durumuna göre simgeyi değiştir
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // Only the two end states change the icon. States in between, during the animation,
            // leave it as it is.
            switch (state) {
                case ExpandableLayout.State.COLLAPSED:
                    this.expandButton.setImageResource(R.drawable.expand_24);
                    break;
                case ExpandableLayout.State.EXPANDED:
                    this.expandButton.setImageResource(R.drawable.collapse_24);
                    break;
            }
        }
    }


    /**
     * Expands, with animation, only from the fully collapsed state. From expanded, or from any
     * in-between state during an animation, a tap collapses instead. Rows with an empty note are
     * ignored.
     */
    public final void toggleExpansion(final MealViewHolder holder) {

        if (holder.noteView.getText().length() <= 0) return;
        final int state = holder.expandableLayout.getState();
        if (state == ExpandableLayout.State.EXPANDED) {
            holder.expandableLayout.collapse();
            return;
        }

        if (state != ExpandableLayout.State.COLLAPSED) {
            holder.expandableLayout.collapse();
            return;
        }
        holder.expandableLayout.setExpanded(true, true);
    }


    /**
     * Requires holder.meal to have been set by a bind. The holder's adapter is published in
     * AppState.holders.mealAdapter before the menu opens. The menu is built from the marker "1"
     * and the item id as strings, and MealMenuDismissListener receives this adapter.
     */
    public final void showMealMenu(final MealViewHolder holder) {

        AppState.holders.mealAdapter = holder.adapter;
        new ItemMenuHelper(holder.menuButton, this.activity)
                .createItemMenu("1", String.valueOf(holder.meal.id), new MealMenuDismissListener(this))
                .show();
    }

    /**
     * Clears AppState.currentJuz, starts MealActivity and finishes the current activity so that it
     * does not stay on the back stack.
     */
    public final void openMealActivity() {

        AppState.currentJuz = null;

        final Intent intent = new Intent(this.activity, MealActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

}
