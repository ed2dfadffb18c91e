/*
 * Value holder with an id and four text fields, all empty by default and set together by the
 * five-argument constructor.
 */
package app.model;

public class Note 
{
	public int id = 0;
	public String arabicName = "";
	public String name = "";
	public String meaning = "";
	public String description = "";
	
	public Note() {}
	
	public Note(int i, String a, String n, String m, String d)
	{
		id = i;
		arabicName = a;
		name = n;
		meaning = m;
		description = d;
	}

}
