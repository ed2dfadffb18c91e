/*
 * Holds a manufacturer and package name with up to four activity names. The no-argument
 * constructor sets every field to an empty string, so none is null.
 */
package app.model;

public class TextBlock
{	
	public String manufacturer, packageName, firstActivity, secondActivity, thirdActivity, fourthActivity;

	public TextBlock()
	{
		manufacturer="";
		packageName="";
		firstActivity="";
		secondActivity="";
		thirdActivity="";
		fourthActivity="";
	}
	
	public TextBlock(String m, String p, String first, String second, String third, String fourth)
	{
		manufacturer = m;
		packageName = p;
		firstActivity = first;		
		secondActivity = second;		
		thirdActivity = third;
		fourthActivity =fourth;
	}
	
}
