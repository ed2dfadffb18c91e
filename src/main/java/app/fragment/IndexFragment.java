/*
 * Builds the index screen. It fills a FihristAdapter with the rows returned by
 * AppState.dao.queryFihrist and shows them in a vertical list with item decoration and
 * pull-to-refresh. Unlike the favorites screen, the adapter is not stored in AppState, and the
 * query runs only here, when the view is created.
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
import app.ui.list.FihristAdapter;
import app.widget.RecyclerAdapterHelper;

public class IndexFragment extends Fragment {
	public static final int DEFAULT_INDEX = 0;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View rootView = layoutInflater.inflate(R.layout.fragment_fihrist, viewGroup, false);
		RecyclerView recyclerView = rootView.findViewById(R.id.rvFihristFF);
		FihristAdapter fihristAdapter = new FihristAdapter(recyclerView, AppState.dao.queryFihrist(null, null, "konu"), getActivity());
		recyclerView.setAdapter(fihristAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new RecyclerAdapterHelper(fihristAdapter));
		SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.srlFihristFragment);
		// Refresh only redraws the adapter's existing rows; no new query is made.
		swipeRefreshLayout.setOnRefreshListener(new IndexRefreshListener(fihristAdapter, swipeRefreshLayout));
		swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor);
		return rootView;
	}
}
