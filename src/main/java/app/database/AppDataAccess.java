/*
 * Reads and writes the app's local SQLite data through one shared instance kept in AppState.dao,
 * which init creates and opens before any other method runs. Each bulk insert compiles one INSERT,
 * rebinds it for every row and commits the rows in a single transaction. Query methods map each
 * cursor row onto a model object, and the find helpers keep only the first row of such a query.
 * Some lookups chain: getMealsForTopic reads topic references through queryFihrist and resolves
 * each one with findMealForAyah and queryMeals, while getPrayerTimeForDate goes through
 * queryPrayerTimes and its filter on past days.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.widget.Toast;

import app.model.AppState;
import app.model.Juz;
import app.model.Mufessir;
import app.model.NotificationHistory;
import app.model.Reminder;
import app.model.PrayerTimes;
import app.model.Reference;
import app.model.SearchEntry;
import app.model.SearchSelection;
import app.model.Setting;
import app.model.Surah;
import app.model.Verse;
import app.elmelix.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppDataAccess {

    /**
     * Used to show the toast in deleteSearchHistory and passed to AppUtils.arabicNumberToIndex in
     * queryMeals.
     */
    public Context context;

    /**
     * Stays null until init assigns it. Every method except the constructor reads this handle
     * directly, so calling one before init throws a NullPointerException.
     */
    public SQLiteDatabase database;

    public DatabaseHelper dbHelper;

    /**
     * Only builds the helper and does not open the database; init does that and stores the handle
     * in database.
     */
    public AppDataAccess(Context context) {

        dbHelper = new DatabaseHelper(context);

        this.context = context;

    }

    /**
     * The instance is created only once, but the open check below runs on every call. A later init
     * therefore reopens a handle that was closed elsewhere without replacing AppState.dao.
     */
    public static void init(Context context) {

        if (AppState.dao == null) {

            AppState.dao = new AppDataAccess(context);

        }

        if (AppState.dao.database == null || !AppState.dao.database.isOpen()) {

            AppState.dao.database = AppState.dao.dbHelper.getWritableDatabase();

        }

    }

    /**
     * Passes the call straight through, so the caller owns the returned cursor and must close it.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {

        return database.rawQuery(sql, selectionArgs);
    }

    /**
     * Empties only the five content tables. Favorites, search history, notifications, notification
     * history and the prayer tables keep their rows.
     */
    public void clearTables() {

        database.delete("sureler", null, null);
        database.delete("mufessirler", null, null);
        database.delete("mealler", null, null);
        database.delete("fihrist", null, null);
        database.delete("tefsirler", null, null);

    }

    /******************************** FAVORITES *******************************/

    public boolean hasFavorite(String refType, String refId) {

        // Any matching favorite row counts, so duplicates of the same refTip and refId pair still
        // give true.
        List<SearchSelection> favorites = queryFavorites("refTip=? AND refId=?", new String[]{refType, refId});

        if (favorites.size() > 0) {

            return true;

        } else {

            return false;

        }

    }

    /**
     * A null where returns every favorite. Rows come grouped by grupAdi, and the newest id comes
     * first within each group.
     */
    public List<SearchSelection> queryFavorites(String where, String[] whereValues) {

        List<SearchSelection> favorites = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "refTip", "refId", "grupAdi", "grupAck", "tarih"};

        String orderBy = "grupAdi,id DESC";

        cursor = database.query("favoriler", columns, where, whereValues, null, null, orderBy);

        if (cursor != null) {

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                SearchSelection favorite = new SearchSelection();
                favorite.id = cursor.getInt(0);
                favorite.refType = cursor.getString(1);
                favorite.refId = cursor.getString(2);
                favorite.groupName = cursor.getString(3);
                favorite.groupInfo = cursor.getString(4);
                favorite.date = cursor.getString(5);

                favorites.add(favorite);

                cursor.moveToNext();
            }

            cursor.close();

        }

        return favorites;

    }

    /******************************** SEARCH HISTORY *******************************/

    public long deleteSearchHistory(int id) {

        // The delete returns the number of rows removed. When no row has that id it returns 0, the
        // toast is shown, and the 0 is still passed back to the caller.
        long res = database.delete("search_history", "id=?", new String[]{Integer.toString(id)});

        if (res <= 0) {

            Toast.makeText(context, "Arama geçmişinden silinirken bir sorun oluştu.", Toast.LENGTH_SHORT).show();

        }

        return res;
    }

    public List<SearchEntry> querySearchHistory(String where, String[] whereValues, String limit) {

        List<SearchEntry> entries = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "text", "date"};

        // Grouping on text gives one row per distinct search string. SQLite picks which row of
        // each group supplies the id and date.
        String groupBy = "text";

        String orderBy = "id DESC";

        // The limit is passed as SQL text, and a null limit returns every group.
        cursor = database.query("search_history", columns, where, whereValues, groupBy, null, orderBy, limit);

        if (cursor != null) {

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                SearchEntry entry = new SearchEntry();
                entry.id = cursor.getInt(0);
                entry.text = cursor.getString(1);
                entry.date = cursor.getString(2);

                entries.add(entry);

                cursor.moveToNext();
            }

            cursor.close();

        }

        return entries;

    }

    /******************************** SURELER *******************************/

    public void insertSureler(List<Verse> sureler) {

        // Surah rows are written from Verse objects. Each of the nine placeholders takes one Verse
        // field, in the order of the column list.
        String query = "INSERT INTO sureler (id,adi,adi2,aciklama,ayet,kuran,inis,cuz,sayfa) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

        SQLiteStatement statement = database.compileStatement(query);

        // All rows share one transaction. If any execute or bind throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row inserted so far.
        database.beginTransaction();

        try {

            for (Verse row : sureler) {

                // The compiled statement is reused for every row, so the previous row's bindings
                // are cleared before the new ones are bound.
                statement.clearBindings();

                statement.bindLong(1, row.id);
                // SQLiteStatement.bindString throws on null, so a Verse with a null text field
                // aborts and rolls back the whole batch.
                statement.bindString(2, row.surahName);
                statement.bindString(3, row.surahAsciiName);
                statement.bindString(4, row.surahInfo);
                statement.bindLong(5, row.verseCount);
                statement.bindLong(6, row.surahNo);
                statement.bindLong(7, row.revelationOrder);
                statement.bindLong(8, row.juzNo);
                statement.bindLong(9, row.pageNo);

                statement.execute();

            }

            database.setTransactionSuccessful();

        } finally {

            // This runs on success and on failure. It commits or rolls back, then releases the
            // compiled statement.
            database.endTransaction();
            statement.close();
        }
    }

    public List<Verse> querySureler(String where, String[] whereValues) {

        List<Verse> sureler = new ArrayList<>();

        Cursor cursor = null;

        // The sort choice comes from the activity's private preferences. Without an activity it
        // stays 0, which sorts by kuran.
        int sortType = 0;
        if (AppState.activity != null) {

            SharedPreferences preferences = AppState.activity.getPreferences(Context.MODE_PRIVATE);

            sortType = preferences.getInt("settingsSureSortType", 0);

        }

        String orderBy = "";
        // An unknown stored value falls to the default branch and leaves orderBy empty, so rows
        // come back in the database's own order.
        switch (sortType) {
            case 0:
                orderBy = "kuran ASC";
                break;
            case 1:
                orderBy = "adi2 ASC";
                break;
            case 2:
                orderBy = "ayet ASC";
                break;
            case 3:
                orderBy = "inis ASC";
                break;
            default:
                break;
        }

        String[] columns = {"id", "adi", "adi2", "aciklama", "ayet", "kuran", "inis", "cuz", "sayfa"};

        cursor = database.query("sureler", columns, where, whereValues, null, null, orderBy);

        // On an empty result moveToFirst fails and getCount is 0, so the loop never reads a
        // column.
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            Verse sure = new Verse();
            sure.id = cursor.getInt(0);
            sure.surahName = cursor.getString(1);
            sure.surahAsciiName = cursor.getString(2);
            sure.surahInfo = cursor.getString(3);
            sure.verseCount = cursor.getInt(4);
            sure.surahNo = cursor.getInt(5);
            sure.revelationOrder = cursor.getInt(6);
            sure.juzNo = cursor.getInt(7);
            sure.pageNo = cursor.getInt(8);
            // Every surah returned here starts with an empty search query.
            sure.searchQuery = "";

            sureler.add(sure);

            cursor.moveToNext();

        }

        cursor.close();

        return sureler;
    }

    public List<Verse> getAllSureler() {
        return querySureler("", null);
    }

    /**
     * Returns null when no row has the id. The meal finders below return an empty Juz in that case
     * instead.
     */
    public Verse findSureById(String id) {

        Verse sure = null;

        List<Verse> sureler = querySureler("id=?", new String[]{id});

        if (sureler.size() > 0) {

            sure = sureler.get(0);

        }

        return sure;
    }

    /******************************** TEFSİRLER *******************************/

    public void insertTefsirler(List<Surah> tefsirler) {

        // Tefsir rows are written from Surah objects and use the same prepared-statement,
        // single-transaction pattern as insertSureler.
        String query = "INSERT INTO tefsirler (sureId,mufessirId,ayetNo,ack) VALUES (?, ?, ?, ?)";

        SQLiteStatement statement = database.compileStatement(query);

        database.beginTransaction();

        try {

            for (Surah row : tefsirler) {

                statement.clearBindings();

                statement.bindLong(1, row.surahId);
                statement.bindLong(2, row.mufessirId);
                statement.bindString(3, row.verseNo);
                statement.bindString(4, row.text);

                statement.execute();

            }

            database.setTransactionSuccessful();

        } finally {

            database.endTransaction();
            statement.close();
        }

    }

    /**
     * Returns null when no row matches. Otherwise it returns the first row, by ascending id, that
     * Surah.fromCursor maps to a positive id.
     */
    public Surah findTefsir(String id) {

        Surah tefsir = null;

        String[] selectionArgs = new String[]{id};

        List<Surah> tefsirler = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "sureId", "mufessirId", "ayetNo", "ack"};

        String orderBy = "id ASC";

        cursor = database.query("tefsirler", columns, "id=?", selectionArgs, null, null, orderBy);

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            Surah row = Surah.fromCursor(cursor);

            // Rows that fromCursor maps to a zero or negative id are dropped before the first row
            // is picked.
            if (row.id > 0) {
                tefsirler.add(row);
            }

            cursor.moveToNext();

        }

        cursor.close();

        if (tefsirler.size() > 0) {

            tefsir = tefsirler.get(0);

        }

        return tefsir;
    }

    /******************************** MÜFESSİRLER *******************************/

    public void insertMufessirler(List<Mufessir> mufessirler) {

        // The selected flag is bound as a number into the active column. queryMufessirler reads it
        // back into selected without changing it.
        String query = "INSERT INTO mufessirler (id,indexx,active,adi,hakkinda,resimURL,resimPath) VALUES (?, ?, ?, ?, ?, ?, ?)";

        SQLiteStatement statement = database.compileStatement(query);

        database.beginTransaction();

        try {

            for (Mufessir row : mufessirler) {

                statement.clearBindings();
                statement.bindLong(1, row.id);
                statement.bindLong(2, row.order);
                statement.bindLong(3, row.selected);
                statement.bindString(4, row.name);
                statement.bindString(5, row.about);
                statement.bindString(6, row.imageUrl);
                statement.bindString(7, row.imagePath);

                statement.execute();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.close();
        }
    }

    public List<Mufessir> queryMufessirler(String where, String[] whereValues) {

        List<Mufessir> mufessirler = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "indexx", "active", "adi", "hakkinda", "resimURL", "resimPath"};

        String orderBy = "indexx ASC";

        cursor = database.query("mufessirler", columns, where, whereValues, null, null, orderBy);

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            Mufessir m = new Mufessir();
            m.id = cursor.getInt(0);
            m.order = cursor.getInt(1);
            m.selected = cursor.getInt(2);
            m.name = cursor.getString(3);
            m.about = cursor.getString(4);
            m.imageUrl = cursor.getString(5);
            m.imagePath = cursor.getString(6);

            // Runs one COUNT query per mufessir. The flag is true when at least one mealler row
            // carries this mufessir's id, so clearing mealler turns every flag false.
            m.downloaded = DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM mealler WHERE mufessirId=?", new String[]{String.valueOf(m.id)}) > 0;

            mufessirler.add(m);

            cursor.moveToNext();

        }

        cursor.close();

        return mufessirler;
    }

    /**
     * Every column except id is overwritten from the object, and the int id is joined into the
     * where clause. Calling this for an unknown id changes no row.
     */
    public void updateMufessir(Mufessir mufessir) {

        ContentValues values = new ContentValues();
        values.put("indexx", mufessir.order);
        values.put("active", mufessir.selected);
        values.put("adi", mufessir.name);
        values.put("hakkinda", mufessir.about);
        values.put("resimURL", mufessir.imageUrl);
        values.put("resimPath", mufessir.imagePath);

        database.update("mufessirler", values, "id=" + mufessir.id, null);

    }

    public Mufessir findMufessirById(int id) {

        Mufessir mufessir = null;

        // Returns null when no mufessir has this id.
        List<Mufessir> mufessirler = queryMufessirler("id=" + id, null);

        if (mufessirler.size() > 0) {

            mufessir = mufessirler.get(0);

        }

        return mufessir;
    }

    /******************************** MEALLER *******************************/

    public void insertMeals(List<Juz> meals) {

        // Meal rows are written from Juz objects. Unlike insertFihrist, this insert supplies the
        // id column itself.
        String query = "INSERT INTO mealler (id,sureId,mufessirId,ayetNo,sayfaNo,meal,mealAck) VALUES (?, ?, ?, ?, ?, ?, ?)";

        SQLiteStatement statement = database.compileStatement(query);

        database.beginTransaction();

        try {

            for (Juz row : meals) {

                statement.clearBindings();

                statement.bindLong(1, row.id);
                statement.bindLong(2, row.surahId);
                statement.bindLong(3, row.mufessirId);
                statement.bindString(4, row.verseNo);
                statement.bindString(5, row.pageNo);
                statement.bindString(6, row.text);
                statement.bindString(7, row.note);

                statement.execute();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.close();
        }
    }

    /**
     * An empty or null orderBy leaves the rows in the database's order, as the find methods below
     * rely on.
     */
    public List<Juz> queryMeals(String where, String[] whereValues, String orderBy) {

        List<Juz> items = new ArrayList<>();

        Cursor cursor;

        String[] columns = {"id", "sureId", "mufessirId", "ayetNo", "sayfaNo", "meal", "mealAck"};

        cursor = database.query("mealler", columns, where, whereValues, null, null, orderBy);

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            Juz meal = Juz.fromCursor(cursor);

            // Only rows whose mufessirId is 15 have their verse number passed through
            // AppUtils.arabicNumberToIndex. All other rows keep the stored text.
            if (meal.mufessirId == 15) {
                meal.verseNo = AppUtils.arabicNumberToIndex(context, meal.verseNo);
            }

            items.add(meal);

            cursor.moveToNext();

        }

        cursor.close();

        return items;
    }

    /**
     * When nothing matches it returns a new Juz rather than null, so callers must test the id to
     * tell a miss from a hit.
     */
    public Juz findMealById(String id) {

        Juz meal = null;

        List<Juz> meals = queryMeals("id=?", new String[]{id}, "");

        if (meals.size() > 0) {

            meal = meals.get(0);

        } else {

            return new Juz();
        }

        return meal;
    }

    public Juz findMealForAyah(int surahId, String verseNo) {

        Juz meal = null;

        // Wrapping ayetNo in commas lets one row list several verses. For a row stored as "4,5,6",
        // the text ",4,5,6," matches "%,5,%", but a row stored as "15" gives ",15,", which does
        // not match.
        List<Juz> meals = queryMeals("sureId=? AND ','||ayetNo||',' LIKE ?", new String[]{String.valueOf(surahId), "%," + verseNo + ",%"}, "");

        if (meals.size() > 0) {

            meal = meals.get(0);

        } else {

            return new Juz();
        }

        return meal;
    }

    /**
     * Works through each fihrist reference for the topic in ascending id order and keeps the first
     * meal found for it. The result therefore follows the fihrist order, not the surah order.
     */
    public List<Juz> getMealsForTopic(String topic) {

        List<Juz> meals = new ArrayList<>();

        List<Reference> topicList = queryFihrist("konu=?", new String[]{topic}, null);

        for (Reference ref : topicList) {

            Juz meal = findMealForAyah(ref.surahId, ref.verseNo);

            // A miss arrives as a new Juz rather than null, so only the id test can reject it.
            if (meal != null && meal.id > 0) {

                // Several references can resolve to the same meal, for example two verses that
                // share one meal row. The AppUtils.hasSameId check keeps each meal once.
                if (!AppUtils.hasSameId(meals, meal)) {

                    meals.add(meal);

                }
            }

        }

        return meals;
    }

    /******************************** FIHRIST *******************************/

    public void insertFihrist(List<Reference> fihrist) {

        String query = "INSERT INTO fihrist (konu,sureId,ayetNo) VALUES (?, ?, ?)";

        SQLiteStatement statement = database.compileStatement(query);

        database.beginTransaction();

        try {

            for (Reference row : fihrist) {

                statement.clearBindings();

                statement.bindString(1, row.topic);
                statement.bindLong(2, row.surahId);
                statement.bindString(3, row.verseNo);

                statement.execute();
            }
            database.setTransactionSuccessful();

        } finally {

            database.endTransaction();
            statement.close();
        }
    }

    public List<Reference> queryFihrist(String where, String[] whereValues, String groupBy) {

        List<Reference> fihrist = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "konu", "sureId", "ayetNo"};

        // Rows come back in insertion id order. A non-null groupBy collapses rows that share the
        // grouped columns.
        cursor = database.query("fihrist", columns, where, whereValues, groupBy, null, "id ASC");

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            Reference r = new Reference();
            cursor.getInt(0);
            r.topic = cursor.getString(1);
            r.surahId = cursor.getInt(2);
            r.verseNo = cursor.getString(3);

            fihrist.add(r);

            cursor.moveToNext();

        }

        cursor.close();

        return fihrist;

    }

    /******************************** NOTIFICATIONS *******************************/

    public void insertNotification(Reminder notification) {

        // Inserts a single reminder but still uses a transaction, so a bind failure on a null
        // string leaves no partial row.
        String query = "INSERT INTO notifications (type,createDate,days,startTime,endTime,sendType,active) VALUES (?, ?, ?, ?, ?, ?, ?)";

        SQLiteStatement statement = database.compileStatement(query);

        database.beginTransaction();

        try {

            statement.bindLong(1, notification.type);
            statement.bindString(2, notification.createDate);
            statement.bindString(3, notification.days);
            statement.bindString(4, notification.startTime);
            statement.bindString(5, notification.endTime);
            statement.bindLong(6, notification.sendType);
            // a stored 0 in the "active" column reads as active (Reminder.fromCursor)
            statement.bindLong(7, notification.active ? 0 : 1);

            statement.execute();

            database.setTransactionSuccessful();

        } finally {

            database.endTransaction();
            statement.close();

        }

    }

    public void updateNotification(Reminder notification) {

        ContentValues values = new ContentValues();
        values.put("type", notification.type);
        values.put("days", notification.days);
        values.put("startTime", notification.startTime);
        values.put("endTime", notification.endTime);
        values.put("sendType", notification.sendType);
        // Uses the same inverted mapping as insertNotification, storing true as 0, so rows written
        // by either method read back alike.
        values.put("active", notification.active ? 0 : 1);

        database.update("notifications", values, "id=?", new String[]{String.valueOf(notification.id)});

    }

    public List<Reminder> getAllNotifications() {

        List<Reminder> notifications = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "type", "createDate", "days", "startTime", "endTime", "sendType", "active"};

        // The most recently inserted reminders come first.
        String orderBy = "id DESC";

        cursor = database.query("notifications", columns, null, null, null, null, orderBy);

        if (cursor != null) {

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                Reminder notification = Reminder.fromCursor(cursor);

                notifications.add(notification);

                cursor.moveToNext();

            }

            cursor.close();

        }

        return notifications;
    }

    /**
     * Returns null when no reminder has this id. Otherwise Reminder.fromCursor builds the reminder
     * from the single matching row.
     */
    public Reminder getNotificationById(int id) {

        Reminder notification = null;

        Cursor cursor = null;

        String[] columns = {"id", "type", "createDate", "days", "startTime", "endTime", "sendType", "active"};

        String selection = "id=?";

        String[] selectionArgs = new String[]{String.valueOf(id)};

        cursor = database.query("notifications", columns, selection, selectionArgs, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();

            notification = Reminder.fromCursor(cursor);

        }

        if (cursor != null) cursor.close();

        return notification;
    }

    /******************************** NOTIFICATION HISTORY *******************************/

    public void markShown(NotificationHistory history) {

        // The row is matched by its own id, not by hId. It is marked shown and gets the refId that
        // the history object carries.
        ContentValues values = new ContentValues();
        values.put("refId", history.refId);
        values.put("shown", 1);

        database.update("notification_history", values, "id=?", new String[]{String.valueOf(history.id)});

    }

    public void deleteNotificationHistory(int id) {

        // A positive id removes only the history of that reminder. Zero or a negative id empties
        // the whole table.
        if (id > 0) {

            database.delete("notification_history", "hId=?", new String[]{Integer.toString(id)});

        } else {

            database.delete("notification_history", null, null);
        }

    }

    public List<NotificationHistory> getNotificationHistory(int id) {

        List<NotificationHistory> history = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "hId", "refId", "date", "time", "shown"};

        String selection;

        String[] selectionArgs = null;

        // Both branches drop rows whose refId is not positive, so only history entries that point
        // at content are returned.
        if (id > 0) {

            selection = "hId=? and refId > 0";

            selectionArgs = new String[]{String.valueOf(id)};

        } else {

            selection = "refId > 0";

        }

        // Reads characters 7–10 as the year, 4–5 as the month and 1–2 as the day, so text in
        // day-month-year form with one-character separators sorts newest first, then by time.
        String orderBy = "substr(date,7,4) DESC, substr(date,4,2) DESC, substr(date,1,2) DESC, time DESC";

        cursor = database.query("notification_history", columns, selection, selectionArgs, null, null, orderBy);

        if (cursor != null) {

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                NotificationHistory tempHistory = NotificationHistory.fromCursor(cursor);

                history.add(tempHistory);

                cursor.moveToNext();

            }

            cursor.close();

        }

        return history;
    }

    public NotificationHistory findNotificationHistory(int id, String date) {

        NotificationHistory history = null;

        Cursor cursor = null;

        String[] columns = {"id", "hId", "refId", "date", "time", "shown"};

        String selection = "hId=?";

        String[] selectionArgs = new String[]{String.valueOf(id)};

        // Without a date it returns the latest history row of the reminder. With a date it returns
        // the latest row for that day only.
        if (date != null && !date.isEmpty()) {

            selection += " AND date=?";

            selectionArgs = new String[]{String.valueOf(id), date};

        }

        // The highest id wins when several rows match, and null is returned when none do.
        String orderBy = "id DESC";

        cursor = database.query("notification_history", columns, selection, selectionArgs, null, null, orderBy);

        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();

            history = NotificationHistory.fromCursor(cursor);

        }

        if (cursor != null) cursor.close();

        return history;
    }

    /******************************** PRAYER REGIONS *******************************/

    public void updatePrayerRegion(Setting region) {

        ContentValues values = new ContentValues();
        values.put("countryId", region.countryId);
        values.put("cityId", region.cityId);
        values.put("regionId", region.regionId);
        values.put("regName", region.regionName);
        values.put("updateDate", region.updateDate);
        values.put("sortIndex", region.sortIndex);
        values.put("isDefault", region.isDefault);

        // The update is keyed on the row id. deleteRegion, by contrast, deletes by the regionId
        // column.
        database.update("prayer_regions", values, "id=" + region.id, null);

    }

    /**
     * Removes the region and also its stored prayer times, which are linked through regId.
     */
    public void deleteRegion(int regionId) {

        database.delete("prayer_regions", "regionId=?", new String[]{Integer.toString(regionId)});
        database.delete("prayer_times", "regId=?", new String[]{Integer.toString(regionId)});

    }

    public List<Setting> queryPrayerRegions(String where, String[] whereValues) {

        List<Setting> regions = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "countryId", "cityId", "regionId", "regName", "updateDate", "sortIndex", "isDefault"};

        String orderBy;

        orderBy = "sortIndex ASC";

        cursor = database.query("prayer_regions", columns, where, whereValues, null, null, orderBy);

        if (cursor != null) {

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                Setting region = new Setting();
                region.id = cursor.getInt(0);
                region.countryId = cursor.getInt(1);
                region.cityId = cursor.getInt(2);
                region.regionId = cursor.getInt(3);
                region.regionName = cursor.getString(4);
                region.updateDate = cursor.getString(5);
                region.sortIndex = cursor.getInt(6);
                region.isDefault = cursor.getInt(7);

                regions.add(region);

                cursor.moveToNext();

            }

            cursor.close();

        }

        return regions;
    }

    /******************************** PRAYER TIMES *******************************/

    public void insertPrayerTimes(List<PrayerTimes> timesList) {

        // Dates and times are stored as text produced by AppUtils. getPrayerTimeForDate formats
        // its date the same way, so an exact text match on tarih finds the stored row.
        String query = "INSERT INTO prayer_times (regId,tarih,imsak,gunes,ogle,ikindi,aksam,yatsi) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

        SQLiteStatement statement = database.compileStatement(query);

        database.beginTransaction();

        try {

            for (PrayerTimes row : timesList) {

                statement.clearBindings();

                statement.bindLong(1, row.regionId);
                statement.bindString(2, AppUtils.formatDate(row.date));
                statement.bindString(3, AppUtils.formatDateTime(row.imsak));
                statement.bindString(4, AppUtils.formatDateTime(row.gunes));
                statement.bindString(5, AppUtils.formatDateTime(row.ogle));
                statement.bindString(6, AppUtils.formatDateTime(row.ikindi));
                statement.bindString(7, AppUtils.formatDateTime(row.aksam));
                statement.bindString(8, AppUtils.formatDateTime(row.yatsi));

                statement.execute();

            }

            database.setTransactionSuccessful();

        } finally {

            database.endTransaction();
            statement.close();

        }

    }

    public List<PrayerTimes> queryPrayerTimes(String where, String[] whereValues) {

        List<PrayerTimes> times = new ArrayList<>();

        Cursor cursor = null;

        String[] columns = {"id", "regId", "tarih", "imsak", "gunes", "ogle", "ikindi", "aksam", "yatsi"};

        String orderBy = "id ASC";

        cursor = database.query("prayer_times", columns, where, whereValues, null, null, orderBy);

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            PrayerTimes t = new PrayerTimes();
            cursor.getInt(0);
            t.regionId = cursor.getInt(1);

            // The stored day is parsed before any other column, because it decides whether the row
            // is kept.
            t.date = AppUtils.parseDate(cursor.getString(2));

            // Today is recomputed for each row. A day earlier than today is skipped without
            // parsing its times, so the query can return fewer rows than matched.
            Date today = AppUtils.getTodayDate();

            // only today's and later days are returned
            if (t.date.getTime() >= today.getTime()) {

                t.imsak = AppUtils.parseDateTime(cursor.getString(3));

                t.gunes = AppUtils.parseDateTime(cursor.getString(4));

                t.ogle = AppUtils.parseDateTime(cursor.getString(5));

                t.ikindi = AppUtils.parseDateTime(cursor.getString(6));

                t.aksam = AppUtils.parseDateTime(cursor.getString(7));

                t.yatsi = AppUtils.parseDateTime(cursor.getString(8));

                times.add(t);

            }

            cursor.moveToNext();

        }

        cursor.close();

        return times;
    }

    /**
     * Returns an empty PrayerTimes rather than null when the region has no row for that day. This
     * includes any day before today, because queryPrayerTimes drops past days.
     */
    public PrayerTimes getPrayerTimeForDate(int regionId, Date date) {

        PrayerTimes times = new PrayerTimes();

        String selection = "regId=? AND tarih=?";

        // Formatted exactly as insertPrayerTimes stores tarih, so the text comparison in the
        // selection can match.
        String dateStr = AppUtils.formatDate(date);

        String[] selectionArgs = new String[]{String.valueOf(regionId), dateStr};

        List<PrayerTimes> timesList = queryPrayerTimes(selection, selectionArgs);

        if (timesList.size() > 0) {

            times = timesList.get(0);

        }

        return times;
    }
}
