/*
 * Groups the chosen verse with its meal or tefsir; all three start null.
 */
package app.model;

public class Selection  
{	
	public Verse verse = null;
	public Juz juz = null;
	public Surah surah = null;
}
