package app.model;

import android.database.Cursor;

public class Surah
{
	public int id = 0;
	public int number = 0;
	public int verseCount = 0;
	
	public String name = "";
	public String arabicName = "";
	
	public static Surah fromCursor(Cursor c)
	{
		Surah s =  new Surah();
		
		try
		{
			s.id = c.getInt(0);			
			s.number = c.getInt(1);			
			s.verseCount = c.getInt(2);		
			s.name = c.getString(3);			
			s.arabicName = c.getString(4);
		}catch(Exception ex){}
		
		return s;
	}
}
