/*
 * Bundles every part one saved item can refer to, each starting as an empty instance rather than
 * null.
 */
package app.model;

import android.database.Cursor;

public class Favorite 
{
	public int type = 0;
	public Verse verse = new Verse();
	public Juz juz = new Juz();
	public Reference reference = new Reference();
	public Surah surah = new Surah();
	public SearchEntry entry = new SearchEntry();
	
	public boolean selected = false;
	
	/**
	 * Reads a joined row whose first nine columns are sureler fields and next seven are mealler
	 * fields, then sets type to 1. reference, surah and entry keep their empty defaults.
	 */
	public static Favorite fromCursor(Cursor c)
	{
		Verse v = new Verse();
		
		v.id = c.getInt(0);
		v.surahName = c.getString(1);
		v.surahAsciiName = c.getString(2);
		v.surahInfo = c.getString(3);
		v.verseCount = c.getInt(4);
		v.surahNo = c.getInt(5);
		v.revelationOrder = c.getInt(6);
		v.juzNo = c.getInt(7);
		v.pageNo = c.getInt(8);
		
		Juz j = new Juz();
		
		j.id = c.getInt(9);
		j.surahId = c.getInt(10);
		j.mufessirId = c.getInt(11);
		j.verseNo = c.getString(12);
		j.pageNo = c.getString(13);
		j.text = c.getString(14);
		j.note = c.getString(15);
		
		Favorite f = new Favorite();
		
		f.verse = v;
		f.juz = j;
		f.type = 1;
		
		return f;
	}
	
}
