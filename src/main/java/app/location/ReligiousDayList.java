/*
 * Builds a date-sorted list of religious days for the current and the next Gregorian year. It
 * walks every Hijri year that overlaps those two years and turns fixed Hijri month and day
 * positions into Gregorian midnights through one shared Umm al-Qura calendar. add keeps only the
 * entries that land in one of the two years. Each entry carries a title, a short body, a longer
 * text and a reference.
 */
package app.location;

import android.app.Activity;
import android.icu.util.IslamicCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.model.DatedEntry;

// Dini günler: this year's and next year's religious days, computed from the Hijri (Umm al-Qura) calendar
public class ReligiousDayList {
	/**
	 * Always two entries, the current year and the next; add filters against both.
	 */
	public int[] years;
	public List<DatedEntry> days = new ArrayList<>();

	private static final String RAMAZAN_BAYRAMI = "Ramazan orucunun tamamlanmasının ardından Şevval ayının ilk üç günü Ramazan Bayramı olarak kutlanır. "
			+ "Bayram sabahı bayram namazı kılınır, fıtır sadakası bayramdan önce ihtiyaç sahiplerine ulaştırılır, büyükler ve akrabalar ziyaret edilir, "
			+ "dargınlar barıştırılır. Halk arasında Şeker Bayramı olarak da bilinir.";
	private static final String KURBAN_BAYRAMI = "Zilhicce ayının onuncu gününden itibaren dört gün süren Kurban Bayramı'nda, imkânı olan Müslümanlar "
			+ "Allah'a yakınlaşmak amacıyla kurban keser ve etini ihtiyaç sahipleriyle paylaşır. Arife günü sabah namazından bayramın dördüncü günü "
			+ "ikindi namazına kadar farz namazlardan sonra teşrik tekbirleri getirilir. Hac ibadeti de bu günlerde yerine getirilir.";

	/**
	 * Shared by every conversion; hijriDate clears and refills it, so each call discards the
	 * fields of the previous one.
	 */
	private final IslamicCalendar hijri = new IslamicCalendar();

	public ReligiousDayList(Activity activity) {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		years = new int[]{year, year + 1};
		// Set before the first setTime, so both year lookups use the Umm al-Qura tables.
		hijri.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);

		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, Calendar.JANUARY, 1);
		hijri.setTime(calendar.getTime());
		// With Y as the current year, this is the Hijri year on 1 January of Y, and the next
		// lookup gives the Hijri year on 31 December of Y+1. Those 730 or more days cross at least
		// two Hijri new years, so the loop covers three or four Hijri years, and add drops their
		// dates outside Y and Y+1.
		int firstHijriYear = hijri.get(IslamicCalendar.EXTENDED_YEAR);
		calendar.set(year + 1, Calendar.DECEMBER, 31);
		hijri.setTime(calendar.getTime());
		int lastHijriYear = hijri.get(IslamicCalendar.EXTENDED_YEAR);

		for (int h = firstHijriYear; h <= lastHijriYear; h++) {
			add(hijriDate(h, IslamicCalendar.MUHARRAM, 1, 0), "Hicri Yılbaşı",
					"Hicri " + h + " yılının ilk günü (1 Muharrem).",
					"Hicri takvim, Hz. Muhammed'in (s.a.v.) Mekke'den Medine'ye hicretini başlangıç kabul eder. Muharrem ayının ilk günü hicri yılın "
							+ "başıdır; hicret, İslam tarihinde yeni bir dönemin başlangıcı olarak anılır.",
					"https://tr.wikipedia.org/wiki/Hicrî_takvim");
			add(hijriDate(h, IslamicCalendar.MUHARRAM, 10, 0), "Aşure Günü",
					"Muharrem ayının onuncu günü.",
					"Muharrem ayının onuncu günü olan Aşure, pek çok peygamberle ilgili önemli olayların yaşandığına inanılan bir gündür. Bu günde oruç "
							+ "tutulması tavsiye edilmiştir; Kerbela'da Hz. Hüseyin'in şehit edilmesi de bu güne denk gelir. Geleneksel olarak aşure pişirilip "
							+ "komşulara dağıtılır.",
					"https://tr.wikipedia.org/wiki/Aşure_Günü");
			// The kandil entries store the day before the night their text names: 11 here for the
			// twelfth night, 26 Rajab for the twenty-seventh and 14 Shaban for the fifteenth, the
			// same one-day shift that regaibDate makes.
			add(hijriDate(h, IslamicCalendar.RABI_1, 11, 0), "Mevlid Kandili",
					"Hz. Muhammed'in (s.a.v.) doğumunun yıl dönümü.",
					"Rebiülevvel ayının on ikinci gecesi, Peygamber Efendimizin dünyaya geldiği gece olarak anılır. Bu gecede Mevlid okunur, salavat "
							+ "getirilir, Peygamberimizin hayatı ve güzel ahlakı hatırlanır.",
					"https://tr.wikipedia.org/wiki/Mevlid_Kandili");
			add(hijriDate(h, IslamicCalendar.RAJAB, 1, 0), "Üç Ayların Başlangıcı",
					"Recep, Şaban ve Ramazan aylarından oluşan üç aylar başlıyor.",
					"Hicri takvimin yedinci ayı Recep ile başlayan üç aylar Recep, Şaban ve Ramazan aylarını kapsar. Bu aylar ibadet, dua, tövbe ve "
							+ "manevi hazırlık dönemi olarak değerlendirilir ve Ramazan Bayramı ile sona erer.",
					"https://tr.wikipedia.org/wiki/Üç_aylar");
			add(regaibDate(h), "Regaib Kandili",
					"Recep ayının ilk cuma gecesi.",
					"Regaib, 'çok değerli şey, bol ihsan' anlamındaki 'ragibe' kelimesinin çoğuludur. Recep ayının ilk cuma gecesine rastlayan Regaib "
							+ "Kandili üç ayların ilk kandilidir; Allah'ın rahmetinin bolca umulduğu bu gece dua ve ibadetle geçirilir.",
					"https://tr.wikipedia.org/wiki/Regaip_Kandili");
			add(hijriDate(h, IslamicCalendar.RAJAB, 26, 0), "Miraç Kandili",
					"Hz. Muhammed'in (s.a.v.) Miraç'a yükseldiği gece.",
					"Recep ayının yirmi yedinci gecesi, Peygamber Efendimizin Mescid-i Haram'dan Mescid-i Aksa'ya götürüldüğü İsra ve oradan göklere "
							+ "yükseldiği Miraç olayının yıl dönümüdür. Beş vakit namazın farz kılınması bu olayla ilişkilendirilir.",
					"https://tr.wikipedia.org/wiki/Miraç_Kandili");
			add(hijriDate(h, IslamicCalendar.SHABAN, 14, 0), "Berat Kandili",
					"Şaban ayının on beşinci gecesi.",
					"Berat, 'kurtuluş, temize çıkma' anlamına gelir. Şaban ayının on beşinci gecesi olan Berat Kandili, günahlardan arınma ve bağışlanma "
							+ "umuduyla dua, tövbe ve ibadetle ihya edilir; Ramazan'a hazırlığın müjdecisi sayılır.",
					"https://tr.wikipedia.org/wiki/Berat_Kandili");
			add(hijriDate(h, IslamicCalendar.RAMADAN, 1, 0), "Ramazan Başlangıcı",
					"Oruç ayı Ramazan'ın ilk günü.",
					"Hicri takvimin dokuzuncu ayı olan Ramazan, Kur'an-ı Kerim'in indirilmeye başlandığı aydır. Bu ay boyunca imsaktan akşama kadar "
							+ "oruç tutulur, teravih namazı kılınır, mukabele okunur; fitre ve zekâtla yardımlaşma artar.",
					"https://tr.wikipedia.org/wiki/Ramazan");
			add(hijriDate(h, IslamicCalendar.RAMADAN, 26, 0), "Kadir Gecesi",
					"Bin aydan daha hayırlı olan gece.",
					"Kur'an-ı Kerim'in indirilmeye başladığı gecedir. Kadir suresinde bin aydan daha hayırlı olduğu bildirilen bu gece, yaygın kabule göre "
							+ "Ramazan ayının yirmi yedinci gecesidir ve namaz, Kur'an okuma, dua ve tövbe ile ihya edilir.",
					"https://tr.wikipedia.org/wiki/Kadir_Gecesi");
			// An offset of −1 from 1 Shawwal gives the last day of Ramadan, whether that month has
			// 29 or 30 days.
			add(hijriDate(h, IslamicCalendar.SHAWWAL, 1, -1), "Ramazan Bayramı Arifesi",
					"Ramazan Bayramı'ndan önceki gün.", RAMAZAN_BAYRAMI,
					"https://tr.wikipedia.org/wiki/Ramazan_Bayramı");
			// Offsets 0 to 2 from 1 Shawwal give three consecutive days; the Kurban loop below
			// likewise gives 10 to 13 Dhu al-Hijjah.
			for (int i = 0; i < 3; i++) {
				add(hijriDate(h, IslamicCalendar.SHAWWAL, 1, i), "Ramazan Bayramı (" + (i + 1) + ". Gün)",
						"Ramazan Bayramı'nın " + (i + 1) + ". günü.", RAMAZAN_BAYRAMI,
						"https://tr.wikipedia.org/wiki/Ramazan_Bayramı");
			}
			add(hijriDate(h, IslamicCalendar.DHU_AL_HIJJAH, 9, 0), "Kurban Bayramı Arifesi",
					"Kurban Bayramı'ndan önceki gün; hacıların Arafat'ta vakfe yaptığı gün.", KURBAN_BAYRAMI,
					"https://tr.wikipedia.org/wiki/Kurban_Bayramı");
			for (int i = 0; i < 4; i++) {
				add(hijriDate(h, IslamicCalendar.DHU_AL_HIJJAH, 10, i), "Kurban Bayramı (" + (i + 1) + ". Gün)",
						"Kurban Bayramı'nın " + (i + 1) + ". günü.", KURBAN_BAYRAMI,
						"https://tr.wikipedia.org/wiki/Kurban_Bayramı");
			}
		}
		// Entries are added Hijri year by Hijri year, and a Regaib date can precede 1 Rajab, so
		// this sort is what makes the list chronological. The sort is stable, so equal dates keep
		// their insertion order.
		Collections.sort(days, (a, b) -> a.date.compareTo(b.date));
	}

	// Gregorian date (00:00) of the given Hijri day, moved by offsetDays
	private Date hijriDate(int hijriYear, int month, int day, int offsetDays) {
		// clear resets every field, including the time of day, before the three sets; without it,
		// values from the last conversion would carry over.
		hijri.clear();
		hijri.set(IslamicCalendar.EXTENDED_YEAR, hijriYear);
		hijri.set(IslamicCalendar.MONTH, month);
		hijri.set(IslamicCalendar.DAY_OF_MONTH, day);
		Calendar calendar = Calendar.getInstance();
		// The instant is copied into a default Calendar and moved there by offsetDays whole days,
		// for example −1 for an eve.
		calendar.setTime(hijri.getTime());
		calendar.add(Calendar.DATE, offsetDays);
		return calendar.getTime();
	}

	// The evening before the first Friday of Recep
	private Date regaibDate(int hijriYear) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(hijriDate(hijriYear, IslamicCalendar.RAJAB, 1, 0));
		// Advances zero to six days from 1 Rajab to the first Friday; if 1 Rajab is itself a
		// Friday, the result is the day before 1 Rajab, in the previous month.
		while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
			calendar.add(Calendar.DATE, 1);
		}
		calendar.add(Calendar.DATE, -1);
		return calendar.getTime();
	}

	private void add(Date date, String title, String body, String source, String reference) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		// Filters on the Gregorian year of the final date, so an eve or Regaib entry that moved
		// into another year is kept or dropped by where it lands.
		if (year == years[0] || year == years[1]) {
			days.add(new DatedEntry(date, title, body, source, reference));
		}
	}
}
