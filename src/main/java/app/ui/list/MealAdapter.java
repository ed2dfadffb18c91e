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
    public boolean showSurahName;
    public Activity activity;
    public View view;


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
        MealViewHolder holders = (MealViewHolder) holder;

        if (position <= this.items.size()) {

            holders.adapter = this;
            if (this.items.size() != position) {

                holders.captionView.setVisibility(View.VISIBLE);
                holders.ackFirstView.setVisibility(View.VISIBLE);
                holders.ackSecondView.setVisibility(View.VISIBLE);
                holders.menuButton.setVisibility(View.VISIBLE);
                holders.expandButton.setVisibility(View.VISIBLE);
                holders.previousSurahView.setVisibility(View.GONE);
                holders.nextSurahView.setVisibility(View.GONE);

                holders.ayah = items.get(position);

                if (holders.ayah != null) {
                    if (ErrorLogger.isMarked("1", String.valueOf(holders.ayah.id))) {
                        holders.itemLayout.setBackgroundColor(holders.itemLayout.getContext().getResources().getColor(R.color.markedColor));
                    } else {
                        holders.itemLayout.setBackgroundColor(Color.TRANSPARENT);
                    }

                    if (!showSurahName) {
                        holders.captionView.setText(holders.ayah.verseNo + ".");
                    } else {
                        final Verse sure = AppState.dao.findSureById(String.valueOf(holders.ayah.surahId));
                        if (sure != null)
                            holders.captionView.setText(sure.surahName + " Suresi, " + holders.ayah.verseNo + ". ayet");
                    }

                    holders.ackSecondView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holders.captionView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    int fontSize = AppSettings.getTextSize();

                    if (holders.ayah.mufessirId == 15) {
                        holders.ackSecondView.setTypeface(ResourcesCompat.getFont(holders.ackSecondView.getContext(), AppSettings.getArabicFont()));
                        fontSize = AppSettings.getArabicTextSize();
                    }

                    holders.ackSecondView.setText(holders.ayah.text.trim());
                    holders.noteView.setText(holders.ayah.note.replace("/n", System.getProperty("line.separator")));

                    holders.captionView.setTextSize(fontSize);
                    holders.ackSecondView.setTextSize(fontSize);
                    holders.noteView.setTextSize(fontSize);
                    holders.ackFirstView.setTextSize(fontSize);

                    // secde ayetini belirle
                    holders.ackFirstView.setVisibility(View.GONE);
                    if (AppUtils.isSecdeVerse(holders.ayah.surahId, holders.ayah.verseNo)) {
                        holders.ackFirstView.setVisibility(View.VISIBLE);
                        holders.ackFirstView.setText(R.string.secde_ayeti);
                        holders.ackFirstView.setOnClickListener(new ExpandInfoClickListener(holders));
                        holders.ackSecondView.setTypeface(holders.ackSecondView.getTypeface(), Typeface.BOLD);
                    }

                    if (holders.noteView.getText().length() <= 0) {
                        holders.expandButton.setVisibility(View.INVISIBLE);
                    } else {
                        holders.expandButton.setVisibility(View.VISIBLE);
                    }

                    holders.expandableLayout.collapse();

                    holders.menuButton.setOnClickListener( new MealMenuClickListener(this, holders));
                    holders.expandButton.setOnClickListener(new MealExpandClickListener(this, holders));

                    holders.itemView.setOnClickListener(new AdapterClickListener(this, holders));
                    holders.itemView.setOnLongClickListener(new MealLongClickListener(this, holders));

                    if (showSurahName) {
                        holders.itemView.setOnClickListener(new MealOpenListener(holders));
                    }

                    // arama yapıldığında aranan metni ayette vurgula
                    if (AppState.currentVerse != null && !AppState.currentVerse.searchQuery.isEmpty()) {
                        Spannable textSpannable = AppUtils.highlightMatches(holders.itemView.getRootView(), holders.ayah.text, AppState.currentVerse.searchQuery, false);
                        holders.ackSecondView.setText(textSpannable, TextView.BufferType.SPANNABLE);
                    }
                }
            } else { // listenin son satırı, seçili olarak bulunan surenin sonrakı ve öncekı isimlerını ekle
                if (position > 0)
                    holders.ayah = items.get(position - 1);
                holders.captionView.setVisibility(View.GONE);
                holders.ackFirstView.setVisibility(View.GONE);
                holders.ackSecondView.setVisibility(View.GONE);
                holders.menuButton.setVisibility(View.INVISIBLE);
                holders.expandButton.setVisibility(View.GONE);

                if (ErrorLogger.getPreviousSurah() != null) {
                    final Verse prev = ErrorLogger.getPreviousSurah();
                    String orig = context.getString(R.string.onceki_sure);
                    orig = orig.replace("#SureAdi", prev.surahName);
                    holders.previousSurahView.setText(orig);
                    holders.previousSurahView.setVisibility(View.VISIBLE);
                    holders.previousSurahView.setOnClickListener(new SelectRefreshListener(this, prev));
                }

                if (ErrorLogger.getNextSurah() != null) {
                    if (AppState.favorites != null && !AppState.favorites.isEmpty() && AppState.currentVerse.id == AppState.favorites.get(0).surah.id) {
                        holders.menuButton.setVisibility(View.GONE);
                    }
                    final Verse next = ErrorLogger.getNextSurah();
                    String orig = context.getString(R.string.sonraki_sure);
                    orig = orig.replace("#SureAdi", next.surahName);
                    holders.nextSurahView.setText(orig);
                    holders.nextSurahView.setVisibility(View.VISIBLE);
                    holders.nextSurahView.setOnClickListener(new SelectAndRefreshListener(this, next));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
        final RecyclerView.ViewHolder holder = new MealViewHolder(itemView);
        return holder;
    }


    @Override
    public int getItemCount() {
        return showSurahName ? this.items.size() : this.items.size() + 1;
    }



    public static class MealViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {

        public TextView captionView, ackFirstView, ackSecondView, noteView;
        public ConstraintLayout itemLayout;
        public ImageView menuButton, expandButton;
        public final ExpandableLayout expandableLayout;
        public Juz ayah;
        public TextView previousSurahView;
        public TextView nextSurahView;

        public MealAdapter adapter;


        public MealViewHolder(View itemView) {
            super(itemView);

            captionView = itemView.findViewById(R.id.tvCaptionRVI);
            ackFirstView = itemView.findViewById(R.id.tvAck1RVI);
            ackSecondView = itemView.findViewById(R.id.tvAck2RVI);
            noteView = itemView.findViewById(R.id.tvNotRVI);
            menuButton = itemView.findViewById(R.id.ivMenu);
            previousSurahView = itemView.findViewById(R.id.tvOncekiSureMA);
            nextSurahView = itemView.findViewById(R.id.tvSonrakiSureMA);

            expandButton = itemView.findViewById(R.id.ivCollapseAndExpand);
            itemLayout = itemView.findViewById(R.id.clItem);

            expandableLayout = itemView.findViewById(R.id.expandLRVI);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);

        }

        // açılıp kapanma durumuna göre simgeyi değiştir
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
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


    public final void toggleExpansion(final MealViewHolder holders) {

        if (holders.noteView.getText().length() <= 0) return;
        final int state = holders.expandableLayout.getState();
        if (state == ExpandableLayout.State.EXPANDED) {
            holders.expandableLayout.collapse();
            return;
        }

        if (state != ExpandableLayout.State.COLLAPSED) {
            holders.expandableLayout.collapse();
            return;
        }
        holders.expandableLayout.setExpanded(true, true);
    }


    public final void showMealMenu(final MealViewHolder holder) {

        AppState.holders.mealAdapter = holder.adapter;
        new ItemMenuHelper(holder.menuButton, this.activity)
                .createItemMenu("1", String.valueOf(holder.ayah.id), new MealMenuDismissListener(this))
                .show();
    }

    public final void openMealActivity() {

        AppState.currentJuz = null;

        final Intent i = new Intent(this.activity, MealActivity.class);
        this.activity.startActivity(i);
        this.activity.finish();
    }

}
