/*
 * Shows a player's statistics as a list whose header carries season and tournament spinners. A
 * seasons task fills both selectors, then a stat task fetches statistics for the chosen pair, and
 * a build task turns them into list items. Each task's token is kept so that results of older
 * requests are dropped. Building needs both the stats and the PlayerInfo passed to update, so
 * whichever arrives second starts it.
 */
package ru.pelrorex.ui.fragments.player;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Season;
import ru.pelrorex.api.model.player.PlayerInfo;
import ru.pelrorex.api.model.player.PlayerStat;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.model.Amplua;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.task.player.PlayerStatSeasonsTask;
import ru.pelrorex.task.player.PlayerStatTask;
import ru.pelrorex.ui.adapter.player.PlayerStatAdapter;
import ru.pelrorex.ui.builders.player.FootballPlayerStatsBuilder;
import ru.pelrorex.ui.builders.player.HockeyPlayerStatsBuilder;
import ru.pelrorex.ui.builders.player.PlayerStatsBuilder;
import ru.pelrorex.ui.items.HeaderItem;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.selector.ItemBuilder;
import ru.pelrorex.ui.selector.Selector;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.CollectionUtils;

public class PlayerStatFragment extends PlayerFragmentBase implements Observer {
	private long tagId;
	private boolean fragmentCreated;
	private boolean isFull;
	@Inject protected Provider<PlayerStatSeasonsTask> seasonsTasks;
	@Inject protected Provider<PlayerStatTask> statTasks;
	@Inject protected FootballPlayerStatsBuilder footballBuilder;
	@Inject protected HockeyPlayerStatsBuilder hockeyBuilder;
	private PlayerStatAdapter adapter;
	private Selector seasonSelector;
	private Selector tournamentSelector;
	/**
	 * Each token holds the id returned for the latest task of its kind; events carrying any other
	 * token are stale and ignored.
	 */
	private int seasonsTaskToken;
	private int statTaskToken;
	private int buildTaskToken;
	/**
	 * False until the first seasons result arrives; reload uses it to choose between refetching
	 * seasons and refetching stats.
	 */
	private boolean seasonsLoaded;
	private PlayerStat stats;
	private PlayerInfo playerInfo;
	private Selector.Item allTournamentsItem;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagId = getTagId();

		Context context = getContext();
		isFull = context.getResources().getBoolean(2131361792);
		allTournamentsItem = ItemBuilder.buildAllTournamentsItem(context.getResources());
		seasonSelector = new Selector(context, seasonSelectorCallbacks, "seasonSelector");
		seasonSelector.restoreState(savedInstanceState);
		tournamentSelector = new Selector(context, tournamentSelectorCallbacks, "tournamentSelector");
		tournamentSelector.restoreState(savedInstanceState);
		adapter = new PlayerStatAdapter(context, adapterCallbacks);
		// Registers for player info updates; onDestroy removes the registration, so the two calls
		// must stay paired.
		getPlayerInfo().addObserver(this);
		fragmentCreated = true;
	}

	@Override
	protected void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		seasonSelector.saveState(outState);
		tournamentSelector.saveState(outState);
	}

	@Override
	public void onDestroy() {
		getPlayerInfo().deleteObserver(this);
		super.onDestroy();
	}

	@Override
	protected RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	@Override
	public int getTitleResId() {
		return 2131165993;
	}

	@Override
	public int getTabId() {
		return 1;
	}

	@Override
	public void update(Observable observable, Object data) {
		playerInfo = (PlayerInfo) data;
		// Stats that arrive first wait here: if stats were loaded while playerInfo was null, this
		// call supplies the player and starts the build.
		if (fragmentCreated && playerInfo != null && stats != null)
			buildStats(playerInfo, stats);
	}

	@Override
	protected void reload() {
		// Three cases: with no seasons loaded yet, seasons are refetched; with seasons present,
		// stats for the current selections are refetched; with a loaded but empty season list, the
		// progress is just hidden.
		if (!isAdded()) return;
		if (!seasonsLoaded) {
			executeRequest(false);
		} else if (seasonSelector.getItemCount() > 0) {
			int seasonId = (int) seasonSelector.getSelectedItem().id;
			long tournamentId = tournamentSelector.getSelectedItem().id;
			loadStat(seasonId, tournamentId);
		} else {
			hideProgress();
		}
	}

	@Override
	protected void executeRequest(boolean useCache) {
		// Each call takes a new task from the provider and replaces the token, so an earlier
		// result still pending is dropped.
		seasonsTaskToken = executor.execute(seasonsTasks.get().withParams(tagId));
	}

	public void onEventMainThread(PlayerStatSeasonsTask.Event event) {
		if (seasonsTaskToken != event.getToken() || handleEvent(event)) return;
		seasonsLoaded = true;
		Season[] seasons = event.getValue();
		// An empty season list shows the zero view and stops; the selectors stay empty, which
		// reload later detects through getItemCount.
		boolean hasSeasons = seasons.length > 0;
		updateZeroView(hasSeasons);
		if (!hasSeasons) return;
		seasonSelector.setInitialItems(ItemBuilder.build(seasons));
		// The selection, which may have been restored in onCreate, indexes straight into the
		// seasons array, so the selector items must keep the order of seasons.
		Season season = seasons[seasonSelector.getSelection()];
		tournamentSelector.setInitialItems(ItemBuilder.build(season.getTournaments(), allTournamentsItem));
		loadStat(season.getId(), tournamentSelector.getSelectedItem().id);
		// The header holding both spinners is added only after the selectors have items;
		// bindHeader attaches them when the header is bound.
		adapter.setHeaderItems(new HeaderItem(2130903286));
	}

	public void onEventMainThread(PlayerStatTask.Event event) {
		if (statTaskToken != event.getToken() || handleEvent(event)) return;
		stats = event.getValue();
		// A null result or a stat with no matches counts as empty and shows the zero view;
		// otherwise the build waits until playerInfo has arrived.
		if (stats == null || CollectionUtils.isEmpty(stats.getMatches())) {
			updateZeroView(false);
		} else {
			if (playerInfo != null)
				buildStats(playerInfo, stats);
		}
	}

	public void onEventMainThread(BuildEvent event) {
		if (buildTaskToken != event.getToken() || handleEvent(event)) return;
		adapter.setItems(event.getValue());
	}

	protected void loadStat(int seasonId, long tournamentId) {
		showProgress();
		// A tournament id of -1 is sent as null, so -1 gives null while 42 gives 42.
		Long tournament = tournamentId != -1 ? tournamentId : null;
		statTaskToken = executor.execute(statTasks.get().withParams(tagId, seasonId, tournament));
	}

	private void buildStats(PlayerInfo player, PlayerStat stat) {
		final PlayerStatsBuilder builder;
		if (Categories.isHockey(player.getSportId())) {
			builder = hockeyBuilder;
		} else {
			builder = footballBuilder; // Не уточняем вид спорта, если он не хоккей, значит, футбол
		}
		// The comparison uses the football goalkeeper code for both sports.
		boolean goalkeeper = player.getAmplua() == Amplua.GOALKEEPER.footballCode;
		// The result comes back through onEventMainThread(BuildEvent), which fills the adapter
		// only if this is still the latest build.
		buildTaskToken = executor.execute(new BuildTask(builder).withParams(stat, goalkeeper, isFull));
	}

	private Selector.Callbacks seasonSelectorCallbacks = new Selector.Callbacks() {
		@Override
		public void onItemSelected(Selector.Item item) {
			Season season = (Season) item.data;
			// Changing season rebuilds the tournament list from that season, with the
			// all-tournaments item, then clears the old rows and loads stats for the tournament
			// now selected.
			tournamentSelector.setItems(ItemBuilder.build(season.getTournaments(), allTournamentsItem));
			adapter.setItems(Collections.<Item>emptyList());
			loadStat(season.getId(), tournamentSelector.getSelectedItem().id);
		}
	};

	private Selector.Callbacks tournamentSelectorCallbacks = new Selector.Callbacks() {
		@Override
		public void onItemSelected(Selector.Item item) {
			adapter.setItems(Collections.<Item>emptyList());
			loadStat((int) seasonSelector.getSelectedItem().id, item.id);
		}
	};

	private PlayerStatAdapter.Callbacks adapterCallbacks = new PlayerStatAdapter.Callbacks() {
		@Override
		public void bindHeader(View view, int headerLayoutResId) {
			// Each bind attaches a selector to its spinner inside the header view that the adapter
			// has just bound.
			seasonSelector.bind(Views.<Spinner>find(view, 2131427784));
			tournamentSelector.bind(Views.<Spinner>find(view, 2131427786));
		}
	};

	@Override
	public String getScreenName() {
		return playerInfo != null ? Screen.withId("player/%d/stats", playerInfo.getId()) : null;
	}

	private static class BuildEvent extends BaseEvent<List<Item>> {}

	/**
	 * Carries the stat, goalkeeper flag and full flag set by withParams into run, which hands them
	 * to the chosen builder; withParams returns the same task so it can be passed straight to
	 * execute.
	 */
	public static class BuildTask extends TaskBase<List<Item>> {
		private PlayerStat stat;
		private boolean goalkeeper;
		private boolean full;
		private final PlayerStatsBuilder builder;

		public BuildTask(PlayerStatsBuilder builder) {
			this.builder = builder;
		}

		public BuildTask withParams(PlayerStat stat, boolean goalkeeper, boolean full) {
			this.stat = stat;
			this.goalkeeper = goalkeeper;
			this.full = full;
			return this;
		}

		@Override
		protected BaseEvent<List<Item>> buildEvent() {
			return new BuildEvent();
		}

		@Override
		public List<Item> run(TaskContext context) throws Exception {
			return builder.build(stat, goalkeeper, full);
		}
	}


}
