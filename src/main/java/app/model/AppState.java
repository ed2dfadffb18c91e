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
	public static Selection currentSelection;
	
	public static String searchText="", searchQuery="";
	
	public static List<Mufessir> meals;
	public static List<Mufessir> topics;
	
	public static AppDataAccess dao;
	
	public static Activity activity;
	
	public static List<SearchSelection> selections;

	public static List<Favorite> favorites;
	
	public static ListHolders holders;
	
	public static PrayerRegion currentRegion;
	public static String prayerDate, prayerCity;
	
	public static AlertDialog dialog;
}
