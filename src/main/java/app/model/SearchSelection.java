/*
 * Saved reference whose refType and refId are turned into the matching verse, meal or tefsir
 * through AppState.dao.
 */
package app.model;

public class SearchSelection 
{	
	public int id = 0;
	
	public String refType = "0", refId="0", groupName="", groupInfo="", date="";
	
	public Verse verse = null;
	public Juz juz = null;
	public Surah surah = null;
	
	/**
	 * Fills fields in place and returns this for chaining; an unknown refType leaves verse, juz
	 * and surah null. AppState.dao must be assigned before this is called.
	 */
	public SearchSelection resolve()
	{
		// refType "0": refId is a surah id, "1": a meal id, "2": a tefsir id
    	switch (refType)
    	{
	    	case "1":
	    		
	    		juz = AppState.dao.findMealById(refId);
	    		
			    verse = AppState.dao.findSureById(String.valueOf(juz.surahId));
			    
		    	break;
		    	
	    	case "2":
	    		
	    		surah = AppState.dao.findTefsir(refId);
	    		
		    	verse = AppState.dao.findSureById(String.valueOf(surah.surahId));
		    		
		    	break;
		    	
	    	case "0":
	    		
	    		verse = AppState.dao.findSureById(refId);
	    		
		    	break;
    	} 			
	    	
    	return this;
	}
}
