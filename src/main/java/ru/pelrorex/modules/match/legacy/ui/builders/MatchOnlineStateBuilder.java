/*
 * Turns a MatchOnline, its vote totals and the user's event subscriptions into one
 * MatchOnlineState for display. build() fills the state in a single pass: vote percentages, the
 * user's stored vote, goals by period, a merged goal timeline, live messages with their video
 * links, the subscriptions as given, and a view state of formatted time, status, stadium and
 * referee. Each field comes from the formatter or builder injected for it, so the object holds no
 * state between calls.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.model.EventMessage;
import ru.pelrorex.modules.match.legacy.api.model.Goal;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.api.model.MatchResult;
import ru.pelrorex.modules.match.legacy.api.model.MatchVotes;
import ru.pelrorex.modules.match.legacy.db.DbHelper;
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessageBuilder;
import ru.pelrorex.modules.match.legacy.util.MatchStatusFormatter;
import ru.pelrorex.modules.match.legacy.util.format.GoalsByPeriodFormatter;
import ru.pelrorex.modules.match.legacy.util.format.RefereeFormatter;
import ru.pelrorex.modules.match.legacy.util.format.StadiumFormatter;
import ru.pelrorex.modules.utils.CompareUtils;
import ru.pelrorex.modules.utils.PercentCalculator;

public class MatchOnlineStateBuilder extends BaseMatchBuilder<MatchOnline> {

	private final Context context;
	private final LiveMessageBuilder liveMessageBuilder;
	private final EventMessageBuilder eventMessageBuilder;
	private final GoalsByPeriodFormatter goalsByPeriodFormatter;
	private final MatchStatusFormatter statusFormatter;
	private final StadiumFormatter stadiumFormatter;
	private final RefereeFormatter refereeFormatter;

	@Inject
	public MatchOnlineStateBuilder(
			final Context context,
			final LiveMessageBuilder liveMessageBuilder,
			final EventMessageBuilder eventMessageBuilder,
			final GoalsByPeriodFormatter goalsByPeriodFormatter,
			final MatchStatusFormatter statusFormatter,
			final StadiumFormatter stadiumFormatter,
			final RefereeFormatter refereeFormatter,
			final CalendarManager calendarManager) {
		super(calendarManager);
		this.context = context;
		this.liveMessageBuilder = liveMessageBuilder;
		this.eventMessageBuilder = eventMessageBuilder;
		this.goalsByPeriodFormatter = goalsByPeriodFormatter;
		this.statusFormatter = statusFormatter;
		this.stadiumFormatter = stadiumFormatter;
		this.refereeFormatter = refereeFormatter;
	}

	public MatchOnlineState build(final MatchOnline data, final MatchResult votes, final List<EventMessage> subscriptions) {
		final MatchOnlineDTO dto = data.dto;
		MatchOnlineState state = new MatchOnlineState();
		state.setMatchId(data.getId());
		state.setVotes(process(votes));
		// The user's own vote is read from DbHelper by match id, not from the votes argument.
		state.setUserVote(DbHelper.getVote(data.getId()));
		state.setGoalsByPeriod(goalsByPeriodFormatter.format(dto.getGoalsByPeriods()));
		state.setGoals(buildGoals(dto));
		// One LiveMessageBuilder pass yields both the message list and the video URLs found in it.
		LiveMessageBuilder.Result liveMessagesResult = liveMessageBuilder.build(dto.getMessages());
		state.setLiveMessages(liveMessagesResult.getMessages());
		state.setVideoUrls(liveMessagesResult.getVideoUrls());
		state.setEventMessages(subscriptions);
		state.setViewState(buildViewState(data, dto));
		return state;
	}

	private MatchVotes process(final MatchResult votes) {
		// Raw counts for home, draw and guest are turned into three percentages by
		// PercentCalculator; calculate() must run before the getters are read.
		PercentCalculator calculator = new PercentCalculator(votes.getHomeTeam(), votes.getDraw(), votes.getGuestTeam());
		calculator.calculate();
		return new MatchVotes(calculator.getP1(), calculator.getP2(), calculator.getP3());
	}

	/**
	 * Merges both teams' goals into one list, tagging each goal with false for the first team and
	 * true for the second, then orders the list by minute.
	 */
	private List<Goal> buildGoals(final MatchOnlineDTO dto) {
		// Each side's goal list goes through CollectionUtils.emptyIfNull before the loops and the
		// capacity sum use it.
		final List<MatchOnlineDTO.Goal> goals1 = CollectionUtils.<MatchOnlineDTO.Goal>emptyIfNull(dto.getCommand1().getGoals());
		final List<MatchOnlineDTO.Goal> goals2 = CollectionUtils.<MatchOnlineDTO.Goal>emptyIfNull(dto.getCommand2().getGoals());
		final List<Goal> goals = new ArrayList<>(goals1.size() + goals2.size());

		for (MatchOnlineDTO.Goal goal : goals1) {
			goals.add(new Goal(goal, false));
		}

		for (MatchOnlineDTO.Goal goal : goals2) {
			goals.add(new Goal(goal, true));
		}

		// Collections.sort is stable, so goals the comparator reports as equal keep their order,
		// with first-team goals ahead of second-team goals.
		Collections.sort(goals, (goal1, goal2) -> CompareUtils.compare(goal1.getMinute(), goal2.getMinute()));

		return goals;
	}

	private MatchOnlineState.ViewState buildViewState(final MatchOnline data, final MatchOnlineDTO dto) {
		MatchOnlineState.ViewState viewState = new MatchOnlineState.ViewState();
		viewState.setTime(DateTimeUtils.simpleFormat(context, data.getTime()));
		viewState.setStatus(statusFormatter.format(data));
		viewState.setStadium(stadiumFormatter.format(dto));
		viewState.setReferee(refereeFormatter.format(dto));
		// The tournament link is enabled only when the playoff type is 0; any other value disables
		// it.
		viewState.setTournamentClickable(dto.getPlayoffType() == 0);
		return viewState;
	}

}
