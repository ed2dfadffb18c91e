/*
 * Mirrors one prayer_regions row, with regName held as regionName and isDefault kept as an integer
 * flag.
 */
package app.model;

public class Setting 
{
	public int id = 0;
	public int countryId = 0;
	public int cityId = 0;
	public int regionId = 0;
	public String updateDate = "";
	
	public int sortIndex = 0;	
	public int isDefault = 0;
	
	public String regionName = "";	
}
