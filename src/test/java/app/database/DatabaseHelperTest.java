package app.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
        Cursor c = db.rawQuery("select count(*) from sqlite_master where type='table' and name in "
                + "('sureler','mufessirler','mealler','favoriler','fihrist','tefsirler','prayer_regions',"
                + "'prayer_times','search_history','notifications','notification_history')", null);
        c.moveToFirst();
        assertEquals(11, c.getInt(0));
        c.close();
        helper.close();
    }
}
