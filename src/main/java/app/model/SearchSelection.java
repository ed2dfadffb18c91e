package app.model;

public class SearchSelection 
{	
	public int position = 0;
	
	public String mode = "0", key="0", title="", subtitle="", note="";
	
	public Verse verse = null;
	public Juz juz = null;
	public Surah surah = null;
	
	public SearchSelection resolve()
	{
		// mode "0": key is a surah id, "1": a meal id, "2": a tefsir id
    	switch (mode)
    	{
	    	case "1":
	    		
	    		juz = AppState.dao.findMealById(key);
	    		
			    verse = AppState.dao.findSureById(String.valueOf(juz.surahId));
			    
		    	break;
		    	
	    	case "2":
	    		
	    		surah = AppState.dao.findTefsir(key);
	    		
		    	verse = AppState.dao.findSureById(String.valueOf(surah.surahId));
		    		
		    	break;
		    	
	    	case "0":
	    		
	    		verse = AppState.dao.findSureById(key);
	    		
		    	break;
    	} 			
	    	
    	return this;
	}
}
