/*
 * Static helpers for the player: they format millisecond durations, build the audio URLs for a
 * surah number, and read the saved looping flag.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.model.AppState;

public class PlayerUtils
{

	@SuppressLint("DefaultLocale")
	public static String formatDuration(int duration)
	{
		String result;
		// Splits milliseconds into hours, minutes and seconds and drops the leftover milliseconds.
		// For example, 3723500 gives 1, 2 and 3, shown as "01:02:03", while 65000 gives "01:05"
		// because a zero hour is omitted.
		int h = duration / 3600000;
		int m = (duration % 3600000) / 60000;
		int s = ((duration % 3600000) % 60000) / 1000;

		StringBuilder sb = new StringBuilder();
		if ( h > 0 )
		{
			sb.append( String.format("%02d", h) );
			sb.append( ":" );
		}
		sb.append( String.format("%02d", m) );
		sb.append( ":" );
		sb.append( String.format("%02d", s) );

		result = sb.toString();

		return result;
	}

	public static String getMealSoundUrl(int surahNo)
	{
		String result;
		String host = "https://www.content-server.example/android/ayet/";
		String path = "sounds/2/4/";
		String fileExt = ".mp3";
		// The number is appended as is, so 2 ends the URL with "2.mp3" and no padding.
		result = host + path + surahNo + fileExt;
		return result;
	}

	public static String getSurahSoundUrl(int surahNo)
	{
		String result;
		String host = "https://www.content-server.example/android/ayet/";
		String path = "sounds/1/";
		String fileExt = ".mp3";
		result = host + path + surahNo + fileExt;

		return result;
	}

	public static boolean isPlayer1Looping()
	{
		boolean result;
		SharedPreferences preferences = AppState.activity.getPreferences(Context.MODE_PRIVATE);
		// Reads from AppState.activity's own preferences and defaults to false when the flag was
		// never saved; that activity must already be set.
		result = preferences.getBoolean("player1Looping", false);

		return result;
	}

}
