/*
 * Plain holder for a dated item with a title, body, description and link, all set in one
 * constructor call.
 */
package app.model;

import java.util.Date;

public class DatedEntry 
{
	public Date date;
	public String title, body, description, url;
	
	public DatedEntry(Date d, String t, String b, String s, String u)
	{
		date = d;
		title = t;
		body = b;
		description = s;
		url = u;
	}
}
