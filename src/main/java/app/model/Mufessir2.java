package app.model;

import android.database.Cursor;

public class Mufessir2 
{
	public int id = 0;
	public int index = 0;
	public int active = 0;
	public int sortOrder = 0;
	public String name = "";
	public String description = "";
		
	public static Mufessir2 fromCursor(Cursor c)
	{
		Mufessir2 m = new Mufessir2();
		
		m.id = c.getInt(0);
		m.index = c.getInt(1);
		m.active = c.getInt(2);
		m.name = c.getString(3);
		m.description = c.getString(4);
		m.sortOrder = c.getInt(5);
		
		return m;
	}
}
