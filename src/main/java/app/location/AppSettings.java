/*
 * Reads and writes user settings as key-value pairs in the private preferences of the activity
 * held in AppState. Every method therefore needs that activity to be set, except isShowMarked,
 * which returns false without it. Getters return a fixed default when a key was never written.
 * Setters commit with apply, so a read right after a set sees the new value in memory while the
 * disk write may still be pending.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.melletra.ayetbul.R;

import app.model.AppState;

public class AppSettings {
	public static void setShowReleaseNotesOnBoot(boolean releaseNotes)
	{
		SharedPreferences.Editor editor = AppState.activity.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putBoolean("settingsShowReleaseNotesOnBoot", releaseNotes);
		editor.apply();
	}

	public static boolean isSyncScrolling()
	{
		return AppState.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("settingsSyncScrolling",true);
	}

	public static void setSyncScrolling(boolean scroll)
	{
		SharedPreferences.Editor editor = AppState.activity.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putBoolean("settingsSyncScrolling", scroll);
		editor.apply();
	}

	public static int getArabicFont()
	{
		// The stored value is a font resource id; until one is set, the id of a bundled font
		// resource is returned.
		return AppState.activity.getPreferences(Context.MODE_PRIVATE).getInt("settingsArabicFont",R.font.rakkas_regular);
	}

	public static boolean isSaveSearchHistory()
	{
		return AppState.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("settingsSaveSearchHistory",true);
	}

	public static boolean isShowMenuOnLongPress()
	{
		return AppState.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("settingsShowMenuOnLongPress",true);
	}

	public static int getArabicTextSize()
	{
		return AppState.activity.getPreferences(Context.MODE_PRIVATE).getInt("settingsArabicTextSize",22);
	}

	public static void setArabicTextSize(int textSize)
	{
		SharedPreferences preferences = AppState.activity.getPreferences(Context.MODE_PRIVATE);
		// Writes only when the size differs from the stored one and lies in 12 to 30 inclusive.
		// For example, 11 or 31 is dropped silently, and 22 on a fresh install skips the write
		// because 22 is already the default.
		if(preferences.getInt("settingsArabicTextSize",22)!=textSize && textSize>=12 && textSize<=30) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("settingsArabicTextSize", textSize);
			editor.apply();
		}
	}

	public static int getTextSize()
	{
		return AppState.activity.getPreferences(Context.MODE_PRIVATE).getInt("settingsTextSize",18);
	}

	public static void setTextSize(int textSize)
	{
		SharedPreferences preferences = AppState.activity.getPreferences(Context.MODE_PRIVATE);
		// Follows the same rule as the Arabic size but with a default of 18. Setting 18 before
		// anything is stored writes nothing, and the value still reads back as 18.
		if(preferences.getInt("settingsTextSize",18)!=textSize && textSize>=12 && textSize<=30)
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("settingsTextSize",textSize);
			editor.apply();
		}
	}

	public static boolean isShowMarked() {
		Activity activity = AppState.activity;
		if(activity!=null) {
			return activity.getPreferences(Context.MODE_PRIVATE).getBoolean("settingsShowMarked", false);
		}
		return false;
	}

	public static void setShowMarked(boolean state)
	{
		SharedPreferences.Editor editor = AppState.activity.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putBoolean("settingsShowMarked", state);
		editor.apply();
	}

	public static boolean isScreenOffDisabled() {
		return AppState.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("settingsDisableScreenOff", false);
	}

	public static void setShowSurePlayer(boolean showSurePlayer) {
		SharedPreferences.Editor editor = AppState.activity.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putBoolean("settingsShowSurePlayer", showSurePlayer);
		editor.apply();
	}
}
