/*
 * One row of the notification history, read from a database cursor.
 */
package app.model;

import android.database.Cursor;

public class NotificationHistory 
{
	public int id = 0;
	public int notificationId = 0;
	public int refId = 0;
	public int shown = 0;
	public String date = "";
	public String time = "";
		
	/**
	 * Reads columns by position, so the query must select id, notificationId, refId, date, time
	 * and shown in that order.
	 */
	public static NotificationHistory fromCursor(Cursor c)
	{
		NotificationHistory m = new NotificationHistory();
		
		m.id = c.getInt(0);
		m.notificationId = c.getInt(1);
		m.refId = c.getInt(2);
		m.date = c.getString(3);
		m.time = c.getString(4);
		m.shown = c.getInt(5);
		
		return m;
	}
}
