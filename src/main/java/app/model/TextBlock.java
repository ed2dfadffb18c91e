package app.model;

public class TextBlock
{	
	public String label, value, hint, detail, extra, footer;

	public TextBlock()
	{
		label="";
		value="";
		hint="";
		detail="";
		extra="";
		footer="";
	}
	
	public TextBlock(String l, String v, String h, String d, String x, String f)
	{
		label = l;
		value = v;
		hint = h;		
		detail = d;		
		extra = x;
		footer =f;
	}
	
}
