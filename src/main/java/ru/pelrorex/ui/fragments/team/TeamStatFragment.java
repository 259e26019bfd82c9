/*
 * Shows a team's statistics in a list whose header holds two spinners, one for season and one for
 * tournament. Loading runs in two stages: executeRequest asks for the team's seasons, the seasons
 * event fills both selectors, and loadStat then requests the stat rows for the selected pair. Each
 * request stores the token the executor returns, and an event is handled only if its token matches
 * the latest one, so replies to superseded requests are dropped. Changing either selector clears
 * the list and starts a new stat load, and both choices are kept across saved instance state.
 */
package ru.pelrorex.ui.fragments.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.model.BaseTournament;
import ru.pelrorex.api.model.Season;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.task.team.TeamStatSeasonsTask;
import ru.pelrorex.task.team.TeamStatTask;
import ru.pelrorex.ui.activities.PlayerActivity;
import ru.pelrorex.ui.adapter.team.TeamStatAdapter;
import ru.pelrorex.ui.items.HeaderItem;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.selector.ItemBuilder;
import ru.pelrorex.ui.selector.Selector;
import ru.pelrorex.ui.util.Views;

public class TeamStatFragment extends TeamFragmentBase {

	@Inject protected Provider<TeamStatSeasonsTask> seasonsTasks;
	@Inject protected Provider<TeamStatTask> statTasks;

	/**
	 * Each selector saves and restores its choice under its own key, so both can share one Bundle.
	 */
	private Selector seasonSelector, tournamentSelector;
	private TeamStatAdapter adapter;
	/**
	 * A new season brings its own tournaments, so the tournament selector is refilled first and
	 * the stat request then uses whatever that selector now has selected.
	 */
	private ru.pelrorex.ui.selector.Selector.Callbacks seasonSelectorCallbacks = new ru.pelrorex.ui.selector.Selector.Callbacks() {
		@Override
		public void onItemSelected(Selector.Item item) {
			Season season = (Season) item.data;
			tournamentSelector.setItems(ItemBuilder.build(season.getTournaments()));
			// Clearing the rows first keeps the previous pair's stats off screen while the new
			// ones load.
			adapter.setItems(Collections.<ru.pelrorex.ui.items.Item>emptyList());
			loadStat(season.getId(), tournamentSelector.getSelectedItem().id);
		}
	};
	private ru.pelrorex.ui.selector.Selector.Callbacks tournamentSelectorCallbacks = new ru.pelrorex.ui.selector.Selector.Callbacks() {
		@Override
		public void onItemSelected(Selector.Item item) {
			adapter.setItems(Collections.<ru.pelrorex.ui.items.Item>emptyList());
			// The season id is held as a long in the selector item and narrowed to int for
			// loadStat.
			loadStat((int) seasonSelector.getSelectedItem().id, item.id);
		}
	};
	private TeamStatAdapter.Callback adapterCallback = new TeamStatAdapter.Callback() {
		@Override
		public void bindHeader(View view, int headerRes) {
			// The selectors exist from onCreate but are attached to spinners only when the adapter
			// binds the header view.
			seasonSelector.bind((Spinner) Views.find(view, 2131427784));
			tournamentSelector.bind((Spinner) Views.find(view, 2131427786));
		}

		@Override
		public void onPlayerClick(long tagId) {
			Activity activity = getActivity();
			if(activity != null) {
				activity.startActivity(PlayerActivity.newIntent(activity, tagId));
			}
		}
	};
	/**
	 * Token of the latest seasons request; seasons events carrying any other token are ignored.
	 */
	private int seasonsTaskToken;
	/**
	 * True only after a seasons reply with at least one season; reload uses it to choose between
	 * fetching seasons and re-fetching stats.
	 */
	private boolean seasonsLoaded;
	private int statTaskToken;
	private long tagId;
	private long categoryId;
	private boolean isFull;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Team tag and category are read once here and reused by every request.
		tagId = getTeamTagId();
		categoryId = getCategoryId();
		Context context = getActivity();
		seasonSelector = new Selector(context, seasonSelectorCallbacks, "seasonSelector");
		seasonSelector.restoreState(savedInstanceState);

		tournamentSelector = new Selector(context, tournamentSelectorCallbacks, "tournamentSelector");
		tournamentSelector.restoreState(savedInstanceState);

		adapter = new TeamStatAdapter(context, adapterCallback);
		isFull = context.getResources().getBoolean(2131361792);
	}

	@Override
	protected void inject(AppComponent component) {
		component.inject(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		seasonSelector.saveState(outState);
		tournamentSelector.saveState(outState);
	}

	@Override
	public int getTabId() {
		return 3;
	}

	@Override
	protected RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	@Override
	protected RecyclerView.ItemDecoration getItemDecoration(Context context) {
		return null;
	}

	@Override
	public int getTitleResId() {
		return 2131165993;
	}

	@Override
	protected void reload() {
		// Nothing is requested while the fragment is not attached.
		if(isAdded()) {
			// Before seasons are known there is no season or tournament to ask about, so the
			// seasons request is repeated; afterwards only the stats for the current selection are
			// fetched again.
			if(!seasonsLoaded) {
				executeRequest(false);
			} else {
				int seasonId = (int) seasonSelector.getSelectedItem().id;
				long tournamentId = tournamentSelector.getSelectedItem().id;
				loadStat(seasonId, tournamentId);
			}
		}
	}

	@Override
	protected void executeRequest(boolean force) {
		// Each call starts a fresh seasons task for the team tag and replaces the token, so a
		// reply to an earlier call is ignored.
		seasonsTaskToken = executor.execute(seasonsTasks.get().withParams(tagId));
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(TeamStatSeasonsTask.Event event) {
		// The seasons are read only when the token matches and handleEvent returns false.
		if(seasonsTaskToken == event.getToken() && !handleEvent(event)) {
			Season[] seasons = event.getValue();
			// An empty array leaves seasonsLoaded false, so a later reload asks for seasons again
			// instead of reading empty selectors.
			boolean haveData = seasons.length > 0;
			seasonsLoaded = haveData;
			updateZeroView(haveData);
			if(haveData) {
				seasonSelector.setInitialItems(ItemBuilder.build(seasons));
				// getSelection is used as an index into the same arrays the selectors were built
				// from; for example, a season selection of 1 picks seasons[1] and that season's
				// tournaments.
				Season selectedSeason = seasons[seasonSelector.getSelection()];
				BaseTournament[] tournaments = selectedSeason.getTournaments();
				tournamentSelector.setInitialItems(ItemBuilder.build(tournaments));
				adapter.setHeaderItems(new HeaderItem(2130903286));
				BaseTournament selectedTournament = tournaments[tournamentSelector.getSelection()];
				loadStat(selectedSeason.getId(), selectedTournament.getId());
			}
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(TeamStatTask.Event event) {
		if(statTaskToken == event.getToken() && !handleEvent(event)) {
			List<Item> items = event.getValue();
			// An empty stat list leaves the current rows as they are and only updates the zero
			// view.
			boolean hasData = items.size() > 0;
			updateZeroView(hasData);
			if(hasData) {
				adapter.setItems(items);
			}
		}
	}

	/**
	 * Shows progress and sends category, team tag, season, tournament and the isFull value read in
	 * onCreate; the new token makes any reply to an earlier stat request ignored.
	 */
	protected void loadStat(int seasonId, long tournamentId) {
		showProgress();
		statTaskToken = executor.execute(statTasks.get().withParams(categoryId, tagId, seasonId, tournamentId, isFull));
	}

	@Override
	public String getScreenName() {
		// Null while team info holds no value; otherwise the team id fills the path pattern.
		return getTeamInfo().get() != null ? Screen.withId("team/%d/stats", getTeamInfo().get().getId()) : null;
	}
}
