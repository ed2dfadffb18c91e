/*
 * One search history item with its text, date and an enabled flag.
 */
package app.model;

public class SearchEntry
{
	public int id = 0;
	public String text = "", date = "";
	public boolean enabled = true;
}
