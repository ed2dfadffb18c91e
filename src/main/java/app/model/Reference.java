/*
 * Points at a topic and verse number within a surah; fields default to zero or empty.
 */
package app.model;

public class Reference
{
	public int surahId = 0;
	public String topic = "";
	public String verseNo = "";
}
