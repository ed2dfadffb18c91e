/*
 * One day's prayer times for a region. Every Date starts at AppUtils.getMinDate(), so no field is
 * null after construction.
 */
package app.model;

import java.util.Date;

import app.elmelix.util.AppUtils;

public class PrayerTimes 
{
	public int regionId = 0;
	
	public Date date, imsak, gunes, ogle, ikindi, aksam, yatsi;
		
	public PrayerTimes()
	{
		date = AppUtils.getMinDate();
		imsak = AppUtils.getMinDate();
		
		gunes = AppUtils.getMinDate();
		ogle = AppUtils.getMinDate();		
		ikindi = AppUtils.getMinDate();		
		aksam = AppUtils.getMinDate();
		yatsi = AppUtils.getMinDate();
	}
}
