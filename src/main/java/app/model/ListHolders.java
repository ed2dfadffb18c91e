package app.model;

import app.ui.list.FavoritesAdapter;
import app.ui.list.MainAdapter;
import app.ui.list.MealAdapter;
import app.ui.list.MufessirAdapter;
import app.ui.list.SearchPagerAdapter;
import app.ui.list.TafsirAdapter;

public class ListHolders 
{
	public MainAdapter mufessirHolder;
	public MealAdapter mealHolder;
	public TafsirAdapter favoriteHolder;
	public FavoritesAdapter tefsirHolder;
	public MufessirAdapter historyHolder;
	public SearchPagerAdapter surahHolder;

	public void clearAll()
	{
		if (mufessirHolder!=null) mufessirHolder.notifyDataSetChanged();
		if (mealHolder!=null) mealHolder.notifyDataSetChanged();
		if (favoriteHolder!=null) favoriteHolder.notifyDataSetChanged();
		if (tefsirHolder!=null) tefsirHolder.notifyDataSetChanged();
		if (historyHolder!=null) historyHolder.notifyDataSetChanged();
		if (surahHolder!=null) surahHolder.notifyDataSetChanged();
	}
}
