/*
 * Converts a MatchDTO into a Match model. The base class's init fills the shared fields, using the
 * DTO's category id. The tournament, result details, home and guest teams and a localized status
 * line are then set, in that order.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.api.model.MatchDTO;
import ru.pelrorex.modules.match.util.MatchExtensions;
import ru.pelrorex.modules.match.util.MatchStatusFormatter;

public class MatchBuilder extends BaseMatchBuilder<Match> {

    private final Context context;
    private final MatchStatusFormatter statusFormatter;

    @Inject
    public MatchBuilder(Context context, CalendarManager calendarManager, MatchStatusFormatter statusFormatter) {
        super(calendarManager);
        this.context = context;
        this.statusFormatter = statusFormatter;
    }

    public Match build(MatchDTO dto) {
        Match match = new Match();
        init(match, dto, dto.getCategoryId());

        match.setTournament(buildTournament(dto));
        // Winner and penalty-win are set only when isEnded() reports the match as ended; for other
        // matches those fields are left untouched.
        if (match.isEnded()) {
            match.setWinner(MatchExtensions.getWinner(dto));
            match.setPenaltyWin(MatchExtensions.isPenaltyWin(dto));
        }
        setTeams(match, dto);
        // Built last, so the status formatter receives the match with its tournament, result and
        // teams already set.
        match.setStatusText(buildStatusText(context, match));

        return match;
    }

    /**
     * Public and takes its own Context, so the text can be rebuilt for any match. The formatted
     * date and time is the first argument of R.string.pattern_match_status and the status is the
     * second.
     */
    public String buildStatusText(Context context, Match match) {
        Resources res = context.getResources();
        String time = DateTimeUtils.formatMatchDateAndTime(context, match.getTime());
        String status = statusFormatter.format(match);
        return res.getString(R.string.pattern_match_status, time, status);
    }

    private void setTeams(Match match, MatchDTO dto) {
        // command1 becomes the home team and command2 the guest team.
        Match.Team team1 = new Match.Team(dto.getCommand1());
        Match.Team team2 = new Match.Team(dto.getCommand2());
        match.setHomeTeam(team1);
        match.setGuestTeam(team2);
    }

    private static Match.Tournament buildTournament(MatchDTO dto) {
        Match.Tournament tournament = new Match.Tournament();
        tournament.setId(dto.getTournamentId());
        tournament.setName(dto.getTournamentName());
        return tournament;
    }
}
