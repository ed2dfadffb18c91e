package app.model;

import java.util.Date;

import app.elmelix.util.AppUtils;

public class PrayerTimes 
{
	public int id = 0;
	
	public Date imsak, gunes, ogle, ikindi, aksam, yatsi, day;
		
	public PrayerTimes()
	{
		imsak = AppUtils.getMinDate();
		gunes = AppUtils.getMinDate();
		
		ogle = AppUtils.getMinDate();
		ikindi = AppUtils.getMinDate();		
		aksam = AppUtils.getMinDate();		
		yatsi = AppUtils.getMinDate();
		day = AppUtils.getMinDate();
	}
}
