/*
 * Keeps references to the list adapters so one call can redraw all of them after shared data
 * changes.
 */
package app.model;

import app.ui.list.FavoritesAdapter;
import app.ui.list.MainAdapter;
import app.ui.list.MealAdapter;
import app.ui.list.MufessirAdapter;
import app.ui.list.SearchPagerAdapter;
import app.ui.list.TafsirAdapter;

public class ListHolders 
{
	public MainAdapter mainAdapter;
	public MealAdapter mealAdapter;
	public TafsirAdapter tafsirAdapter;
	public FavoritesAdapter favoritesAdapter;
	public MufessirAdapter mufessirAdapter;
	public SearchPagerAdapter searchPagerAdapter;

	/**
	 * Each adapter is optional and unset ones are skipped, so calling this before any screen has
	 * built its adapter does nothing.
	 */
	public void refresh()
	{
		if (mainAdapter!=null) mainAdapter.notifyDataSetChanged();
		if (mealAdapter!=null) mealAdapter.notifyDataSetChanged();
		if (tafsirAdapter!=null) tafsirAdapter.notifyDataSetChanged();
		if (favoritesAdapter!=null) favoritesAdapter.notifyDataSetChanged();
		if (mufessirAdapter!=null) mufessirAdapter.notifyDataSetChanged();
		if (searchPagerAdapter!=null) searchPagerAdapter.notifyDataSetChanged();
	}
}
