/*
 * Builds the saved-items screen. It inflates the layout, loads favorites from AppState.dao into
 * the shared AppState.selections, and wires a vertical list with a FavoritesAdapter, item
 * decoration and pull-to-refresh. The adapter is also stored in AppState.holders.favoritesAdapter
 * so other code, such as AdapterRefreshOnDismiss, can redraw it later.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.melletra.ayetbul.R;

import app.model.AppState;
import app.ui.list.FavoritesAdapter;
import app.widget.RecyclerAdapterHelper;

public class FavoritesFragment extends Fragment {
	public static final int DEFAULT_INDEX = 0;
	public View rootView;
	public RecyclerView recyclerView;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		rootView = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
		// A NullPointerException at any step skips the remaining setup, but the inflated view is
		// still returned, so the screen shows whatever was wired before the failure.
		try {
			recyclerView = rootView.findViewById(R.id.rvKaydedilenlerFK);
			AppState.selections = AppState.dao.queryFavorites("", new String[0]);

			FavoritesAdapter favoritesAdapter = new FavoritesAdapter(recyclerView, getActivity());
			// Published before the list is attached, so holders can reach this adapter from this
			// point on.
			AppState.holders.favoritesAdapter = favoritesAdapter;
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setAdapter(favoritesAdapter);
			recyclerView.addItemDecoration(new RecyclerAdapterHelper(favoritesAdapter));
			SwipeRefreshLayout swipeRefreshLayout = this.rootView.findViewById(R.id.srlFavoritesFragment);
			// FavoritesRefreshListener reloads the favorites and hides the indicator itself.
			swipeRefreshLayout.setOnRefreshListener(new FavoritesRefreshListener(swipeRefreshLayout));
			swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor);
		} catch (NullPointerException ignored) {
		}
		return rootView;
	}
}
