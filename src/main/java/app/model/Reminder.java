/*
 * Represents one stored notification schedule: weekdays, a time window, a send type and an active
 * flag. It is read from a notifications row and rendered as a short weekday label.
 */
package app.model;

import android.database.Cursor;

import app.elmelix.util.AppUtils;

public class Reminder
{	
	public int id = 0, type = 0;
	public boolean active = true;
	
	public int sendType = 0;

	/**
	 * Stamped when the object is built; fromCursor overwrites it with the stored value.
	 */
	public String createDate = AppUtils.getCurrentDateTimeString();
	/**
	 * days holds seven '0' or '1' flags, Monday first, as formatDays reads them. A new reminder
	 * starts with no day chosen and a 09:00 to 21:00 window.
	 */
	public String days = "0000000", startTime = "09:00", endTime = "21:00";
	
	public static Reminder fromCursor(Cursor c)
	{
		Reminder n = new Reminder();
		
		n.id = c.getInt(0);
		n.type = c.getInt(1);
		n.createDate = c.getString(2);
		n.days = c.getString(3);
		n.startTime  = c.getString(4);
		n.endTime = c.getString(5);
		n.sendType = c.getInt(6);
		// a stored 0 in this column reads as active
		n.active = c.getInt(7)==0;
				
		return n;
	}
	
	/**
	 * Builds a comma-separated list of Turkish day abbreviations, one for each '1' position. For
	 * example, "1010000" gives "Pzt,Çar", seven ones give "Her gün ", and all zeros give an empty
	 * string.
	 */
	public String formatDays()
	{
    	String s = "";	    	
    	
    	if (days.equals("1111111")) s = "Her gün ";
    	else
    	{	   
    		if (days.startsWith("1")) s="Pzt,"; 
    		if (days.startsWith("1",1)) s = s + "Sal,";
    		if (days.startsWith("1",2)) s = s + "Çar,";
    		if (days.startsWith("1",3)) s = s + "Per,";
    		if (days.startsWith("1",4)) s = s + "Cum,";
    		if (days.startsWith("1",5)) s = s + "Cmt,";
    		if (days.startsWith("1",6)) s = s + "Paz,";
    	}    	
    	
    	// Drops the trailing comma left by the last day added; "Her gün " ends in a space and is
    	// left as is.
    	if (s.endsWith(",")) s= s.substring(0,s.length()-1);
    	
    	return s;
	}

}
