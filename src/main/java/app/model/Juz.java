package app.model;

import android.database.Cursor;

public class Juz
{
	public int id = 0;
	public int number = 0;
	public int page = 0;	
	public String name = "0";
	public String arabicName = "0";
	public String description = "";
	public String summary = "";
	
	public static Juz fromCursor(Cursor c)
	{
		Juz m = new Juz();
		
		m.id = c.getInt(0);
		m.number = c.getInt(1);
		m.page = c.getInt(2);
		m.name = c.getString(3);
		m.arabicName = c.getString(4);
		m.description = c.getString(5);
		m.summary = c.getString(6);
		
		return m;
	}
}
