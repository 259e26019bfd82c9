/*
 * Static helpers that decide match outcomes across several match models and convert matches into
 * calendar entries and favorites. Depending on the model, a penalty flag, the penalty scores or an
 * explicit "first"/"second" value takes precedence over goals, and most paths end in the private
 * score comparison. Both public toFavorite overloads go through one private builder.
 * isInconsistent reports matches that started long ago and have still not ended.
 */
package ru.pelrorex.extensions;

import android.content.res.Resources;

import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.MatchCommand;
import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.api.model.match.TeamsMatches;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.model.BaseMatch;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.Winner;
import ru.pelrorex.ui.items.calendar.CalendarMatchItem;
import ru.pelrorex.ui.items.match.BaseMatchItem;
import ru.pelrorex.ui.util.MatchHelper;
import ru.pelrorex.util.text.StringUtils;

public class MatchExtensions {
    public static boolean isPenaltyWin(MatchDTO match) {
        MatchDTO.Command command1 = match.getCommand1();
        MatchDTO.Command command2 = match.getCommand2();

        // For MatchDTO, a penalty win is read from each command's own flag, not from any score.
        return command1.isPenaltyWin() || command2.isPenaltyWin();
    }

    public static boolean isPenaltyWin(MatchOnlineDTO match) {
        MatchOnlineDTO.Command command1 = match.getCommand1();
        MatchOnlineDTO.Command command2 = match.getCommand2();

        // Here a penalty win is inferred from a penalty score above zero on either side.
        return command1.getPenaltyScore() > 0 || command2.getPenaltyScore() > 0;
    }

    public static Winner getWinner(MatchDTO match) {
        MatchDTO.Command homeTeam = match.getCommand1();
        MatchDTO.Command guestTeam = match.getCommand2();
        // Penalty flags are checked before goals, home first, so a flagged side wins even with
        // level goals; for example, 1:1 with the guest flagged gives GUEST.
        if (homeTeam.isPenaltyWin()) {
            return Winner.HOME;
        }
        if (guestTeam.isPenaltyWin()) {
            return Winner.GUEST;
        }

        return getWinner(homeTeam.getScore(), guestTeam.getScore());
    }

    /**
     * Same rule as the MatchDTO overload, for callers that already hold the two commands.
     */
    public static Winner getWinner(MatchCommand homeTeam, MatchCommand guestTeam) {
        if (homeTeam.isPenaltyWin()) {
            return Winner.HOME;
        }
        if (guestTeam.isPenaltyWin()) {
            return Winner.GUEST;
        }

        return getWinner(homeTeam.getScore(), guestTeam.getScore());
    }

    public static Winner getWinner(MatchOnline match) {
        // A match that has not ended never reports a winner, whatever its current score.
        if (!match.isEnded()) {
            return Winner.NONE;
        }

        MatchOnline.Team homeTeam = match.getHomeTeam();
        MatchOnline.Team guestTeam = match.getGuestTeam();
        int homeScore = homeTeam.getScore();
        int guestScore = guestTeam.getScore();
        if (homeScore < guestScore) {
            return Winner.GUEST;
        } else if (homeScore > guestScore) {
            return Winner.HOME;
        } else {
            // Level goals fall back to penalty scores; for example, 2:2 with penalties 4:3 gives
            // HOME, and equal penalties, including 0:0, give NONE.
            return getWinner(homeTeam.getPenaltyScore(), guestTeam.getPenaltyScore());
        }
    }

    public static Winner getWinner(TeamsMatches.Match match) {
        Winner winner;
        // An explicit win value decides the result, and any value other than "first" or "second"
        // gives NONE without looking at goals. Goals are compared only when the value is empty as
        // StringUtils.isEmpty judges it.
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
            }
        } else {
            winner = getWinner(match.getFirstTeam().getGoals(), match.getSecondTeam().getGoals());
        }
        return winner;
    }

    public static boolean isInconsistent(BaseMatch match) {
        if (match.isEnded()) {
            return false;
        }
        long now = System.currentTimeMillis();
        // 12L*60*60*1000 is 43,200,000 ms, or twelve hours, so a match not ended more than twelve
        // hours after getTime() counts as inconsistent. The long literal keeps the product in long
        // arithmetic.
        return now - match.getTime() > 12L * 60 * 60 * 1000;
    }

    public static CalendarManager.Match toCalendarMatch(BaseMatch match) {
        CalendarManager.Match calendarMatch = new CalendarManager.Match();
        calendarMatch.setId(match.getId());
        calendarMatch.setCategoryId(match.getCategoryId());
        calendarMatch.setTime(match.getTime());
        calendarMatch.setHomeTeam(match.getHomeTeam().getName());
        calendarMatch.setGuestTeam(match.getGuestTeam().getName());
        return calendarMatch;
    }

    public static CalendarManager.Match toCalendarMatch(BaseMatchItem match) {
        CalendarManager.Match calendarMatch = new CalendarManager.Match();
        calendarMatch.setId(match.getId());
        // The item is not asked for a category, so the football category id is used, narrowed to
        // int by the cast.
        calendarMatch.setCategoryId((int) Categories.FOOTBALL.id);
        calendarMatch.setTime(match.getTime());
        calendarMatch.setHomeTeam(match.getHomeTeam().getName());
        calendarMatch.setGuestTeam(match.getGuestTeam().getName());
        return calendarMatch;
    }

    public static Favorite toFavorite(BaseMatch match, Resources res) {
        return toFavorite(
                res,
                match.getCategoryId(),
                match.getId(),
                match.getHomeTeam().getName(),
                match.getGuestTeam().getName(),
                match.getTime());
    }

    /**
     * The category comes from the caller because CalendarMatchItem is not asked for one.
     */
    public static Favorite toFavorite(long categoryId, CalendarMatchItem match, Resources res) {
        return toFavorite(
                res,
                categoryId,
                match.getId(),
                match.getHomeTeam().getName(),
                match.getGuestTeam().getName(),
                match.getTime());
    }

    private static Favorite toFavorite(Resources res, long categoryId, long matchId,
                                       String homeTeam, String guestTeam, long time) {
        Favorite favorite = new Favorite();

        // Every favorite built through this method gets type 1.
        favorite.setType(1);
        favorite.setCategoryId(categoryId);
        favorite.setObjectId(matchId);
        // The display name is built by MatchHelper.getTeamNames from both team names using the
        // given Resources.
        favorite.setName(MatchHelper.getTeamNames(res, homeTeam, guestTeam));
        favorite.setTime(time);

        return favorite;
    }

    /**
     * Plain goal comparison shared by the overloads: the higher side wins and equal scores give
     * NONE; for example, 0:2 gives GUEST.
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
}
