package app.elmelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.database.AppDataAccess;
import app.model.AppState;
import app.model.Juz;
import app.model.Mufessir;
import app.model.Verse;
import app.model.VersePair;

import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

	public static void showSnackBar(View view, String text, String actionText, int length) {
		try {
			Snackbar snackbar = Snackbar.make(view, text, length);
			if (actionText.isEmpty() == false)
				snackbar.setAction(actionText, EmptyClickListener.INSTANCE);
			snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(view.getContext().getResources().getColor(R.color.primaryColor)));
			snackbar.setTextColor(view.getContext().getResources().getColor(R.color.primaryTextColor));
			snackbar.setActionTextColor(view.getContext().getResources().getColor(R.color.primaryTextColor));
			snackbar.show();
		} catch (Exception exc){
			c.b.b.c.a_2.R("showSnackBar", exc);
			Toast.makeText(AppState.activity, text, Toast.LENGTH_SHORT).show();
		}
	}

	public static String shortenText(String fullText) {
		if (fullText.isEmpty()) return fullText;
		SharedPreferences settings = AppState.activity.getPreferences(Context.MODE_PRIVATE);
		if (settings.getBoolean("settingsShowLongTextInFavorites", false))
			return fullText;
		StringBuilder builder = new StringBuilder();
		String[] words = fullText.split(" ");
		if (words.length > 15) {
			int counter = 1;
			for (String word : words) {
				if (counter > 15) {
					fullText = "...";
					break;
				}
				builder.append(" ");
				builder.append(word);
				counter++;
			}
		}
		fullText = builder.append(fullText).toString().trim();
		return fullText;
	}

	public static Date getMinDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(1900, 1, 1, 0, 0);
		return calendar.getTime();
	}

	public static String getTodayString() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		String formattedDate = sdf.format(Calendar.getInstance().getTime());
		return formattedDate;
	}

	public static Date getCurrentDate() {
		return Calendar.getInstance().getTime();
	}

	public static int getYear(Date theDate) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(theDate);
		return calendar.get(Calendar.YEAR);
	}

	public static VersePair pickRandomVerse(Context context) {
		VersePair verse = new VersePair();
		AppDataAccess access = new AppDataAccess(context);
		access.database = access.dbHelper.getWritableDatabase();
		ArrayList<Mufessir> mufessirlist = (ArrayList<Mufessir>) access.queryMufessirler("active=?", new String[]{ "1" });
		if(mufessirlist.size() > 0) {
			Mufessir mufessir = mufessirlist.get(0);
			int loops = 0;
			int amount = 1;
			while(loops < amount) {
				Cursor c = access.database.rawQuery("SELECT * FROM mealler WHERE mufessirId=? ORDER BY RANDOM() LIMIT 1;", new String[] { String.valueOf(mufessir.id) });
				if(c != null && c.getCount() > 0) {
					c.moveToFirst();
					Juz juz = Juz.fromCursor(c);
					if(isCodeListed(juz.number, juz.name) == false) {
						verse.juz = juz;
						Verse randomVerse = access.findSureById(String.valueOf(juz.number));
						if(randomVerse != null) {
							verse.verse = randomVerse;
							c.close();
							break;
						}
					}
					c.close();
				}
				// keep drawing until a verse is found
				amount ++;
				loops ++;
			}
		}
		return verse;
	}

	public static String getFileName(Verse verse) {
		String name = verse.verseNo + " ayet - " + verse.surahNo + ".s\u0131ra - " + verse.revelationPlace + ".inen";
		return name;
	}

	public static int getTimeSeed() {
		int decimalTotal = Integer.decode(
			String.valueOf(
					Calendar.getInstance().get(Calendar.MILLISECOND) + 
					Calendar.getInstance().get(Calendar.SECOND) + 
					Calendar.getInstance().get(Calendar.MINUTE) + 
					Calendar.getInstance().get(Calendar.HOUR) + 
					Calendar.getInstance().get(Calendar.DATE) +
					Calendar.getInstance().get(Calendar.MONTH) +
					Calendar.getInstance().get(Calendar.YEAR)
			)
		);
		return decimalTotal;
	}

	public static int getVisibilityFlag(int value, int pivot) {
		if (value < pivot)
			return View.VISIBLE;
		else
			return View.GONE;
	}

	public static void toggleKeyboard(Activity activity){
		try {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		} catch (Exception ignored) {
		}
	}

	//Date
	public static Date addToDate(Date theDate, int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(theDate);
		calendar.add(field, amount);
		return calendar.getTime();
	}

	public static Date makeDate(int day, int month, int year) {
		String dateStr = day + "." + month + "." + year;
		return parseDate(dateStr);
	}

	public static Date getTodayDate() {
		String today = formatDate(getCurrentDate());
		return parseDate(today);
	}

	public static String getCurrentDateTimeString() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		String formattedDate = sdf.format(calendar.getTime());
		return formattedDate;
	}

	public static String formatDateTime(Date theDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
		return sdf.format(theDate);
	}

	public static String formatDate(Date theDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		return sdf.format(theDate);
	}

	public static String formatTime(Date theDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		return sdf.format(theDate);
	}

	public static Date parseDate(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		try {
			Date parsed = sdf.parse(date);
			return parsed;
		} catch (Exception e) {
			return getMinDate();
		}
	}

	public static Date parseDateTime(String dateTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
		try {
			Date parsed = sdf.parse(dateTime);
			return parsed;
		} catch (Exception e) {
			return getMinDate();
		}
	}

	public static Date applyTimeOfDay(Date theDate, String timeOfDay) {
		Date calculated = theDate;
		String[] parts = timeOfDay.split(":");
		if(parts.length == 2) {
			int hour = Integer.parseInt(parts[0].trim());
			int minute = Integer.parseInt(parts[1].trim());
			calculated = AppUtils.addToDate(AppUtils.addToDate(calculated, Calendar.HOUR_OF_DAY, hour), Calendar.MINUTE, minute);
		}
		return calculated;
	}

	public static boolean isBatteryOptimizationDisabled(Context context) {
		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				String packageName = context.getPackageName();
				PowerManager pMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
				return pMgr.isIgnoringBatteryOptimizations(packageName);
			} else {
				return true;
			}
		} catch (Exception exc) {
			c.b.b.c.a_2.R("batteryOptimizationDisabled", exc);
			return true;
		}
	}

	public static boolean hasInternetConnection(Context context) {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				boolean isConnected = false;
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
					if (activeNetwork != null)
						isConnected =
							activeNetwork.isConnected() &&
								(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
									activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
				} else {
					Network network = connectivityManager.getActiveNetwork();
					if (network != null) {
						NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
						if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
								capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
							isConnected = true;
					}
				}

				return isConnected;
			} else {
				return false;
			}
		} catch (Exception exc) {
			c.b.b.c.a_2.R("checkInternetConnection", exc);
			return false;
		}
	}

	public static Date parseTurkishDate(String date) {
		String parsed = date.toUpperCase();
		parsed.contains("EYLÜL");
		parsed = parsed
				.replace(" OCAK ", ".01.")
				.replace(" ŞUBAT ", ".02.")
				.replace(" SUBAT ", ".02.")
				.replace(" MART ", ".03.")
				.replace(" NİSAN ", ".04.")
				.replace(" NISAN ", ".04.")
				.replace(" MAYIS ", ".05.")
				.replace(" HAZİRAN ", ".06.")
				.replace(" HAZIRAN ", ".06.")
				.replace(" TEMMUZ ", ".07.")
				.replace(" AĞUSTOS ", ".08.")
				.replace(" AGUSTOS ", ".08.")
				.replace(" EYLÜL ", ".09.")
				.replace(" EYLUL ", ".09.")
				.replace(" EKİM ", ".10.")
				.replace(" EKIM ", ".10.")
				.replace(" KASIM ", ".11.")
				.replace(" ARALIK ", ".12.")
				.replace(" PAZARTESİ", "")
				.replace(" PAZARTESI", "")
				.replace(" SALI", "")
				.replace(" ÇARŞAMBA", "")
				.replace(" CARSAMBA", "")
				.replace(" PERŞEMBE", "")
				.replace(" PERSEMBE", "")
				.replace(" CUMA", "")
				.replace(" CUMARTESİ", "")
				.replace(" CUMARTESI", "")
				.replace(" PAZAR", "");
		return parseDate(parsed);
	}

	public static boolean fileExists(String path) {
		File file = new File(path);
		if(file.exists())
			return true;
		return false;
	}

	public static String toAsciiText(String text) {
		String result;
		if(text.isEmpty() == false){
			result = text
				.replace("'", "")
				.replace("â", "a")
				.replace("Â", "A")
				.replace("û", "u")
				.replace("Û", "U")
				.replace("-", "")
				.replace("î", "i");
			result = result.replace("İ", "i");
		} else {
			result = text;
		}
		return result;
	}
}
