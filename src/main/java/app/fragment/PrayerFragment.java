/*
 * Builds the prayer-times screen. Regions loaded from AppState.dao feed a PrayerRegionAdapter, an
 * ItemTouchHelper lets the user drag rows to reorder them, and pull-to-refresh reloads the regions
 * through PrayerRefreshListener. The adapter is kept in a field because both the drag callback and
 * the refresh listener reorder or replace its regions list. A header shows today's date in full
 * Turkish format above a title line.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.melletra.ayetbul.R;

import app.model.AppState;
import app.model.Setting;
import app.ui.list.PrayerRegionAdapter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PrayerFragment extends Fragment {
	/**
	 * Read by PrayerRefreshListener, which swaps in a freshly queried regions list.
	 */
	public PrayerRegionAdapter adapter;

	@Override
	@SuppressLint("NotifyDataSetChanged")
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View rootView = layoutInflater.inflate(R.layout.fragment_prayer, viewGroup, false);
		RecyclerView recyclerView = rootView.findViewById(R.id.rvPrayerFP);
		List<Setting> regions = AppState.dao.queryPrayerRegions(null, null);
		adapter = new PrayerRegionAdapter(regions, getActivity(), recyclerView);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Regions are reordered by dragging; swiping is disabled
		new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				int from = viewHolder.getLayoutPosition();
				// The move is accepted only when both positions index into regions; otherwise
				// false is returned and the row stays where it was.
				if (from < PrayerFragment.this.adapter.regions.size() && target.getLayoutPosition() < PrayerFragment.this.adapter.regions.size()) {
					int to = target.getLayoutPosition();
					// One swap is made per callback. Dragging row 0 past row 1 swaps 0 and 1, and
					// dragging further past row 2 then swaps 1 and 2, so a long drag moves the row
					// one step at a time.
					Collections.swap(PrayerFragment.this.adapter.regions, from, to);
					RecyclerView.Adapter adapter = recyclerView.getAdapter();
					Objects.requireNonNull(adapter);
					adapter.notifyItemMoved(from, to);
					// The new order is saved after every single step, not only when the drag ends.
					PrayerFragment.this.adapter.saveRegionOrder();
					return true;
				}

				return false;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
			}
		}).attachToRecyclerView(recyclerView);
		SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.srlPrayerFragment);
		swipeRefreshLayout.setOnRefreshListener(new PrayerRefreshListener(this, swipeRefreshLayout));
		swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor);
		((TextView) rootView.findViewById(R.id.tvNowPF)).setText(DateFormat.getDateInstance(DateFormat.FULL, new Locale("tr", "TR")).format(Calendar.getInstance().getTime()) + "\nNamaz Vakitleri");
		return rootView;
	}
}
