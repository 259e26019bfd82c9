/*
 * Shows the statistics tab for one match. Once the match is known, a started match gets a
 * team-statistics request, and a match that has not started instead has its two teams' match lists
 * bound through the injected delegate. Requests go through the shared executor, and results come
 * back as main-thread bus events. Each handler drops events whose token or match id differs from
 * the value stored here, so only the newest request is applied. mMatch is set in onMatchUpdate and
 * read by the event handlers and the paging callback, so those depend on the match having arrived
 * first.
 */
package ru.pelrorex.ui.fragments.match;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.model.match.MatchTeamsStat;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.task.match.MatchOnlineTask;
import ru.pelrorex.task.match.MatchTeamsStatTask;
import ru.pelrorex.task.match.TeamsMatchesTask;
import ru.pelrorex.ui.activities.TeamActivity;
import ru.pelrorex.ui.delegates.MatchStatsDelegate;
import ru.pelrorex.ui.delegates.TeamsMatchesDelegate;
import ru.pelrorex.ui.views.match.MatchStatsHeader;

public class MatchStatsFragment extends BaseMatchFragment implements MatchStatsHeader.Callback {
	/**
	 * Each request takes a fresh task from its provider and executes it. No task is kept in a
	 * field.
	 */
	@Inject protected Provider<MatchTeamsStatTask> mTeamsStatTasks;
	@Inject protected Provider<TeamsMatchesTask> mTeamsMatchesTasks;
	@Inject protected TeamsMatchesDelegate mMatchesDelegate;

	protected MatchOnline mMatch;

	private MatchStatsDelegate mStatsDelegate;
	/**
	 * These hold the tokens returned by executor.execute for the latest requests. Any event with
	 * another token is stale and is ignored.
	 */
	private int mStatTaskToken;
	private int mMatchesTaskToken;
	/**
	 * Captured once in onCreate and compared with the matchId of every MatchOnlineTask event.
	 */
	private long mMatchId;

	/**
	 * The matches delegate calls loadMatches when it needs another page, always with cache false,
	 * and calls bindAd when it has an ad slot. loadMatches reads the home and guest teams from
	 * mMatch, so it must run only after onMatchUpdate.
	 */
	private TeamsMatchesDelegate.Callback matchesDelegateCallback = new TeamsMatchesDelegate.Callback() {
		@Override public void loadMatches(Long startTime, int direction) {
			MatchStatsFragment.this.loadMatches(mMatch, startTime, direction, false);
		}

		@Override public void bindAd(FrameLayout container) {
			adContainer = container;
			showAd();
		}
	};

	@Override public int getTabId() {
		return 5;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMatchId = getMatchId();
		// The callback is attached before any view exists, so the delegate can request pages as
		// soon as it is bound.
		mMatchesDelegate.setCallback(matchesDelegateCallback);
		mStatsDelegate = new MatchStatsDelegate();
	}

	@Override protected void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_match_stat, container, false);
		mMatchesDelegate.onViewCreated(root);
		mStatsDelegate.onViewCreated(root, savedInstanceState);
		return root;
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mStatsDelegate.onSaveInstanceState(outState);
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		mMatchesDelegate.onDestroyView();
		mStatsDelegate.onDestroyView();
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// setUserVisibleHint can be called before onCreate, while mStatsDelegate is still null,
		// hence the guard.
		if (mStatsDelegate != null) {
			mStatsDelegate.setVisible(isVisibleToUser);
		}
	}

	@Override public void onRefresh() {
		// A refresh on a detached fragment is skipped.
		if (!isAdded()) {
			return;
		}
		loadMatch();
	}

	@Override public boolean shouldExecuteRequestOnViewCreated() {
		return true;
	}

	/**
	 * If the base class already has the match, it is applied at once and loading is marked
	 * finished. Otherwise loadMatch is started and the MatchOnlineTask event later calls
	 * onMatchUpdate.
	 */
	@Override public void executeRequest(boolean cache) {
		MatchOnline match = getMatch();
		if (match == null) {
			loadMatch();
		}
		else {
			onMatchUpdate(match);
			onLoadingFinished();
		}
	}

	// пришел матч
	public void onEventMainThread(MatchOnlineTask.Event event) {
		// Ignores events about other matches, as the bus delivers every match load.
		if (mMatchId != event.matchId) {
			return;
		}
		// When the base class's handleEvent returns true, the event is not processed further.
		if (handleEvent(event)) {
			return;
		}
		onMatchUpdate(event.getValue());
	}

	// пришла статистика
	public void onEventMainThread(MatchTeamsStatTask.Event event) {
		if (mStatTaskToken != event.getToken()) {
			return;
		}
		if (handleEvent(event)) {
			return;
		}
		MatchTeamsStat value = event.getValue();
		// Stats are shown only when both teams have them. For example, if the first team has stats
		// and the second is null, hasData is false, updateZeroView(false) is called, and nothing
		// is bound.
		boolean hasData = value.getFirstTeamStat() != null && value.getSecondTeamStat() != null;
		updateZeroView(hasData);
		if (hasData) {
			mStatsDelegate.bind(mMatch, value);
			// The ad container is taken from the stats delegate only after binding, then shown.
			adContainer = mStatsDelegate.getAdContainer();
			showAd();
		}
		// The matches delegate is reset after every stats event that gets this far, whether or not
		// data was bound.
		mMatchesDelegate.reset();
	}

	public void onEventMainThread(TeamsMatchesTask.Event event) {
		if (mMatchesTaskToken != event.getToken()) {
			return;
		}

		// If the base class handles the event, the delegate is reset. Otherwise the page is bound
		// only while the match has not started, because a started match shows stats instead.
		if (handleEvent(event)) {
			mMatchesDelegate.reset();
		}
		else if (!mMatch.isStarted()) {
			mMatchesDelegate.bind(event.getValue());
		}
	}

	@Override public void onTeamClick(long id) {
		Activity activity = getActivity();
		// Does nothing when the fragment is detached and there is no activity to start from.
		if (activity == null) return;
		activity.startActivity(TeamActivity.newIntent(activity, id));
	}

	private void onMatchUpdate(MatchOnline match) {
		mMatch = match;

		// A started match goes straight to stats. A match not yet started binds the delegate and
		// loads the first page of team matches only if the delegate asks for it.
		if (match.isStarted()) {
			loadStats();
		}
		else {
			mMatchesDelegate.bind(match);
			if (mMatchesDelegate.shouldLoadMatches()) {
				// The first page uses a null start time, a null direction and cache true. Later
				// pages come through the callback with cache false.
				loadMatches(match, null, null, true);
			}
		}
	}

	private void loadStats() {
		// The stats request is keyed by mMatchId with cache false, and its token replaces any
		// earlier one.
		mStatTaskToken = executor.execute(mTeamsStatTasks.get().withParams(mMatchId, false));
	}

	protected void loadMatches(MatchOnline match, Long startTime, Integer direction, boolean cache) {
		MatchOnline.Team firstTeam = match.getHomeTeam();
		MatchOnline.Team secondTeam = match.getGuestTeam();
		// Queries the home and guest team ids. Direction is an Integer here, so the callback's int
		// is boxed and the first page can pass null.
		mMatchesTaskToken = executor.execute(mTeamsMatchesTasks.get()
				.withParams(firstTeam.getId(), secondTeam.getId(), startTime, direction, cache));
	}

	@Override public String getScreenName() {
		return Screen.withId("match/%d/stat", getMatchId());
	}

}
