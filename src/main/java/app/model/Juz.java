/*
 * Maps one mealler row to a Juz.
 */
package app.model;

import android.database.Cursor;

public class Juz
{
	public int id = 0;
	public int surahId = 0;
	public int mufessirId = 0;	
	public String verseNo = "0";
	public String pageNo = "0";
	public String text = "";
	public String note = "";
	
	/**
	 * Reads by position, so the query must return id, sureId, mufessirId, ayetNo, sayfaNo, meal
	 * and mealAck in that order.
	 */
	public static Juz fromCursor(Cursor c)
	{
		Juz m = new Juz();
		
		m.id = c.getInt(0);
		m.surahId = c.getInt(1);
		m.mufessirId = c.getInt(2);
		m.verseNo = c.getString(3);
		m.pageNo = c.getString(4);
		m.text = c.getString(5);
		m.note = c.getString(6);
		
		return m;
	}
}
