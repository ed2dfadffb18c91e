package app.model;

public class PrayerRegion 
{
	public int id;
	
	public String name, tag, updateDate;
	
	public PrayerRegion(int countryId, int regionId, String r, String d, String t)
	{		
		id = regionId;		
		name = r;
		updateDate = d;
		tag = t;
	}
}
