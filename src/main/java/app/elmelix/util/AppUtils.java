package app.elmelix.util;

import androidx.recyclerview.widget.RecyclerView;
import app.database.AppDataAccess;
import app.model.AppState;
import app.model.Favorite;
import app.model.Juz;
import app.model.Verse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtils{

    public static boolean hasSameId(List<Juz> list, Juz item){
        for(int i = 0; i < list.size(); i += 1){
            if(list.get(i).id == item.id){
                return true;
            }
        }
        return false;
    }

    public static void refreshActiveItems(){
        AppDataAccess dataAccess = AppState.dataAccess;
        if(dataAccess != null){
            AppState.activeItems = dataAccess.selectItems("active=?", new String[]{"1"});
            RecyclerView.Adapter adapter = AppState.adapters.activeItemsAdapter;
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static void reloadAllItems(){
        AppDataAccess dataAccess = AppState.dataAccess;
        if(dataAccess != null){
            AppState.allItems = dataAccess.selectEntries("", new String[]{});
            RecyclerView.Adapter adapter = AppState.adapters.allItemsAdapter;
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static void wrapRecordsAsItems(){
        AppDataAccess dataAccess = AppState.dataAccess;
        if(dataAccess != null){
            List<Verse> records = dataAccess.loadVerses();
            ArrayList<Favorite> items = new ArrayList<>();
            for(Verse r : records){
                Favorite f = new Favorite();
                f.type = 0;
                f.verse = r;
                items.add(f);
            }
            AppState.favoriteItems = items;
        }
        RecyclerView.Adapter adapter = AppState.adapters.favoritesAdapter;
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    // Each listed number maps to one accepted code; returns whether that code appears in the comma-separated codes.
    public static boolean isCodeListed(int surah, String codes){
        Integer[] numbsHasSpecialVerses = new Integer[]{7, 13, 16, 17, 19, 22, 25,
                27, 32, 38, 41, 53, 84, 96};
        List<Integer> listNumbs = Arrays.asList(numbsHasSpecialVerses);
        if(listNumbs.contains(surah)){
            String stringSurahName = String.valueOf(surah);
            String code = "0";
            String stringCodes = "7,206-13,15-16,49-17,107-19,58-22,18-25,60-27,25-32,15-38,24-41,37-53,62-84,21-96,19";
            String[] actSplitsListCode = stringCodes.split("-");
            for(int i=0; i<actSplitsListCode.length; i += 1){
                String setInd = actSplitsListCode[i];
                String[] setSplits = setInd.split(",");
                if(setSplits[0].equals(stringSurahName)){
                    code = setSplits[1];
                    break;
                }
            }
            String[] codeSplitsCodes = codes.trim().split(",");
            boolean found = false;
            for(String indCode : codeSplitsCodes){
                if(indCode.trim().equals(code)){
                    found =true;
                    break;
                }
            }
            return found;
        }else{
            return false;
        }
    }
	
}
