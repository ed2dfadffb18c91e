/*
 * Turns a popup-menu choice into an action on one referenced item, which is identified by a type
 * code and an id. The actions are: opening the surah-info or tafsir screen, showing a meal dialog,
 * copying or sharing the item's text, toggling the single "stay here" mark, and adding or removing
 * a favorite. Most branches resolve the reference through AppState.dao. The screen-opening
 * branches pass their results by assigning AppState.currentVerse and AppState.currentJuz before
 * calling startActivity, because the intents carry no extras. Handled items return true; unknown
 * ids return false.
 */
package app.location;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.MealAdapter;

import app.database.AppDataAccess;
import app.model.AppState;
import app.model.Juz;
import app.model.SearchSelection;
import app.model.Surah;
import app.model.Verse;
import app.elmelix.util.AppUtils;
import app.common.SnackbarUtils;
import app.elmelix.util.ErrorLogger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.SurebilgisiActivity;
import com.melletra.ayetbul.activitys.TefsirActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles popup-menu item clicks for an item: info, meal, tafsir, copy, share,
 * stay-here mark and favorites.
 */
public final class AyahMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Supplies the anchorView whose context, snackbars and dialogs the branches use, and the
     * activity that starts the tafsir screen.
     */
    public final ItemMenuHelper host;
    /**
     * Type code that selects the lookup. In the tafsir branch, "0" is looked up as a surah id, "1"
     * as a meal id and "2" as a tafsir id.
     */
    public final String refType;
    public final String refId;

    public AyahMenuClickListener(ItemMenuHelper host, String refType, String refId) {
        this.host = host;
        this.refType = refType;
        this.refId = refId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // A local copy shadows the field so the info branch can rewrite it to a surah id without
        // changing the listener's state for later clicks.
        String refId = this.refId;

        switch (item.getItemId()) {
            case R.id.m_Info: {
                View rv = host.anchorView;
                // For types "1" and "2", the id is replaced by the owning surah id. If the tafsir
                // lookup returns null, or the type is anything else, refId is passed through
                // unchanged.
                switch (refType) {
                    case "1": {
                        Juz meal = AppState.dao.findMealById(refId);
                        refId = String.valueOf(meal.surahId);
                        break;
                    }
                    case "2": {
                        Surah tafsir = AppState.dao.findTefsir(refId);
                        if (tafsir != null) {
                            refId = String.valueOf(tafsir.surahId);
                        }
                        break;
                    }
                }
                // The intent below carries no extras, so the surah is left in
                // AppState.currentVerse and must be assigned before the activity starts.
                AppState.currentVerse = AppState.dao.findSureById(refId);

                rv.clearFocus();

                rv.getContext().startActivity(
                        new Intent(rv.getContext(), SurebilgisiActivity.class)
                );
                return true;
            }

            case R.id.m_Meal: {
                Surah tefsir = AppState.dao.findTefsir(refId);
                // A meal dialog exists only for a tafsir reference. When the lookup fails, nothing
                // is shown, but the click still counts as handled.
                if (tefsir == null) return true;

                Context context = host.anchorView.getContext();
                View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_meal_bilgi, null);
                RecyclerView rvMeal = view.findViewById(R.id.rvMealBilgiAD);
                TextView tvSurename = view.findViewById(R.id.tvMealBilgiAD);
                TextView tvMufessir = view.findViewById(R.id.tvMufessirBilgiAD);

                // The tafsir's surahId is resolved to a surah first; its id is then the key for
                // every meal lookup in the loop below.
                Verse currentAyah = AppState.dao.findSureById(String.valueOf(tefsir.surahId));

                tvSurename.setText(currentAyah.surahName + " Suresi");
                tvSurename.setTextSize(AppSettings.getTextSize());

                tvMufessir.setText(AppState.dao.findMufessirById(tefsir.mufessirId).name);

                // Collect the distinct meals listed (comma separated) for this tafsir entry.
                ArrayList<Juz> meals = new ArrayList<>();
                // verseNo holds comma-separated verse numbers, and each one is looked up as a meal
                // of the surah. Null results are dropped, and so are meals that AppUtils.hasSameId
                // reports as already collected. With "3,4,4", the repeated "4" adds its meal only
                // once.
                String[] verseNos = tefsir.verseNo.split(",");
                if (verseNos.length > 0) {
                    for (String verseNo : verseNos) {
                        Juz meal = AppState.dao.findMealForAyah(currentAyah.id, verseNo);
                        if (meal != null && !AppUtils.hasSameId(meals, meal)) {
                            meals.add(meal);
                        }
                    }
                }

                rvMeal.setAdapter(new MealAdapter(meals, rvMeal, true, AppState.activity));
                rvMeal.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                // The dialog has only a close button; the list itself is rendered by the adapter
                // set above.
                MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(context, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                b.setView(view);
                b.setNegativeButton(context.getString(R.string.close), null);
                b.show();
                return true;
            }

            // Resolves both a surah and a meal for the tafsir screen. Type "0" sets only the
            // surah. Type "1" takes the meal and then its surah. Type "2" takes the tafsir's surah
            // and the meal for the first number in its verse list.
            case R.id.m_Tefsir: {
                Verse currentSure = null;
                Juz currentMeal = null;
                switch (refType) {
                    case "0":
                        currentSure = AppState.dao.findSureById(refId);
                        break;
                    case "1":
                        currentMeal = AppState.dao.findMealById(refId);
                        if (currentMeal != null) {
                            currentSure = AppState.dao.findSureById(String.valueOf(currentMeal.surahId));
                        }
                        break;
                    case "2": {
                        Surah tafsir = AppState.dao.findTefsir(refId);
                        if (tafsir != null) {
                            currentSure = AppState.dao.findSureById(String.valueOf(tafsir.surahId));

                            String[] verseNos = tafsir.verseNo.split(",");
                            if (verseNos.length > 0) {
                                currentMeal = AppState.dao.findMealForAyah(tafsir.surahId, verseNos[0]);
                            }
                        }
                        break;
                    }
                }

                // Both fields are assigned unconditionally, so a selection left over from an
                // earlier click is cleared to null whenever this reference resolves nothing. An
                // unknown type leaves both null.
                AppState.currentVerse = currentSure;
                AppState.currentJuz = currentMeal;

                // Started from host.activity, unlike the info screen, which is started from the
                // anchor view's context.
                host.activity.startActivity(
                        new Intent(host.activity, TefsirActivity.class)
                );
                return true;
            }

            case R.id.m_Copy: {
                View rv = host.anchorView;

                ClipboardManager clipboard = (ClipboardManager) rv.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                // An empty text from ErrorLogger.getItemText means there is nothing to copy; the
                // clipboard is left untouched and no snackbar appears.
                String toCopy = ErrorLogger.getItemText(refType, refId);

                if (!toCopy.isEmpty()) {
                    ClipData clip = ClipData.newPlainText("simple text", toCopy);
                    clipboard.setPrimaryClip(clip);
                    SnackbarUtils.showSnackbar(rv, R.string.ok, rv, rv.getContext().getString(R.string.copied_clipboard), Snackbar.LENGTH_SHORT);
                }
                return true;
            }

            case R.id.m_Share: {
                Context context = host.anchorView.getContext();

                String text = ErrorLogger.getItemText(refType, refId);

                if (!text.isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                    sendIntent.setType("text/plain");
                    // The chooser has a null title and lets the user pick the receiving app; empty
                    // text skips sharing entirely.
                    Intent shareIntent = Intent.createChooser(sendIntent, null);
                    context.startActivity(shareIntent);
                }
                return true;
            }

            case R.id.m_StayHere: {
                View rv = host.anchorView;

                // Only one item is marked at a time. The "stayedItem" preference holds a value
                // built from refType, a comma and refId.
                String stayedItem = SnackbarUtils.concat(refType, ",", refId);

                // Choosing the already-marked item again stores an empty string, which toggles the
                // mark off.
                if (ErrorLogger.isMarked(refType, refId)) stayedItem = "";

                AppState.activity.getPreferences(Context.MODE_PRIVATE).edit().putString("stayedItem", stayedItem).apply();

                // The flag defaults to true when absent and is cleared on first use. The first
                // mark therefore shows no snackbar: it shows a tip dialog, and only when
                // AppSettings.isShowMarked() is false. Every later use shows a snackbar reading
                // "marked" or "removed", depending on whether stayedItem ended up empty.
                boolean isFirstMark = AppState.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("isFirstMark", true);

                if (isFirstMark) {
                    SnackbarUtils.putBoolean(AppState.activity, Context.MODE_PRIVATE, "isFirstMark", false);
                }

                if (!isFirstMark) {
                    String msg = rv.getContext().getString(R.string.marked_stay_here);

                    if (stayedItem.isEmpty()) {
                        msg = rv.getContext().getString(R.string.removed_marked);
                    }
                    SnackbarUtils.showSnackbar(rv, R.string.ok, rv, msg, Snackbar.LENGTH_SHORT);
                } else if (!AppSettings.isShowMarked()) {
                    MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(rv.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);

                    b.setIcon(R.drawable.ipucu_24);
                    b.setTitle(R.string.tip);
                    b.setMessage(R.string.stay_here_tip_msg);
                    b.setCancelable(false);
                    b.setNegativeButton(R.string.no, null);
                    // Yes is wired to EnableMarkedListener. The dialog is not cancelable, so the
                    // user must answer Yes or No.
                    b.setPositiveButton(R.string.yes, EnableMarkedListener.INSTANCE);
                    b.show();
                }

                // Runs on every path through this branch, after the preference write, so the
                // marked state and the visible rows are rebuilt for both marking and unmarking.
                ErrorLogger.loadMarkedItem();
                AppState.holders.refresh();
                return true;
            }

            case R.id.m_addFavorite: {
                FavoritesHelper favoritesHelper = new FavoritesHelper();

                View rv = host.anchorView;

                // An item that is already a favorite is removed on click. The first row matching
                // refTip and refId is deleted by its id; if the query returns nothing, a new
                // SearchSelection's id is used instead.
                if (AppState.dao.hasFavorite(refType, refId)) {
                    List<SearchSelection> favorites = AppState.dao.queryFavorites("refTip=? AND refId=?", new String[]{refType, refId});
                    SearchSelection favorite = favorites.size() > 0 ? favorites.get(0) : new SearchSelection();
                    AppDataAccess dao = AppState.dao;
                    // A delete count of zero or less shows an error toast. The removal snackbar
                    // and the favorites reload still run either way.
                    if (dao.database.delete("favoriler", "id=?", new String[]{Integer.toString(favorite.id)}) <= 0) {
                        Toast.makeText(dao.context, "Kaydedilenlerden kaldırılırken bir sorun oluştu.",
                                Toast.LENGTH_SHORT).show();
                    }
                    favoritesHelper.showFavoriteSnackbar(rv, false);

                    AppUtils.reloadFavorites();
                    return true;
                }

                // Not yet a favorite: a dialog lets the user pick an existing group or create a
                // new one, and BookmarkClickListener performs the save when Save is pressed.
                View view = LayoutInflater.from(rv.getContext()).inflate(R.layout.alertdialog_favorites_addgroup, null);
                TextView tvGroupCaption = view.findViewById(R.id.tvGroupCaption);
                Spinner spnGroups = view.findViewById(R.id.spnGroups);
                CheckBox chGroupNew = view.findViewById(R.id.chGroupNew);
                TextInputEditText etNewGroupName = view.findViewById(R.id.etNewGroupName);
                TextInputEditText etNewGroupDesc = view.findViewById(R.id.etNewGroupDesc);
                TextInputLayout tiLname = view.findViewById(R.id.tiLgroupName);
                TextInputLayout tiLdesc = view.findViewById(R.id.tiLgroupDesc);


                Context context = rv.getContext();

                // The spinner gets the distinct non-empty group names in query order, followed by
                // the no_selected_item label. Favorites with groups "A", "", "A", "B" yield A, B,
                // then that label, so the spinner is never empty.
                List<String> groups = new ArrayList<>();

                List<SearchSelection> allFavorites;
                // If the DAO is null, the group query is skipped and the list holds only the
                // no_selected_item label.
                if (AppState.dao != null) {
                    allFavorites = AppState.dao.queryFavorites("", new String[]{});
                    if (!(allFavorites.size() <= 0)) {
                        for (int si = 0; si < allFavorites.size(); si++) {
                            String g = allFavorites.get(si).groupName;
                            if (!g.isEmpty()) {
                                if (!groups.contains(g)) {
                                    groups.add(g);
                                }
                            }
                        }
                    }
                }

                if (!groups.contains(context.getString(R.string.no_selected_item)))
                    groups.add(context.getString(R.string.no_selected_item));

                String[] array = new String[groups.size()];
                array = groups.toArray(array);

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(rv.getContext(), android.R.layout.simple_spinner_item, array);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnGroups.setAdapter(spinnerArrayAdapter);

                chGroupNew.setOnCheckedChangeListener(new VisibilityToggleListener(tiLname, tiLdesc));


                // The user's text size is applied to the dialog's caption, checkbox and both input
                // fields so they match the rest of the app.
                float textSize = AppSettings.getTextSize();
                chGroupNew.setTextSize(textSize);
                etNewGroupName.setTextSize(textSize);
                etNewGroupDesc.setTextSize(textSize);
                tvGroupCaption.setTextSize(textSize);


                MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(rv.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);

                b.setView(view);
                b.setPositiveButton(rv.getContext().getString(R.string.save), new BookmarkClickListener(
                        favoritesHelper,
                        spnGroups,
                        chGroupNew,
                        etNewGroupName,
                        etNewGroupDesc,
                        rv,
                        refType,
                        refId
                ));
                b.setNegativeButton(rv.getContext().getString(R.string.cancel), null);
                // Runs on any dismissal, whether the user saved or cancelled.
                b.setOnDismissListener(AdapterRefreshOnDismiss.INSTANCE);
                b.show();

                return true;
            }

            // Returning false leaves unknown menu items unconsumed.
            default:
                return false;
        }
    }
}
