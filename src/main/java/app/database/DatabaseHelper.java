/*
 * Builds and migrates the app's SQLite database, named "SdaAyetBul", at schema version 7. On a
 * fresh install, onCreate runs every table script held in the fields below. On an existing
 * database with a lower version, onUpgrade replays one step per version between the stored version
 * and the target. Every script uses "create table if not exists", so running one on a database
 * that already has that table changes nothing. The script fields are set when the object is built,
 * before the framework calls either callback.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper 
{
	public DatabaseHelper(Context context) 
	{
		// Version 7 must match the highest case in onUpgrade; if the number is raised without a
		// new case, the loop reaches an unmatched version and upgraded databases get no new
		// schema.
		super(context, "SdaAyetBul", null, 7);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// Creates the version 7 schema in one pass, so onUpgrade never runs on a new install; the
		// notification tables here already have createDate and refId.
		db.execSQL(createSurahTable);
		db.execSQL(createMufessirTable);
		db.execSQL(createMealTable);
		db.execSQL(createFavoriteTable);
		db.execSQL(createTopicTable);
		db.execSQL(createTefsirTable);
		db.execSQL(createPrayerRegionsTable);
		db.execSQL(createPrayerTimesTable);
		db.execSQL(createSearchHistoryTable);
		db.execSQL(createNotificationsTable);
		db.execSQL(createNotificationHistoryTable);				
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Steps run in ascending order starting after the stored version. For example, oldVersion
		// 4 and newVersion 7 run cases 5, 6 and 7 in turn.
		for (int version = oldVersion + 1; version <= newVersion; version++)
		{
		// A step may leave its last statement here; an empty string means the step ran its
		// statements itself or had nothing to do.
		String query = "";
		
		switch (version)
		{	
			case 2:query = createTopicTable;break;
			case 3:db.execSQL(createPrayerRegionsTable);query = createPrayerTimesTable;break;
			case 4:query = createTefsirTable;break;
			case 5:query = createSearchHistoryTable;break;
			case 6:db.execSQL(createNotificationsTable);query = createNotificationHistoryTable;break;
			case 7:if (oldVersion < 6) break; // the step 6 tables above already have these columns
				   // Reached only when oldVersion is 6 or more, where the tables already exist in
				   // the stored database. The two updates fill existing rows with '' and 0,
				   // because the added columns start out null.
				   db.execSQL("alter table notifications add column createDate text");
				   db.execSQL("update notifications set createDate=''");
				   db.execSQL("alter table notification_history add column refId integer");
			       query = "update notification_history set refId=0";
	  		       break;
		}
		
		// Skips execution when no case matched or a step broke early, as case 7 does when
		// oldVersion is below 6.
		if (!query.isEmpty())
			db.execSQL(query);
		}
	}
	
	/**
	 * sureler, mufessirler and mealler declare no primary key, so their ids come from whatever
	 * inserts them. The column order here matches the first nine indexes Favorite.fromCursor reads
	 * into a Verse.
	 */
	public String createSurahTable=
		"create table if not exists sureler (" +
		"id integer not null, adi text not null, adi2 text not null, aciklama text not null, " +
		"ayet integer not null, kuran integer not null, inis integer not null, " +
		"cuz integer not null, sayfa integer not null)";
		
	public String createMufessirTable=
		"create table if not exists mufessirler (" +
		"id integer not null, indexx integer not null, active integer not null, " +
		"adi text not null, hakkinda text not null, resimURL text, resimPath text)";

	/**
	 * The column order lines up with Juz.fromCursor's indexes 0 to 6: id, sureId, mufessirId,
	 * ayetNo, sayfaNo, meal, mealAck.
	 */
	public String createMealTable=
		"create table if not exists mealler (" +
		"id integer not null, sureId integer not null, mufessirId integer not null, " +
		"ayetNo text not null, sayfaNo text, meal text not null, mealAck text not null)";

	public String createFavoriteTable=
		"create table if not exists favoriler (" +
		"id integer PRIMARY KEY AUTOINCREMENT, refTip text not null, refId text not null, grupAdi text not null, " +
		"grupAck text not null, tarih text not null)";

	public String createTopicTable=
		"create table if not exists fihrist (" +
		"id integer PRIMARY KEY AUTOINCREMENT, konu text not null, sureId text not null, ayetNo text not null)";

	/**
	 * The column order lines up with Surah.fromCursor's indexes 0 to 4.
	 */
	public String createTefsirTable=
		"create table if not exists tefsirler (" +
		"id integer PRIMARY KEY AUTOINCREMENT, sureId integer not null, mufessirId integer not null, " +
		"ayetNo text not null, ack text not null)";

	/**
	 * The columns correspond to Setting's fields, with regName held there as regionName.
	 */
	public String createPrayerRegionsTable=
		"create table if not exists prayer_regions (" +
		"id integer PRIMARY KEY AUTOINCREMENT, countryId integer not null, cityId integer not null, " +
		"regionId integer not null, regName text not null, updateDate string not null, sortIndex integer not null, isDefault integer not null)";
		
	public String createPrayerTimesTable=
		"create table if not exists prayer_times (" +
		"id integer PRIMARY KEY AUTOINCREMENT, regId integer not null, " +
		"tarih text not null, imsak text not null, gunes text not null, ogle text not null, " + 
		"ikindi text not null, aksam text not null, yatsi text not null)";
		
	public String createSearchHistoryTable=
		"create table if not exists search_history (" +
		"id integer PRIMARY KEY AUTOINCREMENT, text text not null, date text not null)";
	
	/**
	 * days, startTime and endTime are stored as text, in the same forms Reminder uses as defaults.
	 */
	public String createNotificationsTable=
		"create table if not exists notifications (" +
		"id integer PRIMARY KEY AUTOINCREMENT, createDate text not null, type integer not null, days text not null, " +
		"startTime text not null, endTime text not null, sendType integer not null, active integer not null)";

	public String createNotificationHistoryTable=
		"create table if not exists notification_history (" +
		"id integer PRIMARY KEY AUTOINCREMENT, hId integer not null, refId integer not null, date text not null, " +
		"time text not null, shown integer not null)";
	
}
