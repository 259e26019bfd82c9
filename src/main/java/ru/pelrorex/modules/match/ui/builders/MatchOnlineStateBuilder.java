/*
 * Assembles the MatchOnlineState for one match from an already built MatchOnline, the vote counts
 * and a broadcast. build fills in the match id, the vote shares and the user's stored vote. It
 * adds goals by period, a merged goal list sorted by minute, and live and event messages. Last
 * comes a view state holding the formatted time, status, stadium and referee. Everything except
 * the votes and the event messages comes from the match's raw DTO.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.api.model.Broadcast;
import ru.pelrorex.modules.match.api.model.Goal;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.api.model.MatchResult;
import ru.pelrorex.modules.match.api.model.MatchVotes;
import ru.pelrorex.modules.match.db.DbHelper;
import ru.pelrorex.modules.match.entities.live.LiveMessageBuilder;
import ru.pelrorex.modules.match.util.MatchStatusFormatter;
import ru.pelrorex.modules.match.util.format.GoalsByPeriodFormatter;
import ru.pelrorex.modules.match.util.format.RefereeFormatter;
import ru.pelrorex.modules.match.util.format.StadiumFormatter;
import ru.pelrorex.modules.utils.CollectionUtils;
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
	public MatchOnlineStateBuilder(Context context, LiveMessageBuilder liveMessageBuilder, EventMessageBuilder eventMessageBuilder, GoalsByPeriodFormatter goalsByPeriodFormatter, MatchStatusFormatter statusFormatter, StadiumFormatter stadiumFormatter, RefereeFormatter refereeFormatter, CalendarManager calendarManager) {
		super(calendarManager);
		this.context = context;
		this.liveMessageBuilder = liveMessageBuilder;
		this.eventMessageBuilder = eventMessageBuilder;
		this.goalsByPeriodFormatter = goalsByPeriodFormatter;
		this.statusFormatter = statusFormatter;
		this.stadiumFormatter = stadiumFormatter;
		this.refereeFormatter = refereeFormatter;
	}

	public MatchOnlineState build(MatchOnline match, MatchResult matchResult, Broadcast broadcast) {
		// The raw DTO kept on the match supplies the goals, messages, stadium, referee and playoff
		// type.
		MatchOnlineDTO dto = match.dto;
		MatchOnlineState state = new MatchOnlineState();
		state.setMatchId(match.getId());
		// matchResult and broadcast are dereferenced directly, so both must be non-null.
		state.setVotes(process(matchResult));
		// The user's vote is read through DbHelper by match id, not taken from matchResult.
		state.setUserVote(DbHelper.getVote(match.getId()));
		state.setGoalsByPeriod(goalsByPeriodFormatter.format(dto.getGoalsByPeriods()));
		state.setGoals(buildGoals(dto));
		state.setLiveMessages(liveMessageBuilder.build(dto.getMessages()));
		// The guest team's id is passed along with the broadcast messages, and it is the only team
		// id this builder hands on.
		state.setEventMessages(eventMessageBuilder.build(broadcast.getMessages(), match.getGuestTeam().getId()));
		state.setViewState(buildViewState(match, dto));
		return state;
	}

	private MatchVotes process(MatchResult votes) {
		// Counts go in as home, draw, guest, and the three results come back in the same order as
		// P1, P2, P3.
		PercentCalculator calculator = new PercentCalculator(votes.getHomeTeam(), votes.getDraw(), votes.getGuestTeam());
		calculator.calculate();
		return new MatchVotes(calculator.getP1(), calculator.getP2(), calculator.getP3());
	}

	private List<Goal> buildGoals(MatchOnlineDTO dto) {
		// A team with no goal list counts as having none, so the merge never sees null.
		List<MatchOnlineDTO.Goal> homeTeamGoals = CollectionUtils.emptyIfNull(dto.getCommand1().getGoals());
		List<MatchOnlineDTO.Goal> guestTeamGoals = CollectionUtils.emptyIfNull(dto.getCommand2().getGoals());
		List<Goal> result = new ArrayList<Goal>(homeTeamGoals.size() + guestTeamGoals.size());
		for (MatchOnlineDTO.Goal goal : homeTeamGoals) {
			// The second argument is false for home-team goals and true for guest-team goals.
			result.add(new Goal(goal, false));
		}
		for (MatchOnlineDTO.Goal goal : guestTeamGoals) {
			result.add(new Goal(goal, true));
		}

		// Collections.sort is stable, so goals at the same minute keep home before guest. For
		// example, home goals at 10 and 60 with a guest goal at 30 give the order 10, 30, 60.
		Collections.sort(result, (lhs, rhs) -> CompareUtils.compare(lhs.getMinute(), rhs.getMinute()));
		return result;
	}

	private MatchOnlineState.ViewState buildViewState(MatchOnline match, MatchOnlineDTO dto) {
		MatchOnlineState.ViewState state = new MatchOnlineState.ViewState();
		state.setTime(DateTimeUtils.simpleFormat(context, match.getTime()));
		state.setStatus(statusFormatter.format(match));
		state.setStadium(stadiumFormatter.format(dto));
		state.setReferee(refereeFormatter.format(dto));
		state.setTournamentClickable(dto.getPlayoffType() == 0);
		return state;
	}
}
