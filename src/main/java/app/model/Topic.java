/*
 * Id and name pair, defaulting to zero and an empty string.
 */
package app.model;

public class Topic 
{
	public int id = 0;
	public String name = "";
	
}
