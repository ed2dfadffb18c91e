package app.model;

public class Reference
{
	public int id = 0;
	public String title = "";
	public String body = "";
}
