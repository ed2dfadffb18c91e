/*
 * Holds process-wide static state shared across screens: the current selection, loaded mufessir
 * lists, favorites, adapters, dialog and data-access object. Only the two launch strings are
 * initialized, so every other field is null until something assigns it.
 */
package app.model;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.database.AppDataAccess;

import java.util.List;

public class AppState 
{
	public static Verse currentVerse;
	public static Juz currentJuz;
	public static Surah currentSurah;
	public static Selection markedItem;
	
	public static String launchAction="", launchExtra="";
	
	public static List<Mufessir> tefsirMufessirler;
	public static List<Mufessir> mealMufessirler;
	
	public static AppDataAccess dao;
	
	public static Activity activity;
	
	public static List<SearchSelection> selections;

	public static List<Favorite> favorites;
	
	public static ListHolders holders;
	
	public static PrayerRegion currentSlide;
	public static String surahSoundDir, mealSoundDir;
	
	public static AlertDialog dialog;
}
