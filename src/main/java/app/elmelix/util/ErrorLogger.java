/*
 * Static helpers over the shared AppState. They log exceptions, test or rebuild the marked item
 * from the preference of AppState.activity, step from AppState.currentVerse to its neighbour in
 * the dao's surah list, and build copy/share text for an item. Every method except logError reads
 * AppState.dao, so the dao must be set before any of them is called.
 */
package app.elmelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.model.AppState;
import app.model.Juz;
import app.model.Mufessir;
import app.model.Selection;
import app.model.Surah;
import app.model.Verse;

import java.util.List;

/**
 * Small static helpers: error logging, the "stay here" mark (preference "stayedItem" = type + "," + id,
 * type "0" surah, "1" meal, "2" tefsir), the previous/next surah of AppState.currentVerse and the text
 * of an item to copy or share.
 */
public class ErrorLogger {

    /**
     * Logs at error level under the fixed tag "AyetBul", with where as the message and the
     * exception's stack trace attached.
     */
    public static void logError(String where, Exception e) {
        Log.e("AyetBul", where, e);
    }

    /**
     * Compares the whole stored string, so isMarked("1", "12") is true only when the preference
     * holds exactly "1,12". With no activity the stored value is "", which can never equal a type
     * and id joined by a comma.
     */
    public static boolean isMarked(String type, String id) {
        return getStayedItem().equals(type + "," + id);
    }

    public static void loadMarkedItem() {
        // Cleared first, so every early return below leaves no stale selection behind.
        AppState.markedItem = null;
        String[] parts = getStayedItem().split(",");
        // Anything other than one type and one id separated by a single comma loads nothing.
        if (parts.length != 2) return;

        Selection selection = new Selection();
        switch (parts[0]) {
            case "0":
                selection.verse = AppState.dao.findSureById(parts[1]);
                break;
            case "1":
                selection.juz = AppState.dao.findMealById(parts[1]);
                selection.verse = AppState.dao.findSureById(String.valueOf(selection.juz.surahId));
                break;
            case "2":
                selection.surah = AppState.dao.findTefsir(parts[1]);
                if (selection.surah != null) {
                    selection.verse = AppState.dao.findSureById(String.valueOf(selection.surah.surahId));
                    // A tefsir may cover several verses, so its meal is looked up by the first
                    // listed number: verseNo "3,4,5" looks up verse "3".
                    selection.juz = AppState.dao.findMealForAyah(selection.surah.surahId, selection.surah.verseNo.split(",")[0]);
                }
                break;
        }
        // The selection is published only when its surah resolved, so an id that matches no surah
        // leaves markedItem null.
        if (selection.verse != null) AppState.markedItem = selection;
    }

    public static Verse getPreviousSurah() {
        return getSurahAt(-1);
    }

    public static Verse getNextSurah() {
        return getSurahAt(1);
    }

    /**
     * Returns "<surah> Suresi\n<info>" for type "0". For types "1" and "2" it returns "<surah>
     * Suresi, <verseNo>. ayet\n<trimmed text>" and then the author line.
     */
    public static String getItemText(String type, String id) {
        switch (type) {
            case "0": {
                Verse sure = AppState.dao.findSureById(id);
                if (sure != null) return sure.surahName + " Suresi\n" + sure.surahInfo;
                break;
            }
            case "1": {
                Juz meal = AppState.dao.findMealById(id);
                Verse sure = AppState.dao.findSureById(String.valueOf(meal.surahId));
                if (sure != null) return sure.surahName + " Suresi, " + meal.verseNo + ". ayet\n" + meal.text.trim() + authorLine(meal.mufessirId);
                break;
            }
            case "2": {
                Surah tefsir = AppState.dao.findTefsir(id);
                if (tefsir == null) break;
                Verse sure = AppState.dao.findSureById(String.valueOf(tefsir.surahId));
                if (sure != null) return sure.surahName + " Suresi, " + tefsir.verseNo + ". ayet\n" + tefsir.text.trim() + authorLine(tefsir.mufessirId);
                break;
            }
        }
        // Reached for an unknown type, a missing tefsir, or a record whose surah is not found.
        return "";
    }

    // The launch intent's action and extras are read by SplashStartRunnable itself; nothing else is known
    // to be needed here, so this does nothing.
    public static void handleIntent(Intent intent, Activity activity) {
    }

    /**
     * getPreferences is scoped to the class of AppState.activity, so the value depends on which
     * activity is stored there.
     */
    private static String getStayedItem() {
        Activity activity = AppState.activity;
        if (activity == null) return "";
        return activity.getPreferences(Context.MODE_PRIVATE).getString("stayedItem", "");
    }

    /**
     * Finds the current surah by id and returns the entry offset places away. At index 0 with
     * offset -1, j is -1, so the result is null; the last entry with +1 also gives null, as does a
     * current surah missing from the list.
     */
    private static Verse getSurahAt(int offset) {
        if (AppState.currentVerse == null) return null;
        List<Verse> sureler = AppState.dao.getAllSureler();
        for (int i = 0; i < sureler.size(); i++) {
            if (sureler.get(i).id == AppState.currentVerse.id) {
                int j = i + offset;
                return j >= 0 && j < sureler.size() ? sureler.get(j) : null;
            }
        }
        return null;
    }

    private static String authorLine(int mufessirId) {
        Mufessir mufessir = AppState.dao.findMufessirById(mufessirId);
        // Gives "\n(name)" so the author goes on its own line, or "" when no commentator matches.
        return mufessir != null ? "\n(" + mufessir.name + ")" : "";
    }
}
