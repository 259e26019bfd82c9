/*
 * Builds the detailed live state of an online match: vote percentages, the user's stored vote,
 * goals per period, one goal timeline for both teams, live and broadcast messages, and header text
 * for the view. The build method reads the raw DTO kept on the MatchOnline. It hands each part to
 * an injected formatter or message builder, and the private helpers compute the parts that need
 * local logic.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.Broadcast;
import ru.pelrorex.api.model.MatchResult;
import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.db.DbHelper;
import ru.pelrorex.domain.format.GoalsByPeriodFormatter;
import ru.pelrorex.domain.format.RefereeFormatter;
import ru.pelrorex.domain.format.StadiumFormatter;
import ru.pelrorex.domain.format.StatusFormatter;
import ru.pelrorex.domain.model.Goal;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.domain.model.MatchVotes;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.CompareUtils;
import ru.pelrorex.util.PercentCalculator;

public class MatchOnlineStateBuilder extends BaseMatchBuilder<MatchOnline> {

    private final Context context;
    private final LiveMessageBuilder liveMessageBuilder;
    private final EventMessageBuilder eventMessageBuilder;
    private final GoalsByPeriodFormatter goalsByPeriodFormatter;
    private final StatusFormatter statusFormatter;
    private final StadiumFormatter stadiumFormatter;
    private final RefereeFormatter refereeFormatter;

    @Inject
    public MatchOnlineStateBuilder(
            Context context,
            LiveMessageBuilder liveMsgBuilder, EventMessageBuilder eventMsgBuilder,
            GoalsByPeriodFormatter goalsByPeriodFormatter,
            StatusFormatter statusFormatter,
            StadiumFormatter stadiumFormatter, RefereeFormatter refereeFormatter) {
        this.context = context;
        this.liveMessageBuilder = liveMsgBuilder;
        this.eventMessageBuilder = eventMsgBuilder;
        this.goalsByPeriodFormatter = goalsByPeriodFormatter;
        this.statusFormatter = statusFormatter;
        this.stadiumFormatter = stadiumFormatter;
        this.refereeFormatter = refereeFormatter;
    }

    /**
     * matchResult and broadcast are dereferenced without null checks, and the broadcast messages
     * are paired with the guest team's id.
     */
    public MatchOnlineState build(MatchOnline match, MatchResult matchResult, Broadcast broadcast) {
        MatchOnlineDTO dto = match.dto;

        MatchOnlineState state = new MatchOnlineState();

        state.setMatchId(match.getId());
        state.setVotes(process(matchResult));
        // The user's own vote comes from the local database through a static helper, not from
        // matchResult.
        state.setUserVote(DbHelper.getVote(match.getId()));
        state.setGoalsByPeriod(goalsByPeriodFormatter.format(dto.getGoalsByPeriods()));
        state.setGoals(buildGoals(dto));
        state.setLiveMessages(liveMessageBuilder.build(dto.getMessages()));
        state.setEventMessages(eventMessageBuilder.build(broadcast.getMessages(), match.getGuestTeam().getId()));
        state.setViewState(buildViewState(match, dto));

        return state;
    }

    /**
     * Turns the raw home, draw and guest vote counts into three percentages in that order through
     * PercentCalculator. calculate is called before any getter is read.
     */
    private MatchVotes process(MatchResult votes) {
        PercentCalculator calculator = new PercentCalculator(
                votes.getHomeTeam(),
                votes.getDraw(),
                votes.getGuestTeam());

        calculator.calculate();

        return new MatchVotes(calculator.getP1(), calculator.getP2(), calculator.getP3());
    }

    private List<Goal> buildGoals(MatchOnlineDTO dto) {
        // A missing goal list is treated as empty, so a team with no goal data contributes nothing
        // instead of failing.
        List<MatchOnlineDTO.Goal> homeTeamGoals = CollectionUtils.emptyIfNull(dto.getCommand1().getGoals());
        List<MatchOnlineDTO.Goal> guestTeamGoals = CollectionUtils.emptyIfNull(dto.getCommand2().getGoals());

        List<Goal> result = new ArrayList<>(homeTeamGoals.size() + guestTeamGoals.size());

        for (MatchOnlineDTO.Goal g : homeTeamGoals) {
            // Home goals are flagged false and guest goals true in the Goal constructor's second
            // argument.
            result.add(new Goal(g, false));
        }

        for (MatchOnlineDTO.Goal g : guestTeamGoals) {
            result.add(new Goal(g, true));
        }

        // Collections.sort is stable, so goals in the same minute keep home-before-guest order.
        // For example, home goals at 10 and 50 with a guest goal at 30 give 10 home, 30 guest, 50
        // home.
        Collections.sort(result, (lhs, rhs) -> CompareUtils.compare(lhs.getMinute(), rhs.getMinute()));

        return result;
    }

    private MatchOnlineState.ViewState buildViewState(MatchOnline match, MatchOnlineDTO dto) {
        MatchOnlineState.ViewState state = new MatchOnlineState.ViewState();

        state.setTime(DateTimeUtils.simpleFormat(context, match.getTime()));
        state.setStatus(statusFormatter.format(match));
        state.setStadium(stadiumFormatter.format(dto));
        state.setReferee(refereeFormatter.format(dto));
        // Only a match with playoff type 0 lets the tournament be opened.
        state.setTournamentClickable(dto.getPlayoffType() == 0);

        return state;
    }
}
