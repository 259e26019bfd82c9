/*
 * Shows the standings table of the tournament a match belongs to, with the match's two teams
 * highlighted. Data flows as a chain. The match comes from the base class or a MatchOnlineTask
 * event. Next a tournament info request by tournament id is made, whose result sets the header.
 * Then a table request by season id is made, whose rows go into the adapter followed by a banner.
 * Token fields filter stale events, and the isWide flag from resources must match the table
 * event's flag. The layout is picked by category, football or hockey.
 */
package ru.pelrorex.ui.fragments.match;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.ads.AppodealBannerItem;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.tournament.TournamentInfo;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.task.match.MatchOnlineTask;
import ru.pelrorex.task.tournament.TournamentInfoTask;
import ru.pelrorex.task.tournament.TournamentTableTask;
import ru.pelrorex.ui.activities.TeamActivity;
import ru.pelrorex.ui.adapter.tournament.TournamentTableAdapter;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.graphics.SimpleListDividerDecorator;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.match.MatchTournamentItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.CollectionUtils;

public class MatchTournamentFragment extends BaseMatchFragment {
	@Inject protected Provider<TournamentInfoTask> tournamentTasks;
	@Inject protected Provider<TournamentTableTask> tableTasks;
	@Inject protected ImageLoader imageLoader;

	private TournamentTableAdapter adapter;

	private int tournamentTaskToken;
	private int tableTaskToken;

	private MatchOnline match;
	private TournamentInfo tournament;
	/**
	 * Read from R.bool.is_wide in onCreate. It is sent with each table request and checked again
	 * on the result.
	 */
	private boolean isWide = false;

	private long matchId;

	private TournamentTableAdapter.Callback adapterCallback = new TournamentTableAdapter.Callback() {
		@Override public void onTeamClick(long id) {
			Activity activity = getActivity();
			if (activity != null) {
				activity.startActivity(TeamActivity.newIntent(getActivity(), id));
			}
		}

		@Override public void bindAd(FrameLayout container) {
			adContainer = container;
			showAd();
		}

		// Header views need no extra binding in this tab.
		@Override public void bindHeader(View view, int viewId) {

		}
	};

	@Override public int getTabId() {
		return 2;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		match = getMatch();
		matchId = getMatchId();
		// categoryId is a base-class field. It must be set here, before onCreateView uses it to
		// choose the layout.
		categoryId = getCategoryId();
		isWide = resources.getBoolean(R.bool.is_wide);
		adapter = new TournamentTableAdapter(adapterCallback, imageLoader);
	}

	@Override protected void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = inflater.getContext();
		// The football category gets the football layout, and every other category gets the hockey
		// layout. Both are expected to contain a recyclerView.
		View result = inflater.inflate(Categories.isFootball(categoryId) ?
				R.layout.fragment_match_football_tour_table :
				R.layout.fragment_match_hockey_tour_table, container, false);
		RecyclerView list = Views.find(result, R.id.recyclerView);
		list.setHasFixedSize(true);
		list.setLayoutManager(new LinearLayoutManager(context));
		list.addItemDecoration(new SimpleListDividerDecorator(context, false));
		list.setAdapter(adapter);
		return result;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override public void executeRequest(boolean cache) {
		// When the field is null, loadMatch runs without consulting getMatch. When it is set, it
		// is replaced by getMatch's result, and a null result also leads to loadMatch.
		if (match == null || (match = getMatch()) == null) {
			loadMatch();
		}
		else {
			adapter.setHighlightTeams(match.getHomeTeam().getId(), match.getGuestTeam().getId());
			MatchOnline.Tournament tournament = match.getTournament();
			// Tournament info is requested only once. After it arrives, later requests reload just
			// the table for the season.
			if (this.tournament == null) {
				tournamentTaskToken = executor.execute(tournamentTasks.get().withParams(tournament.getId(), false));
			}
			else {
				loadTable(tournament.getSeasonId(), cache);
			}
		}
	}

	// Матч подгрузился
	public void onEventMainThread(MatchOnlineTask.Event event) {
		if (matchId != event.matchId) {
			return;
		}
		// Only the first successful match event is used. Once match is set, further match events
		// are ignored.
		if (this.match == null) {
			if (handleEvent(event)) {
				return;
			}
			match = event.getValue();
			// executeRequest now sees a non-null field, re-reads the match from getMatch, and
			// continues to the tournament request if that is non-null.
			executeRequest(false);
		}
	}

	// Подгрузилась информация о турнире
	public void onEventMainThread(TournamentInfoTask.Event event) {
		if (tournamentTaskToken != event.getToken()) {
			return;
		}
		if (handleEvent(event)) {
			return;
		}
		tournament = event.getValue();
		adapter.setHeaderItems(new MatchTournamentItem(tournament));
		// The table request follows the info result, using the season of the match's tournament.
		loadTable(match.getTournament().getSeasonId(), true);
	}

	public void onEventMainThread(TournamentTableTask.Event event) {
		if (tableTaskToken != event.getToken()) {
			return;
		}
		if (handleEvent(event)) {
			return;
		}
		// A table computed for the other width setting is dropped, so rows built for the wrong
		// layout are never shown.
		if (event.isWide != isWide) {
			return;
		}

		List<Item> items = event.getValue();
		// A null or empty list counts as no data. The zero view is updated, and the adapter keeps
		// whatever items it had.
		boolean hasData = !CollectionUtils.isEmpty(items);
		updateZeroView(hasData);

		if (hasData) {
			adapter.setItems(items);
			// The banner item is appended after the table rows. The adapter's bindAd callback then
			// receives its container.
			adapter.addItem(new AppodealBannerItem());
		}
	}

	@Override public String getScreenName() {
		return Screen.withId("match/%d/tourn", getMatchId());
	}

	private void loadTable(int seasonId, boolean cache) {
		// The table request carries the season id and the width flag, and its token replaces any
		// earlier one.
		tableTaskToken = executor.execute(tableTasks.get().withParams(seasonId, isWide));
	}
}
