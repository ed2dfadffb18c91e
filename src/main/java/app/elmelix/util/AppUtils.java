/*
 * Static helpers that sit between the shared AppState, the local database and Android views. The
 * reload methods refill AppState lists through AppState.dao and then redraw the matching adapters.
 * Other methods read AppState.activity or AppState.dao directly, so both must be set before those
 * calls. Dates are written and read as dd.MM.yyyy text, with HH:mm or HH:mm:ss added for times,
 * and parseDate and parseDateTime return a fixed early date instead of throwing. The rest covers
 * picking a random verse that is not a prostration verse, connectivity and battery checks, a file
 * download, text normalization, search highlighting, snackbars, a random slider entry and a fixed
 * list of 99 names.
 */
package app.elmelix.util;

import androidx.recyclerview.widget.RecyclerView;
import app.database.AppDataAccess;
import app.model.AppState;
import app.model.Favorite;
import app.model.Juz;
import app.model.Verse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.view.View;
import android.widget.ImageView;
import app.model.PrayerRegion;
import com.melletra.ayetbul.R;
import java.util.Random;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import app.model.Mufessir;
import app.model.VersePair;
import com.google.android.material.snackbar.Snackbar;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import androidx.core.content.ContextCompat;
import app.model.Note;
import app.common.SnackbarUtils;

// Utility helpers: the fixed list of divine names, a lookup that maps an Arabic number word
// to its index, a helper that highlights search matches in a text, and a small visibility
// check for empty strings.
public class AppUtils{

    /**
     * Linear scan that compares each element's id with item.id using ==. It returns true at the
     * first hit and false for an empty list or when nothing matches. A null list or a null item
     * throws before any comparison is made.
     */
    public static boolean hasSameId(List<Juz> list, Juz item){
        for(int i = 0; i < list.size(); i += 1){
            if(list.get(i).id == item.id){
                return true;
            }
        }
        return false;
    }

    /**
     * Re-reads the rows matching active=1 into the shared AppState.mealMufessirler and then tells
     * the mufessir adapter to redraw. While AppState.dao is null nothing changes, neither the list
     * nor the view. When the adapter is missing, the list is still replaced but nothing is
     * redrawn.
     */
    public static void reloadMealMufessirler(){
        AppDataAccess dataAccess = AppState.dao;
        if(dataAccess != null){
            // The filter value "1" is bound to the ? placeholder as an argument rather than
            // written into the selection text.
            AppState.mealMufessirler = dataAccess.queryMufessirler("active=?", new String[]{"1"});
            RecyclerView.Adapter adapter = AppState.holders.mufessirAdapter;
            if(adapter != null){
                // notifyDataSetChanged redraws every row and runs only after the shared list has
                // been replaced.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces AppState.selections with the favorites query and notifies the favorites adapter. An
     * empty selection string and an empty argument array are passed, so no filter values are
     * bound. The null rules match the other reload helpers: no DAO means no change, and no adapter
     * means no redraw.
     */
    public static void reloadFavorites(){
        AppDataAccess dataAccess = AppState.dao;
        if(dataAccess != null){
            AppState.selections = dataAccess.queryFavorites("", new String[]{});
            RecyclerView.Adapter adapter = AppState.holders.favoritesAdapter;
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps every surah row in a Favorite and stores the result in AppState.favorites. Unlike the
     * other reload helpers, the main adapter is notified even when the DAO is null; in that case
     * it redraws a list that has not changed.
     */
    public static void reloadSurahList(){
        AppDataAccess dataAccess = AppState.dao;
        if(dataAccess != null){
            List<Verse> records = dataAccess.getAllSureler();
            // The new list is filled completely before a single assignment replaces
            // AppState.favorites.
            ArrayList<Favorite> items = new ArrayList<>();
            for(Verse r : records){
                Favorite f = new Favorite();
                // Every wrapped item gets type 0, and only its verse field is filled from the row.
                f.type = 0;
                f.verse = r;
                items.add(f);
            }
            AppState.favorites = items;
        }
        // This runs whether or not the DAO was available, because it sits outside the null check
        // above.
        RecyclerView.Adapter adapter = AppState.holders.mainAdapter;
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    // Whether one of the comma-separated verse numbers is the prostration (secde) verse of the surah.
    public static boolean isSecdeVerse(int surahId, String verseNos){
        // Quick filter: a surah missing from this array returns false without parsing anything.
        // Every surah listed here also needs a pair in the string below; otherwise it would be
        // compared against the default "0".
        Integer[] surahsWithSecde = new Integer[]{7, 13, 16, 17, 19, 22, 25,
                27, 32, 38, 41, 53, 84, 96};
        List<Integer> surahList = Arrays.asList(surahsWithSecde);
        if(surahList.contains(surahId)){
            String surahKey = String.valueOf(surahId);
            // "0" is the fallback when no pair is found, and it matches only an input verse
            // written as 0.
            String secdeVerse = "0";
            // Pairs are separated by '-', and each pair has the form surah,verse. For example,
            // surahId 32 selects the pair "32,15", so "15" is the verse compared.
            String secdeVerses = "7,206-13,15-16,49-17,107-19,58-22,18-25,60-27,25-32,15-38,24-41,37-53,62-84,21-96,19";
            String[] surahVersePairs = secdeVerses.split("-");
            // The first pair whose surah part equals the key wins. Each surah appears once in the
            // string, so exactly one verse number is picked.
            for(int i=0; i<surahVersePairs.length; i += 1){
                String pair = surahVersePairs[i];
                String[] parts = pair.split(",");
                if(parts[0].equals(surahKey)){
                    secdeVerse = parts[1];
                    break;
                }
            }
            // verseNos may hold several verse numbers separated by commas, each trimmed before
            // comparing. Tracing surahId 32 with "14, 15": the parts are "14" and " 15", the
            // second trims to "15", and the method returns true. A range such as "14-16" is
            // compared as one whole string and does not match.
            String[] verses = verseNos.trim().split(",");
            boolean found = false;
            for(String verse : verses){
                if(verse.trim().equals(secdeVerse)){
                    found =true;
                    break;
                }
            }
            return found;
        }else{
            return false;
        }
    }
	


	/**
	 * Builds the list of featured places, picks one at random and shows it in the slider.
	 */
	public static void populateSlider(View v) {

		// The five entries are rebuilt on every call, with ids 1 to 5. Each is built from an id, a
		// drawable resource, a title, a long description and a link string, in that order.
		ArrayList<PrayerRegion> slides = new ArrayList<>();

		slides.add(new PrayerRegion(1,
				R.drawable.slider_mevlana_muzesi,
				"Mevlânâ Müzesi",
				"Mevlânâ Müzesi, Konya'da bulunan, eskiden Mevlâna'nın dergâhı olan yapı kompleksinde" +
						" 1926 yılından beri faaliyet gösteren müzedir. \"Mevlana Türbesi\" olarak da anılır." +
						"\n\n(Yeşil Kubbe) denilen Mevlana'nın türbesi dört fil ayağı (kalın sütun) üzerine yapılmıştır." +
						" O günden sonra yapı faaliyetler hiç bitmemiş, 19. yüzyılın sonuna kadar yapılan eklemelerle devam etmiştir. Osmanlı sultanlarının bir kısmının" +
						" Mevlevi tarikatından olması Türbe'ye özel bir önem verilmesini ve iyi korunmasını sağlamıştır."+"\n\n"+
						"Müze alanı bahçesi ile birlikte 6.500 m² iken, yeri istimlak edilerek Gül Bahçesi olarak düzenlenen bölümlerle birlikte " +
						"18.000 m²ye ulaşmıştır. Müzenin bahçesinde yer alan I. Selim tarafından yaptırılan şadırvanın göbeğinin" +
						" Germiyanoğulları Beyliği tarafından hediye edildiği söylenir.[1][2]"+"\n\n"+
						"Ücretsiz olmadan önce, bağlı bulunduğu Kültür Bakanlığı'na en çok gelir getiren ikinci müzeydi. (Birinci Topkapı Sarayı müzesi)"+"\n\n"+
						"Mevlana hakkında menkıbelerin anlatıldığı Ahmed Eflaki'nin kitabı \"Arifler'in Menkıbeleri\"nde[3] Mevlana'nın babası için türbe yaptırmak isteyen devrin" +
						" sultanına \"gök kubbeden daha görkemlisini yapamayacağınıza göre zahmet etmeyin\" dediği rivayeti yer alır." +
						" Türbe, Mevlana'nın ölümünden sonra inşa edilmiştir.",
				"https://tr.wikipedia.org/wiki/Mevl%C3%A2n%C3%A2_M%C3%BCzesi"));



		// The descriptions are long paragraphs joined with +, and "\n\n" separates the paragraphs
		// inside each text.
		slides.add(new PrayerRegion(2,
				R.drawable.slider_ayasofya_camii,
				"Ayasofya Camii",
				"Ayasofya veya resmî ismiyle Ayasofya-i Kebîr Câmi-i Şerîfi, eski " +
						"ismiyle Ayasofya Kilisesi, İstanbul'da yer alan bir cami, eski bazilika, katedral ve müze. Bizans " +
						"İmparatoru I. Justinianus tarafından, 532-537 yılları arasında İstanbul'un tarihî yarımadasındaki eski şehir " +
						"merkezine inşa ettirilmiş bazilika planlı bir patrik katedrali olup 1453 yılında İstanbul'un Osmanlılar " +
						"tarafından fethedilmesinden sonra Fatih Sultan Mehmed tarafından camiye dönüştürülmüştür. 1934 yılında yayımlanan " +
						"Bakanlar Kurulu Kararnamesi ile müzeye dönüştürülmüş, kazı ve tadilat çalışmaları başlatılmış ve 1935-2020 yılları " +
						"arasında müze olarak hizmet vermiştir. 2020 yılında ise müze statüsünün iptal edilmesiyle tekrar cami statüsü kazanmıştır.\n\n" +
						"Ayasofya, mimari bakımdan merkezî planı birleştiren kubbeli bazilika tipinde bir yapı olup kubbe geçişi ve taşıyıcı sistem özellikleriyle" +
						" mimarlık tarihinde önemli bir dönüm noktası olarak ele alınır.\n\n" +
						"Ayasofya adındaki \"Aya\" sözcüğü \"kutsal, azize\" anlamına gelir. \"Sofya\" sözcüğü ise Eski Yunancada \"bilgelik\" " +
						"anlamındaki sophos sözcüğünden gelir.[4] Dolayısıyla \"aya sofya\" adı \"kutsal bilgelik\" ya da \"ilahî bilgelik\" " +
						"anlamına gelmekte olup Ortodoksluk mezhebinde Tanrı'nın üç niteliğinden biri sayılır.[5] Miletli İsidoros ve Trallesli " +
						"Anthemius'un[3][6] yönettiği Ayasofya’nın inşaatında yaklaşık 10.000 işçinin[7][8][9] çalıştığı ve I. Justinianus'un bu iş " +
						"için büyük bir servet harcadığı belirtilir.[10] Bu çok eski binanın bir özelliği, yapımında kullanılan bazı sütun, kapı ve" +
						" taşların binadan daha eski yapı ve tapınaklardan getirilmiş olmasıdır.[11][12]\n\n" +
						"Bizans döneminde Ayasofya, büyük bir \"kutsal emanetler\" zenginliğine sahipti. Bu emanetlerden biri de 15 metre yüksekliğindeki" +
						" gümüş ikonostasisti.[not 1][13] Konstantinopolis Patriği'nin patrik kilisesi ve Ortodoks Kilisesi'nin bin yıl boyunca merkezi " +
						"olan Ayasofya, 1054 yılında Patrik I. Mihail Kirularios'un Papa IX. Leo tarafından aforoz edilmesine şahitlik etmiş olup bu" +
						" olay, genel olarak Schisma'n\u0131n, yani Doğu ve Batı kiliselerinin ayrılmasının başlangıcı sayılır.\n\n" +
						"1453’te kilise camiye dönüştürüldükten sonra mozaiklerinden insan figürleri içerenler tahrip edilmemiş (içermeyenlerse oldu" +
						"ğu gibi bırakılmıştır), yalnızca ince bir sıvayla kaplanmış ve yüzyıllarca sıva altında kalan mozaikler, bu sayede doğal ve yapay " +
						"tahribattan kurtulabilmiştir. Cami, müzeye dönüştürülürken sıvaların bir kısmı çıkarılmış ve mozaikler yine gün ışığına çıkarılmıştır." +
						" Günümüzde görülen Ayasofya binası, aslında aynı yere üçüncü kez inşa edilen kilise olduğundan \"Üçüncü Ayasofya\" olarak da bilinir." +
						" İlk iki kilise isyanlar sırasında yıkılmıştır. Döneminin en geniş kubbesi olan Ayasofya’nın merkezî kubbesi, Bizans döneminde bir kez " +
						"(7 Mayıs 558) çökmüş,[14][15] Mimar Sinan’ın binaya payandaları eklemesinden itibaren de hiç çökmemiştir.\n\n" +
						"Ayasofya Hristiyanlar ve Müslümanlar için hem sembolik hem de eksen olma anlamının yanında, pek çok inanç grubundan insanlar için de " +
						"turistik ve ruhsal bir çekim merkezidir.",
				"https://tr.wikipedia.org/wiki/Ayasofya"));

		slides.add(new PrayerRegion(3,
				R.drawable.slider_yivli_minare,
				"Yivli Minare",
				"Yivli Minare (Antalya Ulu Camii[1]), Antalya'daki ilk İslam yapılarındandır. 13. yüzyıla ait bir Selçuklu eseridir.\n\n" +
						"Kaidesi kesme taştandır. Gövde kısmı tuğla ve firuze renkli çinilerden yapılmıştır. 8 Yivlidir. Minare günümüzde Antalya " +
						"kentinin sembolü durumuna gelmiştir. Yüksekliği 38 m olup 90 basamaklı merdiven ile çıkılmaktadır. Yivli minarenin bir kısmı tuğla ve " +
						"firuze renkli çinilerden oluşmuştur. Yivlilerinden dolayı Yivli Minare adı verilmiştir.\n\n" +
						"Kalekapısı semtinde bulunan ve çok sayıda Selçuklu yapıtından oluşan eserler topluluğudur. Külliye'de bulunan yapılar şunlardır: Yivli Minare," +
						" Yivli Camii, Gıyaseddin Keyhüsrev Medresesi, Selçuklu Medresesi, Mevlevihane, Zincirkıran Türbesi ve Nigar Hatun Türbesi. Yivli Minare" +
						" Antalya'daki ilk islam yapılarındandır. XIII. yüzyıla ait bir Selçuklu eseridir. Kaidesi kesme taştandır. Gövde kısmı tuğla ve firuze renkli" +
						" çinilerden yapılmıştır. 8 Yivlidir. Minare günümüzde Antalya kentinin sembolü durumuna gelmiştir. Yüksekliği 38 m. olup 90 basamaklı bir merdiven"+
						" ile çıkılmaktadır. Yivli Minare Camii, Yivli Minare'nin hemen batısındadır.\n\n"+
						"Gıyaseddin Keyhüsrev Medresesi, Atabey Armağan tarafından 1239 tarihinde, II. Gıyaseddin Keyhüsrev adına yaptırılmıştır. Bu" +
						" eserin kapısının karşısında bir XIII. yüzyıl yapıtı olduğu sanılan Selçuklu Medresesi kalıntıları vardır. Zincirkıran Türbesi, Yivli Minare'nin" +
						" kuzeyinde ve üst bahçededir. Şekil olarak Selçuklu tarzındadır. Fakat dış yüzeyinin sade olması, pencerelerinin bulunması, içindeki mezarlığın" +
						" aşağı seviyede olması özellikleri ile Osmanlı Türbeleri karakterini taşır. 1377 yılında yaptırılmış olup 3 adet mezarı korumaktadır. " +
						"Nigâr Hatûn Türbesi, Yivli Camii'nin kuzeyindedir. Altıgen bir plan üzerine yapılan Türbe'nin sade bir görünümü vardır. Selçuklu tarzında olan Türbe" +
						" 1502 yılından kalmadır. Zincirkıran Türbesi'nin batısında bulunan yapı Mevlevihane olup I. Alâeddin Keykubad tarafından 1225 yılında " +
						"yaptırıldığı sanılmaktadır. Kitabesi kaybolmuştur. Onarım görmüştür. Günümüzde güzel sanatlar galerisi olarak kullanılmaktadır.",
				"https://tr.wikipedia.org/wiki/Yivli_Minare"));

		slides.add(new PrayerRegion(4,
				R.drawable.slider_sultan_ahmet_mosque,
				"Sultan Ahmet Camii",
				"Sultan Ahmet Camii veya Sultânahmed Camii, 1609-1617 yılları arasında" +
						" Osmanlı Padişahı I. Ahmed tarafından İstanbul'daki tarihî yarımadada, Mimar Sedefkâr Mehmed Ağa'ya " +
						"yaptırılmıştır. Cami mavi, yeşil ve beyaz renkli İznik çinileriyle bezendiği için ve yarım kubbeleri " +
						"ve büyük kubbesinin içi de yine mavi ağırlıklı kalem işleri ile süslendiği için Avrupalılarca Mavi Camii" +
						" (Blue Mosque) olarak adlandırılır. Ayasofya'nın 1935 yılında camiden müzeye dönüştürülmesiyle," +
						" İstanbul'un ana camii konumuna ulaşmıştır.\n\n" +
						"Aslında Sultanahmet Camii külliyesiyle birlikte, İstanbul’daki en büyük eserlerden biridir." +
						" Bu külliye bir cami, medreseler, hünkar kasrı, arasta, dükkânlar, hamam, çeşme, sebiller, " +
						"türbe, darüşşifa, sıbyan mektebi, imarethane ve kiralık odalardan oluşmaktadır. Bu yapıların" +
						" bir kısmı günümüze ulaşamamıştır.\n\n" +
						"Yapının mimari ve sanatsal açıdan dikkate şayan en önemli yanı, 20.000'i aşkın İznik çinisiyle" +
						" bezenmesidir. Bu çinilerin süslemelerinde sarı ve mavi tonlardaki geleneksel bitki motifleri" +
						" kullanılmış, yapıyı sadece bir ibadethane olmaktan öteye taşımıştır. Caminin ibadethane bölümü 64" +
						" x 72 metre boyutlarındadır. 43 metre yüksekliğindeki merkezi kubbesinin çapı 23,5 metredir. Caminin" +
						" içi 200'den fazla renkli cam ile aydınlatılmıştır. Yazıları Diyarbakırlı Seyyid Kasım Gubarî " +
						"tarafından yazılmıştır. Çevresindeki yapılarla birlikte bir külliye oluşturur ve Sultanahmet, " +
						"Türkiye'nin altı minareli ilk camiidir.",
				"https://tr.wikipedia.org/wiki/Sultanahmet_Camii"));

		slides.add(new PrayerRegion(5,
				R.drawable.slider_ortakoy_mosque,
				"Büyük Mecidiye Camii",
				"Büyük Mecidiye Camii ya da halk arasında bilinen adı ile " +
						"Ortaköy Camii, İstanbul Boğazi\u00e7i’nde Beşikta\u015f ilçesinin, Ortaköy semtinde sahilde bulunan Neo Barok tarzında bir camiidir.\n\n" +
						"Cami, Sultan Abdülmecid tarafından Mimar Nigoğos Balyan’a 1853 yılında yaptırılmıştır. Oldukça zarif bir yapı olan cami" +
						" Barok üslubundadır. Boğazi\u00e7i’nde eşsiz bir konuma yerleştirilmiştir. Bütün selatin camilerinde olduğu gibi harim ve hünkar" +
						" bölümü olmak üzere iki kısımdan oluşur. Geniş ve yüksek pencereler Boğaz’ın değişken ışıklarını caminin içine taşıyacak biçimde düzenlenmiştir.\n\n" +
						"Merdivenle çıkılan yapının tek şerefeli iki minaresi vardır. Duvarları beyaz kesme taştan yapılmıştır. Tek kubbenin duvarları pembe mozaiktendir." +
						" Mihrap mozaik ve mermerden, minber ise somaki kaplı mermerden yapılmıştır ve ince bir işçiliğin ürünüdür.\n\n" +
						"Statik açıdan oldukça narin olan yapı 1862’de ve 1866’da onarılmış, 1894 depreminde büyük zarar görünce 1909’da Evkaf" +
						" Nezâreti’nce yeniden tamir edilmiştir. Bu tamirde yıkılan eski yivli minareler yivsiz olarak yapılmış, minarelerin petek ve" +
						" külâh kısımlarıyla yapının çeşitli bölümleri yenilenmiştir. 1960’larda binada yeniden çatlamaların oluşması sebebiyle Vakıflar" +
						" Genel Müdürlüğü’nün başlattığı restorasyon çalışmalarında zemin takviye edilmiş, kubbe yenilenmiştir. Bu onarımda ibadete kapatılan" +
						" cami 1969’da yeniden açılmıştır. 1984’te büyük bir yangın sonucu kısmen harap olan bina tekrar restore edilmiştir.\n\n" +
						"Vakıflar Genel Müdürlüğü tarafından 2011 ile 2014 arasında yaklaşık üç yıl süren restorasyon çalışmaları 06 Haziran 2014 " +
						"tarihinde tamamlanmış ve cami zamanın başbakanı şu anki cumhurbaşkanı Recep Tayyip Erdoğan'ın katıldığı tören ile yeniden ibadet ve ziyarete açılmıştır.",
				"https://tr.wikipedia.org/wiki/B%C3%BCy%C3%BCk_Mecidiye_Camii"));


		// A new Random is created per call. nextInt(size) returns 0 to size-1, here 0 to 4, so
		// every entry can be picked and the list must not be empty.
		Random random = new Random();
		// The pick is stored in the shared AppState.currentSlide; the listener created below
		// receives only the view, not the chosen entry.
		AppState.currentSlide = slides.get(random.nextInt(slides.size()));

		// The given view must contain an ImageView with id ivSlider; otherwise findViewById
		// returns null and the next line throws.
		ImageView ivSlider = v.findViewById(R.id.ivSlider);
		ivSlider.setImageResource(AppState.currentSlide.imageResId);
		// A new listener is made on each call, and setOnClickListener replaces any earlier one on
		// the image.
		ivSlider.setOnClickListener(new SliderInfoClickListener(v));



    }


	/**
	 * Shows the text on the app's primary color, with the primary text color for both message and
	 * action. length is a Snackbar duration constant or a duration in milliseconds. Any exception
	 * while building or showing the snackbar is logged and replaced by a short Toast on
	 * AppState.activity. That includes a null actionText reaching isEmpty.
	 */
	public static void showSnackBar(View view, String text, String actionText, int length) {
		try {
			Snackbar snackbar = Snackbar.make(view, text, length);
			// An empty actionText gives a snackbar without an action button; a non-empty one gets
			// the shared EmptyClickListener instance.
			if (actionText.isEmpty() == false)
				snackbar.setAction(actionText, EmptyClickListener.INSTANCE);
			// All three colors are read from resources through the view's context, so view must
			// belong to a context that holds these color resources.
			snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(view.getContext().getResources().getColor(R.color.primaryColor)));
			snackbar.setTextColor(view.getContext().getResources().getColor(R.color.primaryTextColor));
			snackbar.setActionTextColor(view.getContext().getResources().getColor(R.color.primaryTextColor));
			snackbar.show();
		} catch (Exception exc){
			ErrorLogger.logError("showSnackBar", exc);
			Toast.makeText(AppState.activity, text, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the text unchanged when it is empty or when the settingsShowLongTextInFavorites
	 * preference is on. Otherwise it keeps the first 15 space-separated words and marks the cut
	 * with "...". The empty check comes first, so only non-empty input needs AppState.activity to
	 * be set.
	 */
	public static String shortenText(String fullText) {
		if (fullText.isEmpty()) return fullText;
		// getPreferences with MODE_PRIVATE reads the preferences kept for the activity held in
		// AppState.activity, not a file shared by the whole app.
		SharedPreferences settings = AppState.activity.getPreferences(Context.MODE_PRIVATE);
		if (settings.getBoolean("settingsShowLongTextInFavorites", false))
			return fullText;
		StringBuilder builder = new StringBuilder();
		String[] words = fullText.split(" ");
		// Text of 15 words or fewer skips the loop. The builder then stays empty, and the final
		// append returns the trimmed text itself.
		if (words.length > 15) {
			int counter = 1;
			for (String word : words) {
				// On the sixteenth word, fullText becomes the ellipsis, which the final append
				// adds straight after the fifteenth word with no space. Example: a 20-word text
				// becomes words 1 to 15 joined by single spaces, followed by "...".
				if (counter > 15) {
					fullText = "...";
					break;
				}
				// Each word gets a leading space, and trim removes the first one at the end. Runs
				// of spaces in the input produce empty words here, and these still count toward
				// the 15.
				builder.append(" ");
				builder.append(word);
				counter++;
			}
		}
		// One append covers both branches: the ellipsis after a cut, or the whole original text
		// when nothing was cut.
		fullText = builder.append(fullText).toString().trim();
		return fullText;
	}

	/**
	 * Fixed early date that parseDate and parseDateTime return on failure. Calendar.set leaves
	 * MILLISECOND untouched, so the result carries the current millisecond, and two calls can
	 * return Dates that are not equal.
	 */
	public static Date getMinDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
		return calendar.getTime();
	}

	/**
	 * Today in the device's time zone as dd.MM.yyyy. A new formatter is created per call, so no
	 * SimpleDateFormat, which keeps mutable parsing state, is shared between callers or threads.
	 */
	public static String getTodayString() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		String formattedDate = sdf.format(Calendar.getInstance().getTime());
		return formattedDate;
	}

	public static Date getCurrentDate() {
		return Calendar.getInstance().getTime();
	}

	/**
	 * Reads YEAR using the device's default calendar and time zone.
	 */
	public static int getYear(Date theDate) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(theDate);
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * Draws a random meal row of the first active mufessir, skips prostration verses, and pairs
	 * the row with its surah. It opens its own AppDataAccess on the given context instead of using
	 * AppState.dao. The returned pair is never null, but its fields can be: with no active
	 * mufessir both stay empty. If the draws run out, the juz may hold the last accepted row while
	 * the verse stays null.
	 */
	public static VersePair pickRandomVerse(Context context) {
		VersePair pair = new VersePair();
		AppDataAccess access = new AppDataAccess(context);
		// The database field is assigned here because the count and the raw queries below go
		// through access.database.
		access.database = access.dbHelper.getWritableDatabase();
		List<Mufessir> mufessirlist = access.queryMufessirler("active=?", new String[]{ "1" });
		if(mufessirlist.size() > 0) {
			// Only the first row of the active list is used; which row that is depends on the
			// query's order, not on anything chosen here.
			Mufessir mufessir = mufessirlist.get(0);
			int loops = 0;
			// The number of meal rows for this mufessir caps the number of attempts. Zero rows
			// means the loop never runs and the pair stays empty.
			int amount = (int) DatabaseUtils.queryNumEntries(access.database, "mealler", "mufessirId=?", new String[] { String.valueOf(mufessir.id) });
			while(loops < amount) {
				// ORDER BY RANDOM() LIMIT 1 lets SQLite choose one row. Draws are independent, so
				// a row can come up again, and the cap does not ensure that every row gets tried.
				Cursor c = access.database.rawQuery("SELECT * FROM mealler WHERE mufessirId=? ORDER BY RANDOM() LIMIT 1;", new String[] { String.valueOf(mufessir.id) });
				if(c != null && c.getCount() > 0) {
					c.moveToFirst();
					Juz juz = Juz.fromCursor(c);
					// juz.verseNo is passed as text, so a row covering several verses is accepted
					// only when none of its comma-separated numbers is the prostration verse of
					// its surah.
					if(isSecdeVerse(juz.surahId, juz.verseNo) == false) {
						pair.juz = juz;
						// The surah is looked up by its id as a string. If it is missing, the loop
						// keeps drawing, but pair.juz already holds this row and changes only when
						// a later draw is accepted.
						Verse randomVerse = access.findSureById(String.valueOf(juz.surahId));
						if(randomVerse != null) {
							pair.verse = randomVerse;
							// The cursor is closed before break because the break skips the close
							// that follows this block.
							c.close();
							break;
						}
					}
				}
				// Every path that does not break reaches this close, so each cursor opened in the
				// loop is closed exactly once.
				if(c != null) c.close();
				// keep drawing until a verse is found, at most as many times as the commentator has meals
				loops ++;
			}
		}
		// The helper is closed after the loop whether or not a verse was found.
		access.dbHelper.close();
		return pair;
	}

	public static String describeSurah(Verse verse) {
		String name = verse.verseCount + " ayet - " + verse.surahNo + ".s\u0131ra - " + verse.revelationOrder + ".inen";
		return name;
	}

	/**
	 * Adds the millisecond, second, minute, 12-hour HOUR, day of month, zero-based month and year,
	 * each read from a fresh Calendar. Integer.decode turns the decimal string of the sum back
	 * into the same number, since a positive sum has no leading zero. The result is the year plus
	 * at most 999+59+59+11+31+11 = 1170. Different moments can give the same value: second 10 with
	 * minute 5 adds up like second 5 with minute 10.
	 */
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

	/**
	 * VISIBLE while value is strictly below pivot, GONE at or above it. For example, value 3 with
	 * pivot 5 shows the view, and 5 with 5 hides it. GONE also removes the view from the layout
	 * instead of leaving a gap.
	 */
	public static int getVisibilityFlag(int value, int pivot) {
		if (value < pivot)
			return View.VISIBLE;
		else
			return View.GONE;
	}

	/**
	 * Flips the soft keyboard: it is shown if hidden and hidden if shown, so two calls restore the
	 * earlier state. Any failure, such as a null activity, is swallowed without logging.
	 */
	public static void toggleKeyboard(Activity activity){
		try {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		} catch (Exception ignored) {
		}
	}

	//Date
	public static Date addToDate(Date theDate, int field, int amount) {
		// Calendar.add carries over into larger fields. Adding 90 minutes to 23:00 gives 00:30 on
		// the following day, and a negative amount moves backwards. field is any Calendar field
		// constant, and theDate itself is not modified.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(theDate);
		calendar.add(field, amount);
		return calendar.getTime();
	}

	public static Date makeDate(int day, int month, int year) {
		// The month is one-based here because the text is read back with the MM pattern:
		// makeDate(5, 3, y) builds "5.3.y", which parses as the fifth of March. Unpadded numbers
		// are accepted because SimpleDateFormat reads fewer digits than the pattern shows. By
		// default, out-of-range values roll over, so day 32 moves into the next month.
		String dateStr = day + "." + month + "." + year;
		return parseDate(dateStr);
	}

	public static Date getTodayDate() {
		// Formatting to dd.MM.yyyy and parsing back drops the time of day, which leaves today at
		// local midnight. That is the base applyTimeOfDay expects.
		String today = formatDate(getCurrentDate());
		return parseDate(today);
	}

	public static String getCurrentDateTimeString() {
		// Same pattern as formatDateTime, applied to the current moment; its seconds are not read
		// back by parseDateTime.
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
		// dd.MM.yyyy is the pattern that parseDate, makeDate, getTodayDate and parseTurkishDate
		// all depend on.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		return sdf.format(theDate);
	}

	public static String formatTime(Date theDate) {
		// Uses the 24-hour HH:mm form, so two in the afternoon prints as 14:00; this is the shape
		// applyTimeOfDay splits on its colon.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		return sdf.format(theDate);
	}

	public static Date parseDate(String date) {
		// Any parse failure returns the early date from getMinDate instead of throwing. parse
		// reads from the start and ignores trailing text, so a full date-time string gives just
		// its date at midnight.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		try {
			Date parsed = sdf.parse(date);
			return parsed;
		} catch (Exception e) {
			return getMinDate();
		}
	}

	public static Date parseDateTime(String dateTime) {
		// Reads to the minute only. The seconds written by formatDateTime are trailing text that
		// parse ignores, so a value passed through both loses its seconds. On failure it returns
		// the same early date as parseDate.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
		try {
			Date parsed = sdf.parse(dateTime);
			return parsed;
		} catch (Exception e) {
			return getMinDate();
		}
	}

	/**
	 * Adds the hours and minutes of an "H:mm" string to theDate, so theDate must be a midnight for
	 * the result to land on that clock time. For example, today's midnight with "05:30" gives
	 * 05:30 today. Any other number of colon parts, such as "05:30:00", returns theDate unchanged.
	 * Parts that are not numbers throw NumberFormatException to the caller.
	 */
	public static Date applyTimeOfDay(Date theDate, String timeOfDay) {
		Date calculated = theDate;
		String[] parts = timeOfDay.split(":");
		if(parts.length == 2) {
			int hour = Integer.parseInt(parts[0].trim());
			int minute = Integer.parseInt(parts[1].trim());
			// Hours are added first and minutes to that result; 24 or more hours roll into later
			// days.
			calculated = AppUtils.addToDate(AppUtils.addToDate(calculated, Calendar.HOUR_OF_DAY, hour), Calendar.MINUTE, minute);
		}
		return calculated;
	}

	/**
	 * Whether the app is exempt from battery optimization. Before API level 23 the platform has no
	 * such setting, so true is returned. An exception is logged and also yields true.
	 */
	public static boolean isBatteryOptimizationDisabled(Context context) {
		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				String packageName = context.getPackageName();
				PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
				return powerManager.isIgnoringBatteryOptimizations(packageName);
			} else {
				return true;
			}
		} catch (Exception exc) {
			ErrorLogger.logError("batteryOptimizationDisabled", exc);
			return true;
		}
	}

	/**
	 * Reports only whether an active network of Wi-Fi or cellular type exists. It does not check
	 * that the network can reach a server, and other transports, such as ethernet, count as not
	 * connected. Exceptions are logged and give false.
	 */
	public static boolean hasInternetConnection(Context context) {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				boolean isConnected = false;
				// Below API level 23 getActiveNetwork is not available, so the older NetworkInfo
				// path is used, which also requires isConnected.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
					// A null activeNetwork means no network is active and leaves the result false.
					if (activeNetwork != null)
						isConnected =
							activeNetwork.isConnected() &&
								(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
									activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
				} else {
					Network network = connectivityManager.getActiveNetwork();
					if (network != null) {
						// If getNetworkCapabilities returns null, the next call throws, and the
						// catch below turns that into false.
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
			ErrorLogger.logError("checkInternetConnection", exc);
			return false;
		}
	}

	/**
	 * True only when Wi-Fi or cellular is present and at least one prayer region is stored. &&
	 * skips the query when offline. AppState.dao must be set, or a connected device throws
	 * NullPointerException here.
	 */
	public static boolean canUpdatePrayerTimes(Activity activity) {
		return hasInternetConnection(activity) && AppState.dao.queryPrayerRegions(null, null).size() > 0;
	}

	public static Date parseTurkishDate(String date) {
		// Upper-casing follows the default locale: a Turkish locale maps i to İ and others map it
		// to I. That is why both spellings are listed below, and why every key must be in
		// capitals.
		String parsed = date.toUpperCase();
		// Month names need a space on each side and turn into the dots of dd.MM.yyyy; day names
		// are removed together with the space before them. For example, "dd MART yyyy PAZARTESİ"
		// becomes "dd.03.yyyy". The forms without Turkish letters, such as SUBAT, match text
		// written in plain ASCII.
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
		// A result that does not start with a dd.MM.yyyy date falls back to the early sentinel
		// date; trailing text is ignored.
		return parseDate(parsed);
	}

	/**
	 * Also true for directories, since File.exists does not tell files and directories apart.
	 */
	public static boolean fileExists(String path) {
		File file = new File(path);
		if(file.exists())
			return true;
		return false;
	}

	// Saves the file at the address: read to its end, as a server may send no content length (chunked transfer),
	// then written; a failed write leaves no part of the file behind
	public static void downloadFile(URL url, File file) throws IOException {
		// The whole response is held in memory before anything is written, so the largest file
		// this can save is limited by available heap.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// If opening or reading fails, the IOException leaves before the file is opened, so an
		// existing file at that path keeps its content. try-with-resources closes the input in
		// either case.
		try (InputStream input = url.openStream()) {
			// Reads in 8 KiB chunks; read returns -1 only at the end of the stream, and shorter
			// counts are written as they arrive.
			byte[] buffer = new byte[8192];
			int count;
			while ((count = input.read(buffer)) != -1)
				bytes.write(buffer, 0, count);
		}
		// Opening truncates any existing file, so from this point on its old content is gone even
		// if the write fails.
		try (FileOutputStream output = new FileOutputStream(file)) {
			bytes.writeTo(output);
		} catch (IOException e) {
			file.delete();
			// The exception is rethrown after cleanup, so the caller still sees the failure.
			throw e;
		}
	}

	/**
	 * Removes apostrophes and hyphens and maps circumflex vowels to plain ones, so "Kur'ân"
	 * becomes "Kuran". Capital İ becomes a lowercase i while other capitals keep their case, and
	 * letters such as ş or ğ are left as they are. A null text throws at isEmpty.
	 */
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

    // 99 Divine Names
    public static List<Note> getDivineNames() {
        // A new list is built on every call, so callers may change it freely. Entries are numbered
        // 1 to 99 in order, and each holds the Arabic form, a Latin transliteration, a one-line
        // meaning and a longer explanation.
        List<Note> divineNames = new ArrayList<>();
        divineNames.add(new Note(1, "الله", "ALLAH c.c.", "Tüm isim ve sıfatları kendinde toplayan.", "ALLAH c.c. Gördüğümüz görmediğimiz, bildiğimiz bilmediğimiz bütün âlemlerin sâhibi ve mâliki, kâinatın yegâne yaratıcısı, her türlü övgüye ve ibâdete lâyık olan yüceler yücesi Rabbimizin doksan dokuz isminin bütün hususiyetlerini kendinde toplayan en kapsamlı özel adıdır."));
        divineNames.add(new Note(2, "الرحمن", "Er-Rahmân", "Rahmetiyle muamele eden, esirgeyen.", "Er-Rahmân: Rahmet ve merhamet; acıma, bağışlama, kalp yufkalığı, şefkat ve ihsân anlamlarına gelir. “Rahmân” ve “Rahîm” isimleri, “çok şefkat ve merhamet eden” anlamındadır. Kur’ân’da “Rahmân” ismi elli yedi, “Rahîm” ismi yüz on beş defa Allah’a nisbet edilmektedir. “Rahmân”, Allah’ın zâtî ismi, “Rahîm” ise fiilî isimlerindendir. “Rahmân”, zâtî ismi olduğundan Allah’tan başkasına isim olarak verilemez. Fiilî isimlerinden olan “Rahîm” ise başkasına isim olarak verilebilir. Allah’ın bu ismi bir kulda tecelli ederse, o kul merhamet kanatlarını bütün yaratıklara açar. Allah’ın rahmeti bütün yaratılmışları kapsar. Rahmetiyle, inanan inanmayan bütün insanlara rızıklarını ve nimetlerini bol bol vermektedir.Hz. Peygamber Allah’ın rahmetini şöyle anlatır: “Şüphesiz Allah’ın yüz rahmeti vardır. Bunlardan bir tanesini yaratıklarına vermiştir. Yaratıkların birbirlerine acımaları bu rahmet sebebiyledir. Allah’ın rahmetinin doksan dokuzu kıyâmet günü içindir.”"));
        divineNames.add(new Note(3, "الرحيم", "Er-Rahim", "Merhamet eden, bağışlayan.", "Er-Rahim: Pek çok merhamet edici, verdiği nimetleri iyi kullananları daha büyük nimetler vermek suretiyle mükâfâtlandırıcı anlamındadır. Rahmân ve rahîm, rahmet kökünden türemiştir. İkisi de Allah’ın engin merhamet ve şefkatini bildirir. Ancak aralarında şöyle bir fark vardır: Rahmân ismi dünyada mü’min kâfir herkesi kuşatmışken, rahîm, sadece inananlara mahsustur. Bu bakımdan Allah, âhirette sadece mü’minlere rahmet ederek, onları cennetine koyacaktır. Rahmân ve rahîm isimleri iki türlü rahmet ifâde eder. Rahmân isminin ifâde ettiği rahmet, hiç bir şarta, kesbe ve irâdeye bağlı olmayarak bahşolunan rahmettir. Bu bütün yaratıkları kapsayan bir rahmettir. Bunda çalışan çalışmayan, itaatli suçlu, inançlı inançsız ayırımı yoktur. Rahîm isminin ifâde ettiği rahmet ise, Rahmân’ın lütfu olan rahmeti iyiye kullanarak çalışanlara bir mükâfât olmak üzere verilen rahmettir. Bu, en az bire ondur. Çalışanın samimiyetine göre yedi yüz katına ve hatta daha fazla katlara çıkabilir. Elbette çalışanla çalışmayan bir olmaz."));
        divineNames.add(new Note(4, "الملك", "El-Melik", "Mülkün gerçek sahibi, mülk ve saltanatı devamlı olan.", "El-Melik: Görülen ve görülmeyen bütün âlemlerin, bütün kâinatın tek sahibi ve mutlak surette tek hükümdârı demektir. Kendisine ibâdet edilmeye yegâne lâyık olan O’dur. O’nun istediği olur, istemediği olmaz. O, bir şeyin olmasını isterse, sadece “ol” der, o da derhal olur. Olmasını istemediği hiçbir şey de asla varlık sahasına çıkamaz. Bütün evren, yaratılmış olan her şey, mükemmel bir düzen içerisinde işlemektedir. Asla bir başı boşluk ve düzensizlik yoktur. Bütün idâre tek bir yerden geliyor. O Allah, dünya ve âhiret hayatındaki her şeye gerçek anlamda ve kayıtsız şartsız hâkim ve mâlik olan ve dilediği gibi tasarrufta bulunandır."));
        divineNames.add(new Note(5, "القدّوس", "El-Kuddûs", "Her türlü eksiklik ve ayıplardan münezzeh olan.", "El-Kuddûs: Hatadan, gafletten, âcizlikten, her türlü eksiklikten uzak, bütün kemâl sıfatları üzerinde toplamış, bütün övgülerin üstünde olan demektir. Her türlü ayıptan, kusurdan ve ihtiyaçtan uzak olan, her türlü hayır ve bereketin kaynağı olan mübarek zât demektir. Her türlü eksiklikten, lekeden, pastan, kirden son derece temiz demektir. Gördüğümüz görmediğimiz, bildiğimiz bilmediğimiz her şeyi yaratan Allah Teâlâ, kâinâtı akıllara durgunluk verecek bir düzen ile yaratmıştır."));
        divineNames.add(new Note(6, "السلام", "Es-Selâm", "Kullarını selâmete çıkaran.", "Es-Selâm: Her türlü eksiklikten, ayıptan, kusurdan, yaratılmışlara özgü değişim ve yok oluştan münezzeh ve sâlim olan; kullarını her türlü kötülüklerden, tehlikelerden selâmete çıkaran; Cennetteki kullarına selam veren demektir. Allah, gerek dünyada, gerekse âhirette tehlikeye düşen kullarını tehlikelerden kurtarıp selamete çıkarandır. Hz. Peygamber, her namazdan sonra; “Allah’ım! Sen’sin selâm ve Sen’dendir selâm!” buyurmuştur. Selâm, Esmâ-i Hüsnâ’dan biri olduğu için Müslüman olmayanlara bu lafızla selam verilmez. Müslüman olmayanlar, dua ve esenlik dileği olan “selâm”ı hak etmemişlerdir."));
        divineNames.add(new Note(7, "المؤمن", "El-Mü’min", "Gönüllerde iman ışığı uyandıran.", "El-Mü’min: Güven veren, va’dine güvenilen; inananları korku ve endişeden güvende kılan; mü’minlerin îmân ve samimiyetini tasdik eden; mûcizeler vermek suretiyle Peygamberlerinin doğruluğunu isbatlayan; kendisine sığınanları koruyan, emniyetle rahatlandıran demektir.Allah’ın kullarına en büyük nimetlerinden biri, îmândır. Diğeri, emniyettir. İnsan; canı, malı, ırzı, namusu için her zaman bir endişe ve korku içinde kalsaydı, bu ne büyük bir azap olurdu. Bu isim bir kulda tecellî edince, o kulun kalbine imân iyice yerleşir. O, güvenilir biri olur. Allah Teâlâ, mü’min isminin bir tecellisi olarak inananları korkulardan güvende kılıyor."));
        divineNames.add(new Note(8, "المهيْمن", "El-Müheymin", "Gözeten ve koruyan.", "El-Müheymin: Kâinatın bütün işlerini gözetleyip yöneten; bütün yaratıklarını gözetip koruyan; korkulardan emin kılan demektir. Yine kullarına asla zulmetmeyen; her söylediği ve yaptığına güvenilen; bütün kullarını hükmü altına alan; olup biten her şeyden haberdâr olan ve Peygamberi’ne indirdiği vahyin doğruluğuna tanıklık eden; kullarını dâimâ gözetim altında bulunduran; mü’minlere güven, sevgi ve huzur veren demektir."));
        divineNames.add(new Note(9, "العزيز", "El-Aziz", "Mağlup edilmesi asla mümkün olmayan.", "El-Aziz: Yenilmesi mümkün olmayan gâlip; dengi ve benzeri bulunmayacak şekilde değerli ve şerefli; güçlü ve yenilmez demektir. Allah Teâlâ yegâne güç ve kuvvet sahibi olan mutlak gâliptir. O’nu âciz bırakacak hiç bir güç yoktur. Dilediğini izzetli, şerefli ve üstün kılar."));
        divineNames.add(new Note(10, "الجبّار", "El-Cebbâr", "İstediğini mutlak yapan, dilediğine muktedir olan.", "El-Cebbâr: Dilediğini her durumda gerçekleştiren; istediğini zorla yaptırmaya muktedir olan; yaratılmışların halini iyileştiren; parçalanmış, dağılmış ve bozulmuş olanı düzeltip onaran; her şeyi tasarrufu altına alan demektir. Allah Teâlâ, kırılanları onarır, eksikleri tamamlar, her türlü perişanlıkları düzeltir, yoluna koyar. Düzeni bozulan her şeyi düzene koyar. Yaratıklarının ihtiyaçlarını giderir. Yaşama ve rızık sebeplerini sağlar. Kırılan ümitlerin canlanması, şaşırtıcı perişanlıkların iyi hale gelmesi ve yola konması için tek başvuru kaynağının Allah Teâlâ olduğunu bilmeli, yanlış yerlere başvurmamalıdır."));
        divineNames.add(new Note(11, "المتكبّر", "El-Mütekebbir", "Her şeyde büyüklüğünü gösteren.", "El-Mütekebbir: Her zaman ve her yerde büyüklüğünü gösteren; zât ve sıfatlarının mâhiyeti bilinemeyecek kadar ulu, yaratılmışların sıfatlarından yüce olan; azgın ve zâlim insanları mutlak gücüne boyun eğmek zorunda bırakan demektir. Büyüklük ve yücelik, ancak Allah’a mahsustur. İnsan çalışıp çabalamalı büyük adam olmalı, ama asla büyüklenmemelidir. Yaratılmışlar içinde ilk defa kendini büyük gören İblis olmuş ve bu durum onun lanetlenmesine, cehenneme girmesine sebep olmuştur."));
        divineNames.add(new Note(12, "الخالق", "El-Hâlık", "Her şeyi yoktan var eden.", "El-Hâlık: Her şeyi yaratan, yoktan var eden demektir. Allah Teâlâ, eşyayı, her hangi bir örneği ve benzeri olmadan yaratandır. Yarattığı her şeyi bütün ayrıntılarıyla bilir. Her şeyin varlığını, varlığı boyunca görüp geçireceği halleri bilir, olayları tayin ve tesbit eder, ona göre yaratır. Demek ki hâlık isminin iki anlamı vardır: birincisi; bir şeyin nasıl olacağını tayin ve tesbit etmek, ikincisi, o takdire uygun olarak o şeyi yaratmak, var etmek. Allah Teâlâ, her şeyi ezelde takdir etmiş, takdir ettiklerinin zamanı gelince bunları yaratmış, varlık sahasına çıkarmıştır. O’nun ilim, irâde, takdir ve yaratmasından hiç bir şey uzak kalamaz."));
        divineNames.add(new Note(13, "البارئ", "El-Bârî", "Her şeyi uygun bir tarzda ve birbirine uygun yaratan.", "El-Bârî: Bir örneği ve maddesi olmaksızın yaratan; evrenin bütün parçalarını âhenkli ve düzenli olarak meydana getiren demektir. Allah Teâlâ, zât ve sıfatları bakımından yaratılmışlara asla benzemez. Yarattığı her şeyi hiç bir modele bağlı kalmaksızın yarattığı gibi, tam bir uygunluk ve kusursuzluk halinde yaratmıştır. Bir kulda bu isim tecellî edince, o kul yaptığı her şeyi adâletle, hakkâniyetle ve sağlam yapar."));
        divineNames.add(new Note(14, "المصور", "El-Musavvir", "Her şeye bir şekil ve hususiyet verip tasvir eden.", "El-Musavvir: Varlıkları çeşitli şekillerde yaratan; yarattığı her varlığa ayrı bir şekil ve husûsiyet veren demektir. Hâlik, bâri’ ve musavvir isimlerinin üçü de yaratıcı anlamındadır. Bunlardan hâlik; bir örneği, eşi, benzeri olmaksızın ilk defa yaratan demektir. Bâri’; yarattığı şeyi düzgün yaratan, yarattığı canlıları, organları yerli yerinde, uyumlu yaratan demektir. Musavvir de; yarattığı her şeye ayrı bir şekil, biçim ve husûsiyet veren demektir. Yeryüzünde bulunan milyarlarca insanın her bir organının bir diğerine benzemeyişi, Allah’ın yaratıcılığının mükemmelliğine delildir. Bu isimden nasip alan kullar, Allah’ın yarattığı her şeye hayranlıkla ve ibretle bakarlar."));
        divineNames.add(new Note(15, "الغفّار", "El-Gaffâr", "Kullarının günahlarını örten, günahlarını bağışlayan.", "El-Gaffâr: Dâimâ affeden; kullarının günahlarını örten, ayıp ve kusurlarını bağışlayan; tekrarlanan günahları bağışlayan; mağfireti, bağışlaması sonsuz olan demektir. Mânevî kirlerden, günahlardan temizlenmek için Allah Teâlâ’ya istiğfar etmeli, mağfiret ve bağışlanma dilemeliyiz."));
        divineNames.add(new Note(16, "القهّار", "El-Kahhâr", "Her şeye, her istediğini yapacak surette galip ve hakim olan.", "El-Kahhâr: Yenilmeyen, yegane gâlip demektir. Allah Teâlâ, her şeye, her istediğini yapacak şekilde gâlip ve hâkimdir. Kuvvet ve kudretiyle her şeyi içinden ve dışından kuşatmıştır. O’na karşı her şeyin boynu büküktür. Dilediğini istediği anda yok ve helak eder."));
        divineNames.add(new Note(17, "الوهّاب", "El-Vehhâb", "Çok fazla ihsan eden.", "El-Vehhâb: Karşılık beklemeden bol bol veren; hibesi ve lütfu çok olan demektir. Allah Teâlâ, bağışı çok olandır, karşılıksız verendir, nimetlerinin ardı arkası kesilmeyendir. İnanan inanmayan ayırımı yapmaksızın bütün kullarına nimetlerini bol bol verendir. Rahmeti gereği lütfu bol olan ve hayırlı işlerde başarıya ulaştırandır."));
        divineNames.add(new Note(18, "الرزّاق", "Er-Rezzâk", "Bütün mahlukatın rızkını veren ve ihtiyacını karşılayan.", "Er-Rezzâk: Bedenlerin ve ruhların gıdasını, bütün yaratıklarının rızkını yaratıp veren demektir. Allah Teâlâ, yarattığı bütün yaratıklarının rızkına kefildir. Yerde, gökte, yer altında, denizde vb. nerede canlı varsa hepsinin rızkını yaratan Allah Teâlâ’dır. Hepsinin rızkını tam vaktinde ve unutmadan verir. Ancak insanlara, yarattığı rızıkları meşrû yoldan arayıp bulmalarını emretmiştir. Bu isimden nasip alan kul, rızkın değil, Rezzâk’ın peşinden koşar. Her nimette O’nu hatırlar. Allah’ın cömertliğine hayran kalır."));
        divineNames.add(new Note(19, "الفتّاح", "El-Fettâh", "Her türlü zorlukları kolaylaştıran, darlıktan kurtaran.", "El-Fettâh: İyilik kapılarını açan; hakemlik yapan; bütün anlaşmazlıklarda hakemlik yaparak mutlak adâleti gerçekleştiren; zulme uğrayanlara yardım eden; mü’min kullarını zafere ulaştıran; mü’minlere mânevî kapıları açıp kalplerden kederleri gideren; her derde çare bulan; her türlü engelleri kaldıran demektir. Allah Teâlâ, yürekten, tasaları, kederleri giderendir. İnsanı sıkıntılardan kurtarıp göğsüne genişlik verendir. Anlaşılması zor ilimlerin üzerindeki zorluğu gidererek anlaşılmasını kolaylaştırandır. Allah, insana hidâyet yollarını açar."));
        divineNames.add(new Note(20, "العليم", "El-Alîm", "Her şeyi en ince noktasına kadar bilen, ilmi ebedi ve ezeli olan.", "El-Alîm: Hakkıyla bilen demektir. Allah Teâlâ, zaman ve yer kaydı olmaksızın büyük küçük, gizli açık her şeyi bilendir. Olmuşu, olanı, olacağı en mükemmel bir şekilde bilir. Hiç bir şey O’nun bilgisi dışına çıkamaz. O’nun bilemeyeceği bir şey düşünmek mümkün değildir."));
        divineNames.add(new Note(21, "القابض", "El-Kâbıd", "Dilediğine darlık veren, sıkan, daraltan.", "El-Kâbıd: Rızkı daraltan; canlıların ruhlarını alıp hayatlarına son veren demektir. Allah Teâlâ, istediğini sıkar, daraltır; istediğini genişletir. İstediğinden verdiği zenginliği, çoluk çocuğu, hayat zevkini, gönül ferahlığını alıverir. ihsânettiği şeyleri daraltır, azaltır. Güneşin doğmasıyla karanlığı giderir. Kuşlara gökyüzünde uçma imkânı verir, onları düşmekten korur. Bu ismi “Bâsıt” ismiyle beraber değerlendirmelidir."));
        divineNames.add(new Note(22, "الباسط", "El-Bâsıt", "Dilediğine bolluk veren, açan, genişleten.", "El-Bâsıt: Rızkı genişleten; ruhları bedenlerine dağıtan demektir. Allah Teâlâ, kulunu darlıktan çıkaran, sıkıntıdan kurtarandır. İlâhî imtihanın gerçekleşmesi için bazan sıkar, bazan genişletir. Bazan darlık, sıkıntı verir. Bazan bolluk, rahatlık, huzur verir. Bu ismi, “Kâbıd” ismiyle beraber değerlendirmelidir."));
        divineNames.add(new Note(23, "الخافض", "El-Hâfıd", "Yukarıdan aşağıya indiren, alçaltan.", "El-Hâfıd: Alçaltan; zillete düşüren; yukarıdan aşağıya indiren demektir. Allah Teâlâ, kâfirleri, zâlimleri, zorbaları alçaltır; mü’minleri, dostlarını yükseltir. İstediği kulunu yukarıdan aşağıya atıverir. En yüksek mertebelerden en aşağı mertebelere indiriverir. Allah’ın düşürdüğünü hiç kimse yükseltemez, yükselttiğini de hiç kimse alçaltamaz. Bu ismi “Râfi’” ismiyle beraber değerlendirmelidir."));
        divineNames.add(new Note(24, "الرافع", "Er-Râfî", "Yukarı kaldıran, yükselten.", "Er-Râfî: Yücelten, yükselten, yukarı kaldıran, şeref veren demektir. Allah Teâlâ, dilediği kuluna şeref bahşederek yükseltir, diğer kullarından üstün kılar. Dilediğini zengin kılar, şerefli kılar, saygıdeğer kılar. Dilediğine îmân bahşeder, sâlih ameller işlemesine ve cennetine girmesine imkân verir. Bu ismi, “Hâfid” ismiyle beraber değerlendirmelidir. Râfi’; dostlarının tâat ve amellerini kabul edip kendisine yaklaştıran, dünyada şerefli kılan demektir. Hâfid de; kendisine itâat etmeyenleri kendisinden uzaklaştıran, mertebelerini düşüren demektir."));
        divineNames.add(new Note(25, "المعز", "El-Muiz", "İzzet verip ağırlayan.", "El-Muiz: Üstün kılan, izzet ve şeref veren; mülkü dilediğine veren demektir. Allah Teâlâ, kendisine inananları yükseltir, şereflendirir, başkalarına üstün kılar. Îmân ehli, Allah’ın azîz ve değerli kıldığı kimselerdir. “Muizz” ismini “Müzill” ismi ile beraber değerlendirmelidir."));
        divineNames.add(new Note(26, "المذل", "El-Muzil", "Zillete düşüren, hor ve hakir eden.", "El-Muzil: Zillete düşüren, hor ve hakir kılan, rezil ve perişan eden, alçaltan demektir. Gönülleri dünya hırsı ile yanıp tutuşan kişiler, Allah’ın zelil kıldıklarıdır. Bunların şiarı dünya çıkarı için nefsini alçaltmaktır. Bunlar yarın Allah’ın huzuruna yüzleri kararmış olarak çıkacaklardır. “Müzill” ismini, “Muizz” ismi ile beraber değerlendirmelidir."));
        divineNames.add(new Note(27, "السميع", "Es-Semî", "Her şeyi işiten.", "Es-Semî: Sonsuz işiten, her türlü kısıtlamadan yüce olarak gizli açık her şeyi işiten; işitilecek şeyler kendisine gizli kalmayan; dilek, dua ve yakarışları kabul eden demektir. Allah Teâlâ, ister açık, ister gizli bütün sesleri, fısıltıları işitir. Kendisine içinden hamd edenin hamdini işiterek onu mükâfâtlandırır. Dua edenlerin dualarını kabul eder. Allah’ın işitmesi kullarınki gibi kulak ve ses gibi bazı vasıtalarla değildir."));
        divineNames.add(new Note(28, "البصير", "El-Basîr", "Her şeyi gören.", "El-Basîr: Sonsuz görücü; her şeyi gören, bilen; kendisinden hiç bir şey saklanamayan demektir. Allah Teâlâ’nın görmesi de işitmesi ve diğer isim ve sıfatları gibi sonsuzdur. Her hangi bir organ ve vasıta ile değildir. Görme konusu olan her şeyi görür. Açıkta olanları gördüğü gibi gizli olanları da görür. Dışımızı gördüğü gibi içimizi de görür. O hâlde devamlı bir şekilde Rabbimiz tarafından görüldüğümüzü ve gözetlendiğimizi unutmamamız, buna göre söz ve davranışlarımıza dikkat etmemiz gerekir."));
        divineNames.add(new Note(29, "الحكم", "El-Hakem", "Her işte hikmet ve adaletle hükmeden.", "El-Hakem: Hükmeden, hakkı yerine getiren; hüküm yetkisi kendisine ait olan; son hükmü verecek olan demektir. Allah Teâlâ, hâkimdir. Her şeyin hükmünü O verir. Verdiği hükmü tamamiyle yerine getirir. O’nun hükmünü engelleyecek, bozacak, değiştirecek, geri bıraktıracak hiç kimse yoktur. Kıyâmet gününde Allah Teâlâ hükmünü verecek, adâlet tam olarak gerçekleşecek ve herkes hak ettiğinin karşılığını tam olarak alacaktır. Hiç kimseye en küçük bir haksızlık yapılmayacaktır."));
        divineNames.add(new Note(30, "العدل", "El-Adl", "Son derece adaletli olan.", "El-Adl: Mutlak adâlet sahibi, çok adâletli, asla zulmetmeyen; her şeyi yerli yerine koyan demektir. Allah Teâlâ, çok adâletlidir. Hiç kimseye en küçük bir haksızlık yapmaz. Herkes neyi hak ettiyse, herkese hakkını tam olarak verir. Yaptığı her şey, akla, mantığa, hikmet ve maslahata uygundur. Bu isimden nasip alan kul, zulmün her çeşidinden kaçınır; kendi aleyhine bile olsa adâletten ayrılmaz."));
        divineNames.add(new Note(31, "اللطيف", "El-Latîf", "İşlerin bütün inceliklerini bilen.", "El-Latîf: Yaratılmışların ihtiyaçlarını en ince ayrıntıya varıncaya kadar bilip sezilmez yollarla karşılayan; kullarına yumuşaklıkla, lütuf ve ihsânıyla muâmele eden demektir. Allah Teâlâ, kullarına iyilik ve merhamet edendir. Fiillerini yumuşaklıkla gerçekleştirendir. Sonsuz lütuf ve kerem sahibidir. Kendisine gizli olan hiç bir şey yoktur."));
        divineNames.add(new Note(32, "الخبير", "El-Habîr", "Her şeyin iç yüzünden, gizli tarafından haberdar olan.", "El-Habîr: Her şeyi bilen, her şeyin iç yüzünden, gizli taraflarından haberdâr olan demektir. Allah Teâlâ, yerde ve gökte, bütün evrende olan gizli açık her şeyden haberdârdır. O’nun bilemeyeceği bir şey düşünmek mümkün değildir. Bu bakımdan yaptığımız her şeyi Allah’ın bildiğini düşünerek yapmalıyız."));
        divineNames.add(new Note(33, "الحليم", "El-Halîm", "Yumuşak davranan, hilmi çok olan.", "El-Halîm: Suçluların cezasını vermeye gücü yettiği hâlde cezalandırmayıp onlar hakkında yumuşak davranan, cezalarını geriye bırakan; acele ve kızgınlıkla muâmele etmeyen demektir. Allah Teâlâ, günahları yüzünden kullarına olan lütuf ve ihsânını esirgemez. İyi olsun kötü olsun bütün kullarını rızıklandırır; belâ ve âfetlerden korur. Acelecilikle ve kızgınlıkla davranmaz. Çok yumuşak davranır. Ceza vermekte acele etmez. Süre tanır, ama ihmal etmez."));
        divineNames.add(new Note(34, "العظيم", "El-Azîm", "Pek azametli ve büyük olan.", "El-Azîm: Büyük, yüce, ulu demektir. Allah Teâlâ, zât ve sıfatları bakımından en büyüktür. Mutlak ve ekmel büyüklük Allah’a mahsustur. O, hiç bir şekilde âciz bırakılmayacak olan Kâdir-i mutlaktır. Akıl, O’nun büyüklüğünü idrâkten âcizdir."));
        divineNames.add(new Note(35, "الغفور", "El-Gafûr", "Çok bağışlayan, magfireti çok olan.", "El-Gafûr: Günahları bağışlayan; affeden demektir. Allah Teâlâ, bağışlaması bol olandır. Kulun günahı ne kadar çok olursa olsun Allah Teâlâ, bunları meydana çıkarıp kulunu rezil ve rüsvay etmez, bunları örter ve gizler. Kulun, işlediği gü nahları ve suçları bağışlar. Sonsuz mağfiret edici ve bağışlayıcıdır. Bu isimden nasip alan kul, daima istiğfâra yönelir. Şahsına yapılan haksızlıkları bağışlar. Kin tutmaz."));
        divineNames.add(new Note(36, "الشكور", "Eş-Şekûr", "Kendi rızası için yapılan iyi işleri, ziyadesiyle mükafatlandıran.", "Eş-Şekûr: Az iyiliğe çok mükâfât veren; kendi rızası için yapılan iyilikleri fazlasıyla mükâfâtlandıran demektir. Allah Teâlâ, kulların işlediği ibâdet ve iyilikleri fazlasıyla karşılayandır. Kul, Allah’ın verdiği nimetlere şükürle karşılık vermelidir. Kul şükrederse, Allah onun şükrünü karşılıksız bırakmaz, fazlasıyla mükâfâtlandırır."));
        divineNames.add(new Note(37, "العلي", "El-Aliyy", "Çok yüce. Pek yüksek olan.", "El-Aliyy: Pek yüce, pek yüksek demektir. Allah Teâlâ, insan tasavvurunun tahayyül edeceği her şeyden daha büyük, daha yüce ve daha yüksektir. İzzet, şeref ve hükümranlık bakımından O’ndan daha yüce bir varlık yoktur. O’nun yüksekliği cisimlerin sahip olduğu türden değildir. Yücelik ve üstünlük bakımındandır."));
        divineNames.add(new Note(38, "الكبير", "El-Kebîr", "Büyüklüğünde hudut olmayan.", "El-Kebîr: Büyük ve ulu demektir. Allah Teâlâ, her hususta insanların kavrayamayacağı kadar ulu ve büyüktür. Zâtının ve sıfatlarının mâhiyeti bilinemeyecek kadar uludur. Mutlak büyüktür. Kudret ve hükümranlığı sınırsızdır. Hiç bir şeye muhtaç değildir. Yaratılmışlara benzemez. O’nun büyüklüğü, mekâna bağlı bir büyüklük değildir. O, bundan münezzehtir."));
        divineNames.add(new Note(39, "الحفيظ", "El-Hafîz", "Yapılan işleri bütün tafsilatıyla, ayrıntılarıyla tutan.", "El-Hafîz: Koruyup gözeten; kendisinden gizli hiç bir şey olmayan demektir. Allah Teâlâ, evrenin düzenini koruyup sürdürendir. Her şeyi eksiksiz kaydedip hesaba çekmek üzere koruyandır. İnsanların niyetlerini ve bütün sırlarını bilendir. İnsanların söz ve hareketlerini melekler aracılığıyla tesbit ve tescil ettirendir. Dostlarını kötülüklerden koruyandır."));
        divineNames.add(new Note(40, "المقيت", "El-Mukît", "Yaratılmış her şeyin azığını veren.", "El-Mukît: Yaratılmışların her türlü gıdalarını yaratıp veren; her şeye gücü yeten ve koruyan demektir. Allah Teâlâ, bedenlerin ve ruhların gıdasını yaratıp verendir. Yarattığı bütün canlılara ne kadar ömür takdir etmişse ona göre rızıklarını da tayin ve takdir etmiştir. Herkesin rızkı bellidir. Herkes kendi rızkını yer, kimse kimsenin rızkını yemez."));
        divineNames.add(new Note(41, "الحسيب", "El-Hasîb", "Herkesin hayatı boyunca yaptıklarının hesabını soran.", "El-Hasîb: Kullarına yeten; onları hesaba çeken demektir. Allah Teâlâ, herkesin hayatı boyunca yapıp ettiklerinin bütün ayrıntılarıyla hesabını iyi bilendir. Bütün kullarını yaptıklarından dolayı veya yapmaları gerekenleri yapmadıklarından dolayı çok ayrıntılı bir şekilde hesaba çekecek ve herkesin hak ettiğini tam olarak verecektir."));
        divineNames.add(new Note(42, "الجليل", "El-Celîl", "Azamet sahibi olan, ululuk sahibi olan.", "El-Celîl: Azamet ve ululuk sahibi demektir. Allah Teâlâ, bütün sınırlama ve benzerlikleri aşan bir yüceliğe sahiptir. Değer ve mertebece en yüce olandır. Mü’minleri yücelten, amellerini kabul edip mükâfâtlarını artırandır. O, zât, sıfat ve fiilleri itibariyle en büyüktür. O’nun büyüklüğü hacim itibariyle değildir; şân, şeref ve yücelik itibariyledir."));
        divineNames.add(new Note(43, "الكريم", "El-Kerîm", "Çok ikram edici. Keremi ve mağfireti bol olan.", "El-Kerîm: İhsânı, in’âmı, lütfu, keremi bol olan, sonsuz cömert demektir. Allah Teâlâ, her türlü faziletin sahibidir. Hiç bir karşılık beklemeden verendir. Yardımı ve ikrâmı sonsuz ve sınırsızdır. Muktedirken, affedendir. Va’dini yerine getirendir. Kendisine sığınanı yüz üstü bırakmayandır. Az da olsa işlenen iyi ameli kabul eden, karşılığını fazlasıyla verendir. Bu isimden nasip alan kul, cimriliğin her çeşidinden kurtulur. Allah’ın kendisine verdiği nimetleri diğer kullarıyla paylaşmasını bilir. Şahsiyetini zedeleyecek her türlü rezillikten kurtulur."));
        divineNames.add(new Note(44, "الرقيب", "Er-Rakîb", "Bütün varlıklar üzerine gözcü olan.", "Er-Rakîb: Her şeyi gözetleyip denetleyen; kontrol eden demektir. Allah Teâlâ, yaratıklarından bir an bile gâfil değildir. Kim ne yaparsa onu görür ve bilir. Hiçbir şey Allah’tan gizli kalmaz. Bütün varlıklar üzerinde gözcüdür, gözetleyicidir. Bütün işler O’nun denetimi ve gözetimi altında meydana gelmektedir. O, bütün olan bitenlere şahittir. Herkese yaptığının karşılığını verir."));
        divineNames.add(new Note(45, "المجيب", "El-Mücîb", "Dua edenlerin dualarını kabul eden, isteklerini veren.", "El-Mücîb: Kendine yalvaranların isteklerini veren; kullarının dileklerine ve dualarına karşılık veren demektir. Allah Teâlâ, kullarına, onlardan daha yakındır. Kendine yalvaranları işitir, bilir ve onların isteklerini verir. İnsanın duâya şiddetle ihtiyacı vardır. Duâ, bir bakıma ibâdettir. Duâdan mahrum kalmamak lazımdır."));
        divineNames.add(new Note(46, "الواسع", "El-Vâsî", "Lütfu bol olan.", "El-Vâsî: İlmi ve merhameti her şeyi kuşatan demektir. Allah Teâlâ, kullarına bolca ihsân eden, rızıklarını genişletendir. Allah ilim, lütuf ve ihsânı ile her şeyi kuşatmıştır. Nimetlerinin bir kısmı fayda sağlayan türden, diğer bir kısmı da zararları gideren türdendir."));
        divineNames.add(new Note(47, "الحكيم", "El-Hakîm", "Emirleri, kelamı ve bütün işleri hikmetli olan.", "El-Hakîm: Hikmet sahibi demektir. Allah Teâlâ, yaptığı her şeyi yerli yerince, eksiksiz ve tam yapar. En üstün bir ilim sahibidir ve yaptığı her şey mutlaka bir hikmete mebnîdir; hikmetsiz asla iş yapmaz. Bütün emirleri insanların yararına olduğu gibi bütün yasakları da insanların zararınadır."));
        divineNames.add(new Note(48, "الودود", "El-Vedûd", "İyi kullarını seven, sevilmeye ve dostluğa hakkıyla layık olan.", "El-Vedûd: Çok seven ve çok sevilen; sevilmeye lâyık olan demektir. Allah Teâlâ, sâlih kullarını sever, sâlih kulları da Allah’ı sever. Sâlih kullarından râzıdır. Allah yaratılmış bütün varlıkların hayrını ister. Bu nedenle onlara ihsân ve ikrâmlarda bulunur. Sevilmeye en çok lâyık olan da O’dur. Her mü’minin hedefi Allah dostluğunu kazanabilmek olmalıdır. Bunun için her türlü fedakârlığa katlanmalıdır. Bu isimden nasip alan kul, hem Allah adına herkesi, her şeyi sever; hem de herkes tarafından sevilir."));
        divineNames.add(new Note(49, "المجيد", "El-Mecîd", "Şanı çok büyük ve çok yüksek olan.", "El-Mecîd: Şânı büyük, yüksek; lütuf ve ikrâmı bol demektir. Allah Teâlâ, her türlü eksikliklerden yücedir. Şânı büyüktür. Lütuf ve keremi çoktur. Her türlü övgüye lâyıktır. Affı, ihsânı, rahmeti ve yardımı sonsuzdur. Nimetleri saymakla bitmez."));
        divineNames.add(new Note(50, "الباعث", "El-Bâis", "Ölüleri diriltip kabirlerinden çıkaran.", "El-Bâis: Ölüleri dirilten, Peygamber gönderen demektir. Allah Teâlâ, öldükten sonra diriltendir. İnsanlar ölüp toprak olduktan sonra onları diriltecek, kabirlerinden çıkaracak, mahşerde toplayacak, çok ayrıntılı bir şekilde hesaba çekecektir. Allah Teâlâ, aynı zamanda insanlara doğru yolu göstermek üzere Peygamberler gönderendir. Peygamberlere uyanlar kurtulacak, uymayanlar azâbı hak edeceklerdir."));
        divineNames.add(new Note(51, "الشهيد", "Eş-Şehîd", "Her zaman ve her yerde hazır ve nazır olan.", "Eş-Şehîd: Her zaman, her yerde hazır olan; her şeye şâhit olan; kendisine hiçbir şey gizli olmayan demektir. Allah Teâlâ, her şeyi bilendir. İlminden hiç bir şey gizli olmayandır. Allah, açıkta olanları da bilir, gizli olanları da bilir. O, her şeye şâhittir. Âhirette herkese halini bildirecektir."));
        divineNames.add(new Note(52, "الحقّ", "El-Hakk", "Vacib'ul vücut olan, varlığı hiç değişmeden duran.", "El-Hakk: Varlığı gerçek olan, varlığı hiç değişmeden duran; varlığı ve ilâhlığı kesin olan, hükmünün gereğini yerine getiren demektir. Allah Teâlâ, varlığı ve ilâhlığı kesin olan, inkârı mümkün olmayandır. O’nun zâtı yokluğu kabul etmediği gibi bir değişikliği de kabul etmez. Hükmünün gereğini yerine getirendir. Ezelî ve ebedî olandır. Değişmeksizin varlığı devam edendir. Varlığı fiilen gerçek olandır yani sadece zihinde değil, zihnin dışında da var olandır."));
        divineNames.add(new Note(53, "الوكيل", "El-Vekîl", "İşlerini kendisine bırakanların işini düzelten ve her şeyin iyisini temin eden.", "El-Vekîl: İşlerini kendisine bırakanların işlerini en mükemmel bir şekilde yapan; kendisine güvenilip dayanılan demektir. Allah Teâlâ, her bakımdan insanın güvenip dayanacağı varlıktır. En güzel vekildir, en büyük vekildir. Yarattığı bütün varlıkların işlerini idare edendir. Allah Teâlâ, elinden geleni yaptıktan sonra işini Allah’a havale edeni, mükâfâtlandırır."));
        divineNames.add(new Note(54, "القويّ", "El-Kaviyy", "Pek kuvvetli. Pek güçlü olan.", "El-Kaviyy: Pek güçlü; gücü her şeye yeten demektir. Allah Teâlâ, tam bir kudret sahibidir. Gücü, kuvveti sonsuzdur; bitmez, tükenmez. Bir sınıra sığmaz, ölçüye gelmez. Nicelik ve nitelik bakımından üstün kudrete sahiptir. Gücünün yetmeyeceği bir şey düşünülemez. O, her şeyi etkiler, ama hiç bir şey O’nu etkileyemez."));
        divineNames.add(new Note(55, "المتين", "El-Metîn", "Çok sağlam olan.", "El-Metîn: Sonsuz kudrete sahip; son derece güçlü, kuvvetli; dayanıklı, sağlam demektir. Allah Teâlâ, sonsuz bir güce sahiptir. Fiillerinden dolayı zatına her hangi bir zorluk ve yorgunluk ilişmez. Kuvveti azalıp gevşemez. Hiçbir şey O’nu âciz bırakamaz. Hiç kimsenin yardımına da muhtaç değildir. Allah’ın “Kaviyy” ismi, kudretinin kemâlini ifâde eder. Bütün nesne ve olayları etkileyendir. “Metîn” ismi, kuvvetinin şiddetini bildirir. Dıştan gelebilecek hiç bir etkiyi kabul etmeyendir."));
        divineNames.add(new Note(56, "الولي", "El-Veliyy", "İyi kullarına, gerçek mü’minlere dost olan.", "El-Veliyy: Dost ve yardımcı demektir. Allah Teâlâ, sevdiği kullarının dostudur. Onlara yardım eder; sıkıntılarını, darlıklarını giderir; ferahlık verir. Dünya ve âhiret işlerinde başarıya ulaştırır. Mü’minlerin yardımcısı ve koruyucusudur. Allah’tan başka gerçek dost ve yardımcı yoktur."));
        divineNames.add(new Note(57, "الحميد", "El-Hamîd", "Her türlü hamd ve övgüye layık olan.", "El-Hamîd: Övülmeye lâyık olan demektir. Allah Teâlâ, bütün isimleri, sıfatları ve fiilleriyle övülmeye tek lâyık olan zâttır. Bütün varlığın diliyle övülen ve şükredilendir. Allah Teâlâ, bizâtihî övülmeye lâyık olandır. Aynı zamanda insanların işledikleri iyi fiiller sebebiyle onları över ve mükâfâtlandırır."));
        divineNames.add(new Note(58, "المحسي", "El-Muhsî", "İstisnasız her şeyin tek tek sayısını bilen.", "El-Muhsî: Sonsuz ilmiyle her şeyin sayısını bilen, her yapılanı bir bir sayan demektir. Allah Teâlâ, sonsuz ilmi ile her şeyi kuşatmıştır. Her şeyi tek tek ve bütün ayrıntılarıyla bilendir. O’nun ilminden hiç bir şey hariç kalamaz. Bütün amellerin sayısını bilir, kıyâmet günü bunların hepsinin karşılığını verir. Hiç birini unutmaz ve atlamaz."));
        divineNames.add(new Note(59, "المبدىء", "El-Mübdi", "Bütün mahlukatı maddesiz ve örneksiz olarak ilk baştan yaratan.", "El-Mübdi: Yaratıkları maddesiz ve örneksiz olarak ilk baştan yaratan demektir. Allah Teâlâ, kâinâtı yaratırken daha önce bir benzeri ve örneği olmaksızın yaratmıştır. İşte esas yaratma denilen, ilk maddesi, örneği olmaksızın yaratmadır. Bu, yoktan var etmedir ve Allah’a mahsustur."));
        divineNames.add(new Note(60, "المعيد", "El-Muid", "Yaratılmışları yok ettikten sonra tekrar yaratan.", "El-Muid: Yaratılmışları öldürdükten, yok ettikten sonra tekrar yaratan; öldükten sonra dirilten demektir. Allah Teâlâ, ilk defa yarattığı bütün insanları öldürecek, sonra tekrar diriltecek ve dünya hayatlarındaki inanç ve amellerinden hesaba çekecektir. Hayat, sadece dünya hayatından ibaret değildir. Tekrar bir hayat vardır ki gerçek ve devamlı hayat budur. İnsanlar buna göre hareket etmelidir."));
        divineNames.add(new Note(61, "المحيي", "El-Muhyî", "İhya eden, dirilten, can bağışlayan, sağlık veren.", "El-Muhyî: Can veren, yaşatan demektir. Allah Teâlâ, can bağışlayan, sağlık verendir. Ölüleri diriltendir. Ölü beldeleri gökten indirdiği su ile canlandıran, yeryüzünü bitkilerle donatandır. İlk olarak yaratan, can veren Allah, öldükten sonra tekrar hayat vermeye kâdirdir. Ölü kalpleri ilâhî hidâyet ve marifetle canlandırandır."));
        divineNames.add(new Note(62, "المميت", "El-Mümît", "Ölümü yaratan, öldüren.", "El-Mümît: Öldüren, canlının hayatına son veren demektir. Allah Teâlâ, canlılara hayat verdiği gibi, ezelî ilmindeki takdire göre vakti gelince bu hayatlara son verendir. Fânî hayat, doğumla başlar, ölümle biter. Hayat dediğimiz ruhla cesedin birleşmesidir. Ölüm ise ruhun cesedden ayrılmasıdır. Ruh, ölmez. Başka bir hayatla devam eder. Kul için, ölüm sonrası başlayacak yeni ve devamlı hayata iyi hazırlık yapmak mühimdir."));
        divineNames.add(new Note(63, "الحيّ", "El-Hayy", "Diri, tam ve mükemmel manasıyla hayat sahibi.", "El-Hayy: Diri, canlı olan; ölmek şânından olmayan demektir. Allah Teâlâ, bütün hayatların kaynağıdır. Hep diridir. Allah’ın hayy (diri) oluşu, yaratılmış varlıklarda olduğu gibi organik bir canlılık değildir. Hiç bir şeyden gâfil olmayan, hata yapmayan, kâinâtta kendisinden hiç bir şey gizli olmayan demektir."));
        divineNames.add(new Note(64, "القيّوم", "El-Kayyûm", "Gökleri, yeri ve her şeyi tutan.", "El-Kayyûm: Olup kimseye muhtaç değildir. Ezelî ve ebedîdir. Her şeyin varlık kazanması ve varlığını devam ettirmesi ancak Allah’ın yaratması, maddî mânevî ihtiyaçlarını gidermesi ve korumasıyla mümkündür. Yeri, gökleri ayakta tutan O’dur."));
        divineNames.add(new Note(65, "الواجد", "El-Vâcid", "İstediğini, istediği vakit bulan.", "El-Vâcid: İstediğini istediği zaman bulan; hiç bir şeye muhtaç olmayan demektir. Allah Teâlâ, dilediği şeye sahip olur. Bu hususta bir engelle karşılaşmaz. Bir şeyi ele geçirmek istediğinde zaman kollamaya, tedbir almaya, tuzak kurmaya ihtiyacı yoktur. İstediği, istediği zaman O’nun huzurundadır. Bütün yaratıklar O’nun emri ve tasarrufu altındadır."));
        divineNames.add(new Note(66, "الماجد", "El-Mâcid", "Kadri büyük, keremi bol olan.", "El-Mâcid: Şânı ve kadri büyük; kerem ve cömertliği bol demektir. Allah Teâlâ, yardımı, ihsânı bol olandır. O’nun kullarına olan kerem ve cömertliği ifâdeye sığmaz, ölçüye gelmez. Bir taraftan kullarını iyi işler yapmaya muvaffak kılar; öbür taraftan onları güzel sıfatlara sahip olduklarından över."));
        divineNames.add(new Note(67, "الواحد", "El-Vâhid", "Tek olan.", "El-Vâhid: Bir olan, tek olan; zâtında, sıfatlarında, isimlerinde ve fiillerinde asla ortağı, dengi ve benzeri bulunmayan demektir. Allah Teâlâ, tektir, bölünüp parçalara ayrılmaz. Benzeri yoktur. Allah’ın bir olması sayı bakımından değildir, büyüklük ve yücelik açısındandır. O, bölünmesi ve artması mümkün olmayan tek bir varlıktır."));
        divineNames.add(new Note(68, "الصمد", "Es-Samed", "Sığınacak tek dayanak olan.", "Es-Samed: Her şeyin kendisine muhtaç olduğu, kendisinin hiç bir şeye muhtaç olmadığı; ihtiyaçların giderilmesi ve ızdırapların dindirilmesi için başvurulacak tek merci demektir. Allah Teâlâ, yaratıkların her türlü ihtiyaçlarını gidermek için başvurdukları tek başvuru kaynağıdır. Her türlü yaratığın her türlü ihtiyacını en mükemmel bir şekilde karşılar ve giderir. Kendisi ise hiç bir şeye muhtaç değildir."));
        divineNames.add(new Note(69, "القادر", "El-Kâdir", "Her şeye gücü yeten, her istediğini yapmaya kâdir olan.", "El-Kâdir: Her şeye gücü yeten; kudret sahibi demektir. Allah Teâlâ, istediğini, istediği gibi yapmaya gücü yetendir. Her şeyi takdir eden, planlı ve ölçülü yapandır. Hiçbir şey O’nu âciz bırakamaz. Âlem, mutlak irâde ve kudrete sahip olan Allah tarafından yaratılmıştır."));
        divineNames.add(new Note(70, "المقتدر", "El-Muktedir", "Kuvvet ve kudret sahipleri üzerinde dilediği gibi tasarruf eden.", "El-Muktedir: Tam bir kudret sahibi; her şeye gücü yeten demektir. Allah Teâlâ, kuvvet ve kudret sahipleri üzerinde istediği gibi tasarruf edendir. O’nun “Kâdir” oluşu, istediğini, istediği anda ve istediği şekilde yaratma gücüne sahip olması demektir. “Muktedir” olması ise, bilfiil gücünü yarattıklarında göstermesidir."));
        divineNames.add(new Note(71, "المقدّم", "El-Mukaddim", "İstediğini ileri geçirip, öne alan.", "El-Mukaddim: İstediğini öne alan, ileri geçiren demektir. Allah Teâlâ, dilediği şeyi veya kimseyi öne alan, önde bulundurandır. Allah’ın daveti geneldir. Fakat hidâyet ettikleri davete uyar, ileri gider. Hidâyet etmedikleri geri kalır. Allah’ın emir ve yasakları bütün kullar içindir. Fakat Allah’ın muvaffak ettikleri bunlara uyar, yükselir; muvaffak etmedikleri geride kalır. O hâlde hem akıl ve irâdemizi Allah’a îmân ve itâat yönünde kullanmalı, hem de Allah’tan hidâyet istemelidir. “Mukaddim” ismi, “Muahhir” ismiyle beraber değerlendirilmelidir."));
        divineNames.add(new Note(72, "المؤخّر", "El-Muahhir", "İstediğini geri koyan, arkaya bırakan.", "El-Muahhir: İstediğini geri koyan, arkaya bırakan demektir. Allah Teâlâ, hikmeti gereği geri bırakılması gerekenleri geri bırakır. “Mukaddim” ismi ile ilgili açıklamalarımız “Muahhir” ismi ile de ilgilidir. Esasen bu iki isim beraber değerlendirilmelidir. Bazan Allah Teâlâ, kulların istediklerini bir hikmeti gereği geri bırakır. İmtihan dünyasında olduğumuzu unutmamamız gerekir."));
        divineNames.add(new Note(73, "الأوّل", "El-Evvel", "Başlangıcı olmayan, ilk olan.", "El-Evvel: İlk; varlığının başlangıcı olmayan demektir. Allah Teâlâ, bütün varlıklardan öncedir. Varlığının bir evveli, başlangıcı yoktur. O, kadîmdir, ezelîdir. Varlığı kendi zâtıyladır. Bütün varlıklar varlığını O’ndan almaktadır. Yaratmayı başlatan O’dur. “Evvel” ismini “Âhir” ismiyle beraber değerlendirmelidir."));
        divineNames.add(new Note(74, "الآخر", "El-Âhir", "Bitişi olmayan, son olan.", "El-Âhir: Varlığının sonu olmayan demektir. Allah Teâlâ, varlığı devamlı olandır. Varlığının başlangıcı olmadığı gibi sonu da yoktur. Allah, eşyanın evveli olması bakımından “Evvel”dir. Eşyanın sonu Allah’tan olması bakımından da “Âhir”dir. “Âhir” ismini, “Evvel” ismiyle beraber değerlendirmelidir."));
        divineNames.add(new Note(75, "الظاهر", "Ez-Zâhir", "Açıkca bilinen, âşikâr olan.", "Ez-Zâhir: Varlığı apaçık demektir. Allah Teâlâ, varlığını ve birliğini belgeleyen birçok delil bulunması açısından aşikârdır. Her şeyin üstünde olan, her şeyden yüce olandır. Allah’ın varlığı o kadar açıktır ki insanın gördüğü her şey, ibret nazarıyla baktığı takdirde onu, Allah’a götürür. “Zâhir” ismi, “Bâtın” ismiyle beraber değerlendirilmelidir."));
        divineNames.add(new Note(76, "الباطن", "El-Bâtın", "Gizli olan.", "El-Bâtın: Zâtının görülmesi ve mâhiyetinin bilinmesi açısından gizli demektir. Allah Teâlâ, gizlidir. Çünkü O, gözle görülemez, künhüyle bilinemez. İnsan, her şeyiyle sınırlıdır. Allah ise, sınırsızdır. Sınırlı olan sınırsız olanı idrâk ve ihâta edemez. “Bâtın” ismi, “Zâhir” ismiyle beraber değerlendirilmelidir."));
        divineNames.add(new Note(77, "الوالي", "El-Vâlî", "Her şeyi tek başına idare eden.", "El-Vâlî: Kâinâtın tek hâkimi, yöneticisi demektir. Allah Teâlâ, bu büyük evreni ve her an meydana gelen bütün olayları tek başına yönetendir. Yaratıkların işlerini yerine koyandır. Bütün varlıkların tek hükümdârı olup onlar üzerinde istediği şekilde tasarrufta bulunandır. Dirilten ve öldüren O’dur. Hiç bir şey O’nun tasarrufunun dışında kalmaz."));
        divineNames.add(new Note(78, "المتعالِ", "El-Müteâlî", "Aklın mümkün gördüğü her şeyden, her hâl ve tavırdan münezzeh olan.", "El-Müteâlî: İzzet, şeref ve hükümranlık bakımından en yüce demektir. Allah Teâlâ, yaratılmışlar hakkında aklın mümkün gördüğü her şeyden, her hal ve tavırdan yücedir. Zât, sıfat ve fiilleri açısından yaratılmışlara benzemekten, denk ve ortağı bulunmaktan yücedir."));
        divineNames.add(new Note(79, "البَرّ", "El-Berr", "Kullarına iyilik ve ihsanı, nimetleri bol olan.", "El-Berr: İyilik ve bahşişi çok olan; va’dini yerine getiren demektir. Allah Teâlâ, kulları hakkında kolaylık isteyendir. Yarattıklarına karşı rahmet ve mağfireti; lütuf ve ihsânı bol olandır. Kullarının hep iyiliğini ister, kötülüklerini ve zorluk çekmelerini istemez. Yapılan kötülüklerin çoğunu bağışlar, örtbas eder."));
        divineNames.add(new Note(80, "التوّاب", "Et-Tevvâb", "Tövbeleri kabul eden.", "Et-Tevvâb: Tövbe eden kullarının tövbelerini kabul eden ve tövbede muvaffak kılan demektir. Allah Teâlâ, kullarını tövbeye sevkeden ve tövbelerini kabul edendir. Kendisine yönelen kullarının günahlarını affedendir. Tövbeleri kabul edip günahları bağışlayandır. Kul, işlediği günahlardan pişman olur, tövbeye yönelirse Allah onu tövbesinde başarılı kılar ve tövbesini kabul eder."));
        divineNames.add(new Note(81, "المنتقم", "El-Müntakim", "Suçluları adaletiyle cezalandırıp intikam alan.", "El-Müntakim: Suçlulara, adâleti ile hak ettikleri cezayı veren demektir. Allah Teâlâ, suçluları hemen cezalandırmaz. Onları çeşitli yollarla uyarır. Yanlış davranışından dönmesi için kendisine fırsat ve yeterli zaman verir. Tövbe etmeyenleri cezalandırır. Fakat bu cezalandırma kendisi için değildir; zulüm ve gadre uğrayanlar içindir. Allah, dostlarından değil, düşmanlarından intikam alır."));
        divineNames.add(new Note(82, "العفو", "El-Afüvv", "Affı ve rahmeti çok olan, bağışlayan.", "El-Afüvv: Hiç bir sorumluluk kalmayacak şekilde günahları affeden demektir. Allah Teâlâ, günahları kökünden kazıyıp tamamen yok eder. Kirâmen kâtibin meleklerinin kayıtlarını siler. Hatırlayıp mahçup olmasınlar diye kullarına işledikleri günahları da unutturur. Bu isimden nasip alan kul, bir taraftan devamlı Allah’tan af diler, diğer taraftan ümitsizliğe kapılmaz. Kullara karşı da çok affedici olur."));
        divineNames.add(new Note(83, "الرؤوف", "Er-Raûf", "Pek acıyan, lütuf ve merhametle pek esirgeyen.", "Er-Raûf: Çok şefkatli ve merhametli demektir. Allah Teâlâ, kullarına karşı ileri derecede merhamet ve şefkat sahibidir. Kullarının sıkıntılarını ortadan kaldırır. Allah kullarına akıl ve iyiyi kötüyü ayırt etme yeteneği vermiştir. Kullarını, işledikleri suçlardan dolayı hemen cezalandırmaz. Onlara hatalarından dönmesi için fırsat tanır. İnanan kullarının kusurlarını bağışlar, iyi amellerine fazlasıyla mükâfât verir."));
        // Entries 84 and 85 carry multi-word names in both the Arabic and the Latin field.
        divineNames.add(new Note(84, "مالك الملك", "Mâlikü’l-Mülk", "Mülkün ebedi sahibi olan.", "Mâlikü’l-Mülk: Mülkün gerçek sâhibi; bütün varlık âleminin tek hâkimi demektir. Allah Teâlâ, bütün kâinatın tek sâhibi ve mâlikidir. Mülkünde istediği gibi tasarruf eder. Dilediğine mülk verir, dilediğine vermez. Dilediğine az verir, dilediğine çok verir. Mutlak hükümranlık O’na aittir. Bu isimden nasip alan kulda mal ve mülkün emânet olduğu şuuru yerleşir. Mal ve mülkü nasıl kullanacağını bilir; israf ve cimrilikten uzak durur. Nimet verene şükrünü tam yapar."));
        divineNames.add(new Note(85, "ذو الجلال والإكرام", "Zü’l- Celal-i ve’l-İkram", "Her türlü büyüklüğün, her türlü keremin sahibi olan.", "Zü’l- Celal-i ve’l-İkram: Ululuk ve ikrâm sahibi demektir. Allah Teâlâ, yaratıkları tarafından yüceltilmeye ve övülmeye lâyık olandır. Kullarından dilediklerine, kendisine samimiyetle kulluk vazifelerini yapmayı sağlayan, mânevî derecelerini yükselten, dünyada ve âhirette onlara bol lütuflarda bulunandır. Ne kadar büyüklük, ululuk, yücelik varsa, hepsi Allah’a mahsustur."));
        divineNames.add(new Note(86, "المقسط", "El-Muksıt", "Bütün işleri birbirine uygun ve denk yapan.", "El-Muksıt: Adâlet sahibi; bütün işlerini denk, birbirine uygun ve yerli yerinde yapan demektir. Allah Teâlâ, adâletle hükmedendir. En üstün adâlet ve merhamet sahibidir. Mazlumların haklarını zâlimlerden alandır. Dünyada dost düşman ayırımı yapmadan bütün kullarına rızık verir. Âhirette, dostları, yaptıklarının karşılığını fazlasıyla alacak, düşmanları ise sadece yaptıklarının karşılığı bir cezaya çarptırılacaklardır."));
        divineNames.add(new Note(87, "الجامع", "El-Câmî", "İstediğini istediği zaman istediği yerde toplayan.", "El-Câmî: İstediğini istediği zaman istediği yerde toplayan demektir. Allah Teâlâ, birbirine benzeyen şeyleri ve benzemeyen zıt şeyleri bir araya getirip toplayandır. Kıyâmet günü hesaba çekmek için yaratıkları toplayandır. Bütün iyilikleri, güzellikleri ve övgüleri zâtında toplayandır. Tabiatları zıt birçok unsuru bir araya getirendir. İnsanları birbirlerine sevdirip kalpleri ısındırandır."));
        divineNames.add(new Note(88, "الغني", "El-Ganîyy", "Çok zengin olan.", "El-Ganîyy: Çok zengin olan; hiç bir şeye muhtaç olmayan demektir. Allah Teâlâ, her şey kendisine muhtaç olan; kendisi hiç bir şeye muhtaç olmayandır. Zât ve sıfatlarında her türlü ihtiyaçtan uzak olandır. Çok zengindir, hiçbir şeye ihtiyacı yoktur. Ama bütün varlıklar her konuda O’na muhtaçtır."));
        divineNames.add(new Note(89, "المغني", "El-Muğnî", "İstediğini zengin eden.", "El-Muğnî: İstediğini zengin eden demektir. Allah Teâlâ, dilediği kulun her türlü ihtiyacını karşılayandır. Fakir kullarını lütuf ve ihsânıyla zenginleştirir. Kanâat duygusu lütfedip gönül zenginliğine eriştirir. Kulun hal ve davranışlarını rızası yönüne yönlendirerek mânevî bakımdan zenginleştirir."));
        divineNames.add(new Note(90, "المانع", "El-Mânî", "Bazı şeylerin meydana gelmesine müsaade etmeyen, engelleyen.", "El-Mânî:; Dilemediği şeylerin gerçekleşmesine izin vermeyen; kötü şeylere engel olan demektir. Allah Teâlâ, bazı isteklerin gerçekleşmesine müsaade etmez. Bütün isteklerimiz, Allah’ın dilemesi ve takdiriyle gerçekleşir. O’nun dilemediği bir şey olmaz. Dilediği şey de olur. Allah Teâlâ, sevdiği kullarının bazı kötü isteklerine engel olmak suretiyle onları zarardan korur."));
        divineNames.add(new Note(91, "الضار", "Ed-Dâr", "Elem ve zarar verecek şeyleri yaratan, hüsrana ugratan.", "Ed-Dâr: Zarar veren; elem ve zarar verici şeyleri yaratan demektir. Allah Teâlâ, bir kuluna her hangi bir zarar vermeyi dilerse, hiç kimse ona fayda veremez. Fayda vermek istediği kimseye de kimse zarar veremez. “Dârr” ismi, “Nâfi’” ismiyle beraber değerlendirilmelidir."));
        divineNames.add(new Note(92, "النافع", "En-Nâfi", "Hayır ve menfaat verecek şeyleri yaratan.", "En-Nâfi: Fayda veren; dilediği kuluna hayırlı ve faydalı olanı veren demektir. Allah Teâlâ, zararlı gibi görünen her şeyi sezilmez yollarla faydalı hale getirendir. Çaresizlerin imdadına yetişendir. Kulunu hayra ve iyiliğe yöneltendir. “Nâfi” ismi, “Dârr” ismiyle beraber değerlendirilmelidir."));
        divineNames.add(new Note(93, "النور", "En-Nûr", "Alemleri nurlandıran.", "En-Nûr: Nurlandıran, ışık veren, nur kaynağı; âlemleri nurlandıran; istediği simalara, zihinlere ve gönüllere nur yağdıran demektir. Allah Teâlâ, varlığı apaçık olandır. Nuru yaratan, onunla gökleri ve yeri aydınlatandır. Kulunun kalbini, gönlünü îmân nuruyla aydınlatarak hidâyete ermesini ve doğruyu bulmasını sağlayandır."));
        divineNames.add(new Note(94, "الهادي", "El-Hâdî", "Hidayete ve doğru yola erdiren.", "El-Hâdî: Hidâyeti yaratan; istediği kulunu muradına erdiren, hayırlı yollara muvaffak kılan demektir. Allah Teâlâ, inanacak kalplerde hidâyeti yaratandır. Ebedî mutluluğu sağlayacak doğru yolu gösteren ve doğru yola ulaştırandır. Yolunu şaşırmışlara rehberlik edendir."));
        divineNames.add(new Note(95, "البديع", "El-Bedî", "Örneksiz, misilsiz, hayret verici nice âlemler icad eden.", "El-Bedî: Varlıkları, eşi, benzeri ve örneği olmaksızın, sanatkârane bir şekilde yaratan demektir. Allah Teâlâ, her şeyi, bir numûnesi, benzeri olmaksızın yaratandır. Bu yaratma da eşsiz ve benzersiz bir yaratmadır. Yani akıllara durgunluk verecek derecede kusursuz ve mükemmel yaratmadır. Allah, zâtında, sıfatlarında ve fiillerinde benzeri görülmeyendir."));
        divineNames.add(new Note(96, "الباقي", "El-Bâki", "Varlığının sonu bulunmayan, ebedi olan.", "El-Bâki: Ebedî olan; varlığının sonu olmayan demektir. Allah Teâlâ, varlığı devamlı olandır. Varlığının bir başlangıcı olmadığı gibi bir sonu da yoktur. Zâtı da, sıfatları da, fiilleri de bâkîdir, ebedîdir, devamlıdır. Mü’min de her hangi bir işi Allah rızası için yapmışsa, o fiil de ebedîlik kazanır. Yani kul, öbür âlemde mükâfâtını alır."));
        divineNames.add(new Note(97, "الوارث", "El-Vâris", "Servetlerin gerçek sahibi olan.", "El-Vâris: Varlığının sonu olmayan demektir. Allah Teâlâ, yaratılmış bütün varlıkları yok ettikten sonra bâkî kalan, mülkün gerçek sahibidir. Mülkü dilediğinden alır, dilediğine verir. Dünyada bulunan herkes ve evrende bulunan her şey fânîdir, geçicidir. İnsanlar ölümlü oldukları için sahip oldukları mal, mülk, servet de geçicidir."));
        divineNames.add(new Note(98, "الرشيد", "Er-Reşid", "Bütün işleri ezeli takdirine uygun bir nizam ve hikmet üzere sonuna ulaştıran.", "Er-Reşid: İrşad eden; doğru yolu gösteren demektir. Allah Teâlâ, bütün işleri isabetli olan ve hedefine ulaşandır. Her şeyi ezelî takdirine göre yürüten, bir nizam ve hikmet üzere sonuna ulaştırandır. Lüzumsuz, faydasız, boş iş yapmayandır. Fiilleri dâimâ yerinde olandır. Devamlı olarak hakka isabet edendir. Hiç kimsenin yol göstermesine muhtaç olmayandır."));
        divineNames.add(new Note(99, "الصبور", "Es-Sabûr", "Çok sabırlı olan.", "Es-Sabûr: Çok sabırlı demektir. Allah Teâlâ, günahkârları cezalandırma konusunda acele etmeyip lütfuyla bağışlayan ve erteleyendir. Günahkârlara mühlet tanır. Tövbe kapısını ölünceye kadar açık tutar. Kullarının af ve bağışlama dilemeleri için onlara fırsatlar tanır. Bu isimden nasip alan kul, ibâdetleri yapmada, haramlardan kaçınmada ve her türlü felâket karşısında sabırlı olur."));
        // The list has 99 entries, and index i holds the entry numbered i+1.
        return divineNames;
    }

    /**
     * Finds selectedItem in the arabic_numbers string array and returns its one-based position as
     * text, so a match on the third entry returns "3". An empty selection, or one not in the
     * array, returns "0". If the array holds duplicates, the first match wins.
     */
    public static String arabicNumberToIndex(Context context, String selectedItem) {
        if (!selectedItem.isEmpty()) {
            String[] arabicNumbers = context.getResources().getStringArray(R.array.arabic_numbers);
            for (int i = 0; i < arabicNumbers.length; i++) {
                if (arabicNumbers[i].equals(selectedItem)) {
                    return String.valueOf(i + 1);
                }
            }
        }
        return "0";
    }

    /**
     * Marks every case-insensitive occurrence of query in text with a background span and can
     * report the count in a snackbar. Only queries of three or more characters are searched;
     * shorter ones return the text unmarked and show no message. Matching runs on lower-cased
     * copies, and each hit is then mapped back to the original text, because lower-casing can
     * change the length.
     */
    public static Spannable highlightMatches(View v, String text, String query, boolean showMessage) {
        String sourceString = text.toLowerCase();
        String matchString = query.toLowerCase();
        Spannable textToSpan = new SpannableString(text);
        int index;
        int inc = 0;
        // The length test already excludes the empty string; both checks must pass.
        if (!matchString.isEmpty() && matchString.length() > 2) {
            // The next search starts one past the previous hit, so overlapping hits count: "aaa"
            // in "aaaa" gives hits at 0 and 1, and two spans.
            for (index = sourceString.indexOf(matchString); index >= 0; index = sourceString.indexOf(matchString, index + 1)) {
                int end = matchString.length() + index;
                int start;
                // Fast path: when lower-casing left the offsets unchanged, the hit index is also
                // the start in the original text.
                if (end <= text.length() && text.substring(index, end).toLowerCase().equals(matchString)) {
                    start = index;
                } else {
                    // lower-casing may shift offsets, so walk back to where the original text matches
                    start = index;
                    // Example under a locale where İ lower-cases to two characters: in "İzmir
                    // bazar" the copy finds bazar at 7, but the original has it at 6. Start 7
                    // fails because its end, 12, is past length 11; start 6 matches, so 6 to 11 is
                    // marked.
                    int tempStart = start;
                    while (true) {
                        // When start passes below 0, it returns to 0, the last value tried, and
                        // end keeps the query length computed for that start.
                        if (start < 0) {
                            start = tempStart;
                            break;
                        }
                        end = matchString.length() + start;
                        if (end <= text.length() && text.substring(start, end).toLowerCase().equals(matchString)) {
                            break;
                        }
                        tempStart = start;
                        start--;
                    }
                }
                // Only ranges inside the original text get a span, and inc counts spans rather
                // than raw hits.
                if (end > -1 && end <= text.length()) {
                    // here you apply the effect
                    textToSpan.setSpan(new BackgroundColorSpan(ContextCompat.getColor(v.getContext(), R.color.selectedTextColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    inc = inc + 1;
                }
            }
        }
        // The message uses the same length rule as the search. The # in the result string is
        // replaced by the count, and zero hits switch to the separate no-result string.
        if (showMessage && !query.isEmpty() && query.length() > 2) {
            String finalMessage = v.getContext().getString(R.string.search_result_message);
            if (inc > 0) {
                finalMessage = finalMessage.replace("#", String.valueOf(inc));
            } else {
                finalMessage = v.getContext().getString(R.string.search_result_message_no_result);
            }
            SnackbarUtils.showSnackbar(v, R.string.ok, v, finalMessage, -1);
        }
        return textToSpan;
    }

    /**
     * GONE for an empty string and VISIBLE otherwise; a string of spaces counts as non-empty and
     * stays visible.
     */
    public static int emptyVisibility(String value) {
        if (value.isEmpty()) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }
}
