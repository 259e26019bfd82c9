/*
 * Derives match outcomes and favorites from several match models. The getWinner overloads choose
 * HOME, GUEST or NONE from penalty flags, scores or a win string and fall back on one shared score
 * comparison. isPenaltyWin and isInconsistent test match state, and the toFavorite overloads build
 * a Favorite named through MatchHelper.getTeamNames.
 */
package ru.pelrorex.modules.match.util;

import android.content.res.Resources;

import ru.pelrorex.modules.match.api.model.MatchCommand;
import ru.pelrorex.modules.match.api.model.MatchDTO;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.api.model.TeamsMatches;
import ru.pelrorex.modules.match.api.model.TournamentMatch;
import ru.pelrorex.modules.match.api.model.Winner;
import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.text.StringUtils;

public class MatchExtensions {

    public static boolean isPenaltyWin(MatchDTO match) {
        final MatchDTO.Command command1 = match.getCommand1();
        final MatchDTO.Command command2 = match.getCommand2();

        return command1.isPenaltyWin() || command2.isPenaltyWin();
    }

    public static boolean isPenaltyWin(MatchOnlineDTO match) {
        final MatchOnlineDTO.Command command1 = match.getCommand1();
        final MatchOnlineDTO.Command command2 = match.getCommand2();

        //game end in penalty shoot out
        return command1.getPenaltyScore() > 0 || command2.getPenaltyScore() > 0;
    }

    public static Winner getWinner(MatchDTO match) {
        Winner winner;

        final MatchDTO.Command homeTeam = match.getCommand1();
        final MatchDTO.Command guestTeam = match.getCommand2();
        // Penalty flags outrank the score, and the home flag is checked first, so a match flagged
        // on both sides counts as a HOME win; for example, 2:2 with the guest flag gives GUEST.
        if (homeTeam.isPenaltyWin()) {
            winner = Winner.HOME;
        } else if (guestTeam.isPenaltyWin()) {
            winner = Winner.GUEST;
        } else {
            winner = getWinner(homeTeam.getScore(), guestTeam.getScore());
        }

        return winner;
    }

    /**
     * Same rules as the MatchDTO overload, applied to two MatchCommand values passed separately.
     */
    public static Winner getWinner(MatchCommand homeTeam, MatchCommand guestTeam) {
        Winner winner;

        if (homeTeam.isPenaltyWin()) {
            winner = Winner.HOME;
        } else if (guestTeam.isPenaltyWin()) {
            winner = Winner.GUEST;
        } else {
            winner = getWinner(homeTeam.getScore(), guestTeam.getScore());
        }

        return winner;
    }

    public static Winner getWinner(MatchOnline match) {
        Winner winner;

        // Unfinished matches give NONE whatever the score.
        if (!match.isEnded()) {
            winner = Winner.NONE;
        } else {
            final MatchOnline.Team homeTeam = match.getHomeTeam();
            final MatchOnline.Team guestTeam = match.getGuestTeam();
            final int homeScore = homeTeam.getScore();
            final int guestScore = guestTeam.getScore();
            if (homeScore < guestScore) {
                winner = Winner.GUEST;
            } else if (homeScore > guestScore) {
                winner = Winner.HOME;
            } else {
                // Only a level score falls through to the penalty scores: 1:1 with penalties of
                // 4:3 gives HOME, and 1:1 with 0:0 gives NONE.
                winner = getWinner(homeTeam.getPenaltyScore(), guestTeam.getPenaltyScore());
            }
        }

        return winner;
    }

    public static Winner getWinner(TeamsMatches.Match match) {
        Winner winner;

        // A non-empty win string decides the result without looking at goals: "first" gives HOME,
        // "second" gives GUEST and any other value gives NONE; an empty one falls back to
        // comparing goals.
        if (!StringUtils.isEmpty(match.getWin())) {
            switch (match.getWin()) {
                case "first":
                    winner = Winner.HOME;
                    break;
                case "second":
                    winner = Winner.GUEST;
                    break;
                default:
                    winner = Winner.NONE;
                    break;
            }
        } else {
            winner = getWinner(match.getFirstTeam().getGoals(), match.getSecondTeam().getGoals());
        }

        return winner;
    }

    /**
     * Shared comparison: a higher home score gives HOME, a higher guest score gives GUEST, and
     * equal scores give NONE, so 3 and 1 give HOME.
     */
    private static Winner getWinner(int homeScore, int guestScore) {
        Winner winner;

        if (homeScore < guestScore) {
            winner = Winner.GUEST;
        } else if (homeScore > guestScore) {
            winner = Winner.HOME;
        } else {
            winner = Winner.NONE;
        }

        return winner;
    }

    // not ended more than 12 hours after start
    public static boolean isInconsistent(TournamentMatch match) {
        // getTime is compared with currentTimeMillis, so it is read as milliseconds since the
        // epoch; 43200000 is 12 * 60 * 60 * 1000. A match started 13 hours ago and not ended is
        // inconsistent, while one started 11 hours ago is not.
        return !match.isEnded() && System.currentTimeMillis() - match.getTime() > 43200000L;
    }

    public static Favorite toFavorite(TournamentMatch match, Resources res) {
        return toFavorite(
                res,
                match.getCategoryId(),
                match.getId(),
                match.getHomeTeam().getName(),
                match.getGuestTeam().getName(),
                match.getTime());
    }

    public static Favorite toFavorite(long categoryId, CalendarMatchItem match, Resources res) {
        return toFavorite(res,
                categoryId,
                match.getId(),
                match.getHomeTeam().getName(),
                match.getGuestTeam().getName(),
                match.getTime());
    }

    private static Favorite toFavorite(Resources res,
                                       long categoryId,
                                       long id,
                                       String homeTeam,
                                       String guestTeam,
                                       long time) {
        // Every Favorite built here gets the fixed type 1, the match id as its object id, the
        // start time and the combined team names.
        final Favorite favorite = new Favorite();
        favorite.setType(1);
        favorite.setCategoryId(categoryId);
        favorite.setObjectId(id);
        favorite.setName(MatchHelper.getTeamNames(res, homeTeam, guestTeam));
        favorite.setTime(time);

        return favorite;
    }

}
