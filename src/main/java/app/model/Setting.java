package app.model;

public class Setting 
{
	public int id = 0;
	public int type = 0;
	public int count = 0;
	public int flags = 0;
	public String value = "";
	
	public int minutes = 0;	
	public int offset = 0;
	
	public String name = "";	
}
