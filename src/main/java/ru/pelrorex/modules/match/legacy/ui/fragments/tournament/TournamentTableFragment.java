/*
 * Fragment for a tournament's table tab that picks one of two layouts from its arguments.
 * newInstance writes a playoff flag, the tournament id and the sport id into the bundle, and
 * onCreate reads them back. onCreateView finds the views and styles the tab strip, and
 * onViewCreated uses those views. With the flag set it fills a ViewPager with stage pages and
 * links the tabs to it. Otherwise it hides the pager and puts a TournamentGroupStageFragment into
 * the child container.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo;
import ru.pelrorex.modules.match.legacy.ui.adapters.tournament.TournamentStagesPagerAdapter;

public class TournamentTableFragment extends TournamentFragmentBase {
	private boolean showPLayoff = false;
	private ViewPager pager;
	private ProgressView progress;
	private ZeroDataView zeroData;
	private TabLayout tabs;
	/**
	 * These ids and the playoff flag keep their defaults of 0 and false when the fragment was
	 * created without arguments.
	 */
	private long tournamentId = 0;
	private long sportId = 0;

	public static TournamentTableFragment newInstance(boolean showPlayoff, TournamentInfo tournamentInfo) {

		TournamentTableFragment fragment = new TournamentTableFragment();
		Bundle args = new Bundle();
		args.putBoolean("arg_show_playoff", showPlayoff);
		args.putLong("arg_tournament_id", tournamentInfo.getId());
		args.putLong("arg_sport_id", tournamentInfo.getSportId());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getTabId() {
		return 1;
	}

	@Override
	public int getTitleResId() {
		return R.string.tab_table;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			showPLayoff = getArguments().getBoolean("arg_show_playoff");
			tournamentId = getArguments().getLong("arg_tournament_id");
			sportId = getArguments().getLong("arg_sport_id");
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_tournament_table, container, false);
		pager = v.findViewById(R.id.pager);
		progress = v.findViewById(R.id.progress);
		zeroData = v.findViewById(R.id.zero_data);
		tabs = v.findViewById(R.id.tabs);

		// The tab strip must already exist here, so this runs after the views are found and before
		// the view is returned.
		addDividerToTabs();
		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (showPLayoff) {

			pager.setVisibility(View.VISIBLE);
			// The adapter gets the ids read in onCreate, so a fragment built without newInstance
			// passes 0 for both.
			PagerAdapter adapter = new TournamentStagesPagerAdapter(getChildFragmentManager(), getActivity(), tournamentId, sportId);
			adapter.notifyDataSetChanged();
			pager.setAdapter(adapter);
			// setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be
			// set on the pager first.
			tabs.setupWithViewPager(pager);

			progress.setVisibility(View.GONE);
		} else {
			pager.setVisibility(View.GONE);

			// replace takes the place of any fragment already in the container, so when the view
			// is created again the group stage fragments do not pile up.
			getChildFragmentManager()
					.beginTransaction()
					.replace(R.id.fragment_container, new TournamentGroupStageFragment(), "tag")
					.commit();

			zeroData.setVisibility(View.GONE);
			progress.setVisibility(View.GONE);
		}
	}

	/**
	 * Casts the TabLayout's first child to LinearLayout, so this holds only while that child is
	 * the tab strip.
	 */
	private void addDividerToTabs() {
		LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
		tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(getResources().getColor(R.color.tabs_divider_grey));
		// Setting the size to 1 by 1 makes the divider one pixel wide, and the divider padding of
		// 10 shortens it at the top and the bottom.
		drawable.setSize(1, 1);
		tabStrip.setDividerPadding(10);
		tabStrip.setPadding(0, 10, 0, 10);
		tabStrip.setDividerDrawable(drawable);
	}

	@Override
	protected void executeRequest(boolean isForceRequest) {

	}

	@Override
	protected RecyclerView.Adapter getAdapter() {
		return null;
	}

	@Override
	public String getScreenName() {
		// Reads the base class's getTournamentId(), not the tournamentId field, and returns null
		// when that id is 0.
		return getTournamentId() == 0 ? null : Screens.withId("tourn/%d/table", getTournamentId());
	}
}
