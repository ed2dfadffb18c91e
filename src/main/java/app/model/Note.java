package app.model;

public class Note 
{
	public int id = 0;
	public String title = "";
	public String body = "";
	public String source = "";
	public String note = "";
	
	public Note() {}
	
	public Note(int i, String t, String b, String s, String n)
	{
		id = i;
		title = t;
		body = b;
		source = s;
		note = n;
	}

}
