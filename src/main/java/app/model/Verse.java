package app.model;

public class Verse
{
	public int id = 0;	
	public String surahName = "";
	public String surahArabicName = "";
	public String surahMeaning = "";
	public int verseNo = 0;	
	public int surahNo = 0;
	public int revelationPlace = 0;	
	public int juzNo = 0;
	public int pageNo = 0;	
	public String text = "";
	
	public String describe()
	{
		return verseNo + " ayet - " + surahNo + ".sıra - " + revelationPlace + ".inen";
	}
	
}
