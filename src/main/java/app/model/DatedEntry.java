package app.model;

import java.util.Date;

public class DatedEntry 
{
	public Date date;
	public String title, body, source, reference;
	
	public DatedEntry(Date d, String t, String b, String s, String r)
	{
		date = d;
		title = t;
		body = b;
		source = s;
		reference = r;
	}
}
