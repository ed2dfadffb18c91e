/*
 * Collects search matches into one list of Favorite items tagged by type. History rows are type 3,
 * sureler rows type 0, fihrist rows type 2, mealler rows from a join, and tefsirler rows type 4.
 * buildResults does the quick history, sureler and fihrist lookups and can be called on its own.
 * When showResultMessage is set, doInBackground adds translation, commentary and "name plus
 * number" matches and then records the query in history. onPostExecute publishes the list to
 * AppState.favorites, refreshes the shared holders and dismisses the progress dialog shown in
 * onPreExecute.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

import java.util.ArrayList;
import java.util.List;

import app.elmelix.util.AppUtils;
import app.database.AppDataAccess;
import app.model.AppState;
import app.model.Favorite;
import app.model.Juz;
import app.model.Reference;
import app.model.SearchEntry;
import app.model.Surah;
import app.model.Verse;

//Arama işlemini arka planda yapan görev
public class SearchTask extends AsyncTask<Void, Integer, Void> {
    /**
     * buildResults appends to and returns this same list, so doInBackground's assignment keeps the
     * list it already filled.
     */
    public List<Favorite> results = new ArrayList<>();
    public Activity activity;
    public boolean showResultMessage;
    /**
     * Lowercased by buildResults when non-empty, then stripped of dots and trimmed in
     * doInBackground; that final form is what history stores.
     */
    public String query;
    /**
     * Set by buildResults; doInBackground compares its size with the results to decide whether to
     * drop history from the output.
     */
    public List<SearchEntry> historyItems;
    public AlertDialog progressDialog;

    public SearchTask(Activity activity, String query, boolean showResultMessage) {
        this.activity = activity;
        this.showResultMessage = showResultMessage;
        this.query = query;
        //Arama işlemi sürerken gösterilecek olan progress dialog
        View view = LayoutInflater.from(activity).inflate(R.layout.alertdialog_progress, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        builder.setView(view);
        builder.setCancelable(false);

        progressDialog = builder.create();
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //Sonuçları agregate eden method
    public List<Favorite> buildResults() {
        //Başlangıçta search historyi boşaltıp ekleme yapıyoruz.
        historyItems = new ArrayList<>();
        // History is added only when saving it is enabled. With an empty query the newest rows are
        // fetched, otherwise rows whose text contains the query, with "5" passed as the limit.
        if (AppSettings.isSaveSearchHistory()) {
            if (query.isEmpty()) {
                historyItems = AppState.dao.querySearchHistory(null, null, "5");

                //Daha Fazla göster linki ekliyoruz
                if (historyItems.size() == 5) {
                    //Reuse the same entity for showing 'more'
                    SearchEntry entry = new SearchEntry();
                    entry.text = "Daha fazla göster";
                    entry.enabled = false;
                    historyItems.add(entry);
                }
            } else {
                historyItems = AppState.dao.querySearchHistory("text LIKE ?", new String[]{"%" + query + "%"}, "5");
            }

            // History items come first, ahead of all other matches.
            for (int i = 0; i < historyItems.size(); i++) {
                SearchEntry entry = historyItems.get(i);
                Favorite item = new Favorite();
                item.type = 3;
                item.entry = entry;
                results.add(item);
            }
        }

        // An empty query returns only history, which ResetSearchListener uses to reset the list.
        if (query.isEmpty())
            return results;

        //Şimdi de veritabanında bu sorguyu içeren sure ve konu değerlerini getiriyoruz
        query = query.toLowerCase();
        // The query must appear in adi or in adi2 (the latter after AppUtils.toAsciiText), or
        // equal ayet, kuran or inis exactly; for example, the query 7 matches a row whose inis is
        // 7.
        List<Verse> suras = AppState.dao.querySureler("adi LIKE ? OR adi2 LIKE ? OR ayet=? OR kuran=? OR inis=?", new String[]{"%" + query + "%", "%" + AppUtils.toAsciiText(query) + "%", query, query, query});
        for (int i = 0; i < suras.size(); i++) {
            Verse sure = suras.get(i);
            Favorite item = new Favorite();
            item.type = 0;
            item.verse = sure;
            results.add(item);
        }

        List<Reference> fihrists = AppState.dao.queryFihrist("konu LIKE ?", new String[]{"%" + query + "%"}, "konu");
        for (int i = 0; i < fihrists.size(); i++) {
            Reference fihrist = fihrists.get(i);
            Favorite item = new Favorite();
            item.type = 2;
            item.reference = fihrist;
            results.add(item);
        }

        return results;
    }

    @Override
    public Void doInBackground(Void... params) {
        results = buildResults();
        if (showResultMessage) {
            //Şimdi de ayetlerde arama işlemi yapıyoruz
            if (query.length() >= 3) {
                //Aktif olan ilk müfessirin id'sini alıyoruz
                AppDataAccess dao = AppState.dao;
                // Runs only for queries of three or more characters. When no row has active=1 the
                // cursor is empty and id 1 is used; ordering by indexx makes the lowest active row
                // win.
                Cursor cursor = dao.database.rawQuery("SELECT id FROM mufessirler WHERE active=? ORDER BY indexx ASC", new String[]{"1"});
                int mufessirId = 1;
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    mufessirId = cursor.getInt(0);
                }
                if (cursor != null) cursor.close();

                //Arapça arama açıksa id'si 15 olan meal de aramaya katılıyor
                SharedPreferences settings = AppState.activity.getPreferences(Context.MODE_PRIVATE);
                boolean isArabicSearch = settings.getBoolean("settingsSearchArabic", false);
                String sql = "SELECT A.*,B.* FROM sureler A " +
                        " INNER JOIN mealler B ON(A.id=B.sureId) " +
                        " INNER JOIN mufessirler C ON(C.id=B.mufessirId) " +
                        " WHERE " + (isArabicSearch ? "(C.id=? or C.id=14 or C.id=15)" : "(C.id=? or C.id=14)") + " AND LOWER(B.meal) LIKE ?";

                // The lowercased query is matched by LIKE against LOWER(meal) for the chosen id
                // and for id 14 in every case.
                Cursor c = dao.rawQuery(
                        sql,
                        new String[]{String.valueOf(mufessirId), "%" + query.toLowerCase() + "%"});
                c.moveToFirst();
                // Iterates by row count, moving once per row; every match is marked selected and
                // carries the query in its verse's searchQuery.
                for (int i = 0; i < c.getCount(); i++) {
                    Favorite item = Favorite.fromCursor(c);
                    Verse sure = item.verse;
                    sure.searchQuery = query;
                    Juz meal = item.juz;
                    item.selected = true;

                    //Id'si 15 olan mealin metni ayrıca dönüştürülüyor
                    if (meal.mufessirId == 15) {
                        String ayetNo = meal.verseNo;
                        meal.verseNo = AppUtils.arabicNumberToIndex(activity, ayetNo);
                    }

                    results.add(item);
                    c.moveToNext();
                }

                //Yapılan ayette arama yerine tefsirlerde de arama yapılmak isteniliyorsa
                if (AppState.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("settingsSearchTefsir", false)) {
                    //Şimdi de tefsir açıklamalarında arama yapıyoruz.
                    c.close();
                    c = dao.database.rawQuery("SELECT A.* FROM tefsirler A " + " WHERE LOWER(A.ack) LIKE ?",
                            new String[]{"%" + query.toLowerCase() + "%"});

                    c.moveToFirst();
                    for (int i = 0; i < c.getCount(); i++) {
                        // A tefsirler row is kept only if its surahId finds a sureler row and a
                        // translation exists for the first number in its comma-separated verseNo.
                        // For example, "3,4" looks up verse 3; rows failing either lookup are
                        // dropped.
                        Surah sure = Surah.fromCursor(c);

                        Favorite favorite = new Favorite();
                        favorite.surah = sure;
                        favorite.type = 4;
                        favorite.selected = true;

                        //Yaptığı aramadaki hangi ayete denk geldiği bulunuyor
                        Verse referenceSurah = AppState.dao.findSureById(String.valueOf(sure.surahId));
                        if (referenceSurah != null && referenceSurah.id > 0) {
                            referenceSurah.searchQuery = query;
                            favorite.verse = referenceSurah;
                            Juz meal = AppState.dao.findMealForAyah(referenceSurah.id, sure.verseNo.split(",")[0]);
                            if (meal != null && meal.id > 0) {
                                favorite.juz = meal;
                                results.add(favorite);
                            }
                        }

                        c.moveToNext();
                    }
                }
                c.close();
            }

            //Eğer aradığı değer aslında sure adı ve ayet no ise , buna göre bir filtreleme daha yapıyoruz
            //Aranan değerin içinde noktalama varsa önce bunları siliyoruz
            query = query.replace(".", "");
            query = query.trim();

            //Aranan metnin içinde art arda birden fazla boşluk varsa bunları temizliyoruz
            String joined = "";
            String[] words = query.trim().split(" ");
            // Runs of spaces leave empty pieces after the split: "name  5" gives three pieces and
            // is rebuilt as the two words "name" and "5". Two pieces can never hold an empty one
            // because the text was trimmed.
            if (words.length > 2) {
                for (String word : words) {
                    if (!word.trim().isEmpty())
                        joined += word + " ";
                }
                words = joined.trim().split(" ");
            }

            // If the second word is not a number, the third is tried and the second joins the
            // name. For example, "al imran 7" gives the name "al imran" and verse 7. Any parse
            // failure leaves 0, which skips the lookup.
            if (words.length > 1) {
                String surahName = words[0];

                int verseNo = 0;
                try {
                    verseNo = Integer.decode(words[1].trim());
                } catch (Exception e) {
                    if (words.length > 2) {
                        try {
                            verseNo = Integer.decode(words[2].trim());
                            surahName += " " + words[1];
                        } catch (Exception e2) {
                            verseNo = 0;
                        }
                    }
                }
                if (!surahName.isEmpty() && verseNo > 0) {
                    // The name must equal one row's adi or, after ASCII folding, adi2; zero or
                    // several matches add nothing.
                    List<Verse> suras = AppState.dao.querySureler("LOWER(adi)=? OR LOWER(adi2)=?", new String[]{surahName, AppUtils.toAsciiText(surahName)});
                    if (suras.size() == 1) {
                        // Rows come from id 1 only and are added without the selected flag or
                        // searchQuery set.
                        int sureId = suras.get(0).id;
                        //Şimdi de mealler içinde bu ayet numarasına karşılık gelen meali getiriyoruz.
                        Cursor c = AppState.dao.database.rawQuery(
                                "SELECT A.*,B.* FROM sureler A " +
                                        " INNER JOIN mealler B ON(A.id=B.sureId) " +
                                        " INNER JOIN mufessirler C ON(C.id=B.mufessirId) " +
                                        " WHERE C.id='1' AND A.id=? AND B.ayetNo LIKE ?", new String[]{String.valueOf(sureId), "%" + String.valueOf(verseNo) + "%"});
                        c.moveToFirst();
                        for (int j = 0; j < c.getCount(); j++) {
                            Favorite favorite = Favorite.fromCursor(c);
                            results.add(favorite);
                            c.moveToNext();
                        }
                        c.close();
                    }
                }
            }

            //Arama sonucunda yapılan sorguya göre history güncelleniyor
            if (AppSettings.isSaveSearchHistory()) {
                // The cleaned query is stored with the current time; the first earlier row with
                // the same text is deleted first, so the entry moves to the newest position.
                AppDataAccess dao = AppState.dao;
                String text = query;
                String time = AppUtils.getCurrentDateTimeString();

                if (!text.isEmpty()) {
                    List<SearchEntry> sameTextEntries = dao.querySearchHistory("text=?", new String[]{text}, "5");
                    SearchEntry entry = sameTextEntries.size() > 0 ? sameTextEntries.get(0) : null;
                    if (entry != null)
                        dao.deleteSearchHistory(entry.id);

                    //The values to insert
                    SQLiteStatement statement = dao.database.compileStatement("INSERT INTO search_history (text,date) VALUES (?, ?)");
                    // endTransaction rolls the insert back unless setTransactionSuccessful was
                    // reached, and the statement is closed either way.
                    dao.database.beginTransaction();
                    try {
                        statement.bindString(1, text);
                        statement.bindString(2, time);
                        statement.execute();
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                        statement.close();
                    }
                }

                //Başka sonuç da varsa search history öğeleri sonuçlardan çıkarılıyor
                if (historyItems.size() < results.size()) {
                    // When anything besides history was found, history items are removed; for
                    // example, 3 history rows plus 4 matches leave just the 4.
                    List<Favorite> tmpResults = new ArrayList<>();
                    for (int i = 0; i < results.size(); i++) {
                        Favorite item = results.get(i);
                        if (item.type != 3)
                            tmpResults.add(item);
                    }
                    if (tmpResults.size() > 0)
                        results = tmpResults;
                } else if (historyItems.size() == results.size() && results.size() > 0 && results.get(0).type == 3 && historyItems.get(0).id == results.get(0).entry.id) {
                    results = new ArrayList<>();
                }
            }
        }

        return null;
    }

    @Override
    public void onPreExecute() {
        progressDialog.show();
    }

    @Override
    public void onPostExecute(Void unused) {
        // Set here, on the UI thread after the background work ends, so readers see the finished
        // list.
        AppState.favorites = results;
        AppState.holders.refresh();
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        //Toplam sonuç sayısını gösteriyoruz
        if (showResultMessage) {
            String text = activity.getString(R.string.search_result_message);
            // Replaces # with the count, so 12 results gives "12" in the message; with none, a
            // separate message is used.
            if (AppState.favorites.size() > 0)
                text = text.replace("#", String.valueOf(AppState.favorites.size()));
            else
                text = activity.getString(R.string.search_result_message_no_result);

            if (AppState.holders.mealAdapter != null)
                AppState.holders.mealAdapter.notifyDataSetChanged();

            AppUtils.showSnackBar(activity.getCurrentFocus(), text, activity.getString(R.string.ok), Snackbar.LENGTH_SHORT);
            AppUtils.toggleKeyboard(activity);
        }
    }
}
