/*
 * Builds the surah list screen. It creates a MainAdapter, publishes it in
 * AppState.holders.mainAdapter, and attaches it with a vertical layout and item decoration. The
 * list content is reloaded through AppUtils only when the search view is missing or collapsed.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.melletra.ayetbul.R;

import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.ui.list.MainAdapter;
import app.widget.RecyclerAdapterHelper;

public class SurahFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View rootView = layoutInflater.inflate(R.layout.fragment_sureler, viewGroup, false);
		RecyclerView recyclerView = rootView.findViewById(R.id.recyclerViewSurelerFS);
		MainAdapter mainAdapter = new MainAdapter(getActivity());
		AppState.holders.mainAdapter = mainAdapter;
		recyclerView.setAdapter(mainAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// This is the same instance as mainAdapter, read back from the shared holder.
		recyclerView.addItemDecoration(new RecyclerAdapterHelper(AppState.holders.mainAdapter));
		AppState.holders.mainAdapter.notifyDataSetChanged();
		// When the search view is expanded, the reload is skipped and the list stays as the search
		// left it.
		if (AppState.holders.searchPagerAdapter.searchView == null || AppState.holders.searchPagerAdapter.searchView.isIconified())
			AppUtils.reloadSurahList();

		return rootView;
	}

}
