/*
 * Plain mutable record with non-null defaults: empty strings, zero ints and downloaded false.
 */
package app.model;

public class Mufessir 
{
	public int id = 0;
	public String name = "";
	public String about = "";
	public String imageUrl = "";
	public String imagePath = "";
	public int order = 0;
	public int selected = 0;
	public boolean downloaded = false;
}
