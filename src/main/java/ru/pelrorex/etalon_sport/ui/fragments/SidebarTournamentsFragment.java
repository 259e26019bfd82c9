/*
 * Lists cached tournaments with checkboxes and gathers the user's ticks into pending add and
 * remove sets. It applies those sets to the stored sidebar tournament ids when the fragment stops.
 * onCreateView loads the list synchronously from TournamentsManager, while the adapter built in
 * onCreate is kept on the retained instance. saveSideBarIds merges the pending sets into the
 * stored ids and then emits true on the manager's change flow.
 */
package ru.pelrorex.etalon_sport.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.pelrorex.cache.TournamentsManager;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.etalon_sport.ui.adapters.SidebarTournamentsAdapter;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class SidebarTournamentsFragment extends BaseFragment {

	@Inject ImageLoader imageLoader;
	@Inject TournamentsManager tournamentsManager;

	private List<Item> items;

	private RecyclerView list;
	private SidebarTournamentsAdapter adapter;
	private ProgressView progress;
	private ZeroDataView zeroData;
	/**
	 * toAdd and toRemove never share an id, because each check event adds the id to one set and
	 * removes it from the other. Only the latest state of each tournament therefore counts.
	 * Example: check 5, uncheck 5, check 5 leaves 5 in toAdd only.
	 */
	private Set<Long> toAdd = new HashSet<>();
	private Set<Long> toRemove = new HashSet<>();
	private CheckCallback checkCallback = (tournamentId, checked) -> {
		if (checked) {
			toAdd.add(tournamentId);
			toRemove.remove(tournamentId);
		} else {
			toRemove.add(tournamentId);
			toAdd.remove(tournamentId);
		}
	};

	public static BaseFragment newInstance() {
		return new SidebarTournamentsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained instance is not recreated on configuration changes, so the adapter and any
		// unsaved ticks survive things like a rotation.
		setRetainInstance(true);
		setTitle(2131953508);
		adapter = new SidebarTournamentsAdapter(imageLoader, checkCallback);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2131558588, container, false);

		getToolbarActivity().restrictToolbarScroll();
		list = Views.find(view, 2131362759);
		progress = Views.find(view, 2131363418);
		zeroData = Views.find(view, 2131364020);

		list.setLayoutManager(new LinearLayoutManager(getContext()));
		list.setAdapter(adapter);

		// The items are read synchronously. When the list is empty the zeroData view is shown.
		items = tournamentsManager.getTournamentItemsList();
		adapter.setItems(items);
		if (CollectionUtils.notEmpty(items)) {
			ViewUtils.showHide(list, progress, zeroData);
		} else {
			ViewUtils.showHide(zeroData, list, progress);
		}

		return view;
	}

	@Override
	public void onStop() {
		super.onStop();
		saveSideBarIds();
	}

	private void saveSideBarIds() {
		// Copying the stored ids into a HashSet drops duplicates and loses their original order.
		// Additions are applied before removals, but because the two pending sets never overlap,
		// the order does not change the result.
		Set<Long> tournamentIds = new HashSet<>(preferences.getSidebarTournaments());
		tournamentIds.addAll(toAdd);
		tournamentIds.removeAll(toRemove);
		preferences.setSidebarTournaments(new ArrayList<>(tournamentIds));
		tournamentsManager.getTournamentsChangeFlow().tryEmit(true);
	}

	@Override
	protected void inject(Injector injector) {
		((AppComponent) injector.component()).inject(this);
	}

	public interface CheckCallback {
		void handle(long tournamentId, boolean checked);
	}
}
