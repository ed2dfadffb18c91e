/*
 * Holds the fields of one sureler row plus a searchQuery.
 */
package app.model;

public class Verse
{
	public int id = 0;	
	public String surahName = "";
	public String surahAsciiName = "";
	public String surahInfo = "";
	public int verseCount = 0;	
	public int surahNo = 0;
	public int revelationOrder = 0;	
	public int juzNo = 0;
	public int pageNo = 0;	
	public String searchQuery = "";
	
	/**
	 * Builds a Turkish summary line. For example, 7 verses, order 1 and revealed 5th gives "7 ayet
	 * - 1.sıra - 5.inen".
	 */
	public String describe()
	{
		return verseCount + " ayet - " + surahNo + ".sıra - " + revelationOrder + ".inen";
	}
	
}
