/*
 * Holds an image resource id together with the title, description and url for one region entry.
 */
package app.model;

public class PrayerRegion 
{
	public int imageResId;
	
	public String title, url, description;
	
	public PrayerRegion(int index, int image, String t, String d, String u)
	{		
		imageResId = image;		
		title = t;
		description = d;
		url = u;
	}
}
