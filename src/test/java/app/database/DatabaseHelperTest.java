/*
 * Robolectric tests for DatabaseHelper. A fresh open must give the "SdaAyetBul" database at
 * version 7 with all eleven tables. A file created at version 5 with the nine older tables is
 * built by a throwaway SQLiteOpenHelper from the helper's own create statements. That file is then
 * reopened through DatabaseHelper and must accept rows in the two notification tables.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void opensSdaAyetBulAtVersion7WithElevenTables() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals("SdaAyetBul", helper.getDatabaseName());
        assertEquals(7, db.getVersion());
        // The count is 11 only if every listed name exists as a table.
        Cursor c = db.rawQuery("select count(*) from sqlite_master where type='table' and name in "
                + "('sureler','mufessirler','mealler','favoriler','fihrist','tefsirler','prayer_regions',"
                + "'prayer_times','search_history','notifications','notification_history')", null);
        c.moveToFirst();
        assertEquals(11, c.getInt(0));
        c.close();
        helper.close();
    }

    @Test
    public void anInstallOfVersion5TakesEveryLaterStep() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Uses the same file name at version 5 and leaves out both notification tables. It is
        // closed before DatabaseHelper opens, so the helper finds version 5 on disk.
        new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "SdaAyetBul", null, 5) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : new String[]{helper.createSurahTable, helper.createMufessirTable, helper.createMealTable,
                        helper.createFavoriteTable, helper.createTopicTable, helper.createTefsirTable, helper.createPrayerRegionsTable,
                        helper.createPrayerTimesTable, helper.createSearchHistoryTable}) {
                    db.execSQL(table);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase().close();

        SQLiteDatabase db = helper.getWritableDatabase(); // version 6's tables come, with version 7's columns
        assertEquals(7, db.getVersion());
        // Each insert names the new tables' columns, so a missing table or column makes it throw
        // and fails the test.
        db.execSQL("insert into notifications (createDate,type,days,startTime,endTime,sendType,active) values ('',0,'1111111','09:00','21:00',0,0)");
        db.execSQL("insert into notification_history (hId,refId,date,time,shown) values (1,5,'','',0)");
        helper.close();
    }
}
