/*
 * Maps a tefsirler row to a Surah.
 */
package app.model;

import android.database.Cursor;

public class Surah
{
	public int id = 0;
	public int surahId = 0;
	public int mufessirId = 0;
	
	public String verseNo = "";
	public String text = "";
	
	/**
	 * Any read failure is swallowed, leaving that field and the ones after it at their defaults,
	 * so a short row still yields an object.
	 */
	public static Surah fromCursor(Cursor c)
	{
		Surah s =  new Surah();
		
		try
		{
			s.id = c.getInt(0);			
			s.surahId = c.getInt(1);			
			s.mufessirId = c.getInt(2);		
			s.verseNo = c.getString(3);			
			s.text = c.getString(4);
		}catch(Exception ex){}
		
		return s;
	}
}
