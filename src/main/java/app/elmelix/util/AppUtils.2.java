package app.elmelix.util;

import android.view.View;
import android.widget.ImageView;
import app.model.AppState;
import app.model.PrayerRegion;
import com.melletra.ayetbul.R;
import java.util.ArrayList;
import java.util.Random;

public class AppUtils {

	/**
	 * Builds the list of featured places, picks one at random and shows it in the slider.
	 */
	public static void populate(View v) {

		ArrayList<PrayerRegion> prayerRegions = new ArrayList<>();

		prayerRegions.add(new PrayerRegion(1,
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



		prayerRegions.add(new PrayerRegion(2,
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

		prayerRegions.add(new PrayerRegion(3,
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

		prayerRegions.add(new PrayerRegion(4,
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

		prayerRegions.add(new PrayerRegion(5,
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


		Random random = new Random();
		AppState.currentRegion = prayerRegions.get(random.nextInt(prayerRegions.size()));

		ImageView ivSlider = v.findViewById(R.id.ivSlider);
		ivSlider.setImageResource(AppState.currentRegion.id);
		ivSlider.setOnClickListener(new SliderInfoClickListener(v));



    }


}
