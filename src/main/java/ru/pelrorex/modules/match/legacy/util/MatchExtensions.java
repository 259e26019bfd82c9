/*
 * Static helpers that decide match winners and build favourites from the several match models. The
 * getWinner overloads reduce each model to a Winner. Penalty flags or an explicit win field take
 * precedence, and the score comparison in getWinner(int, int) is the shared fallback, where a tie
 * gives NONE. The toFavorite overloads all pass into one private builder that names the favourite
 * through MatchHelper.getTeamNames.
 */
package ru.pelrorex.modules.match.legacy.util;

import android.content.res.Resources;

import ru.pelrorex.modules.match.legacy.api.model.MatchCommand;
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches;
import ru.pelrorex.modules.match.legacy.api.model.TournamentMatch;
import ru.pelrorex.modules.match.legacy.api.model.Winner;
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem;
import ru.pelrorex.modules.storage.model.match.FavoriteMatch;
import ru.pelrorex.modules.utils.text.StringUtils;

public class MatchExtensions {

	public static Winner getWinner(MatchOnline online) {
		// An unfinished match has no winner, whatever the current score.
		if (!online.isEnded()) {
			return Winner.NONE;
		}

		MatchOnline.Team home = online.getHomeTeam();
		MatchOnline.Team guest = online.getGuestTeam();
		int homeScore = home.getScore();
		int guestScore = guest.getScore();

		if (homeScore < guestScore) {
			return Winner.GUEST;
		} else if (homeScore > guestScore) {
			return Winner.HOME;
		} else {
			// Level scores go to the penalty scores: 1-1 with penalties 4-3 gives HOME, and equal
			// penalty scores give NONE.
			return getWinner(home.getPenaltyScore(), guest.getPenaltyScore());
		}
	}

	public static Winner getWinner(TeamsMatches.Match match) {
		// With no win field the goals decide. With one, only "first" and "second" count, and any
		// other value gives NONE without looking at the goals.
		if (StringUtils.emptyOrNull(match.getWin())) {
			return getWinner(match.getFirstTeam().getGoals(), match.getSecondTeam().getGoals());
		} else {
			switch (match.getWin()) {
				case "first":
					return Winner.HOME;
				case "second":
					return Winner.GUEST;
				default:
					return Winner.NONE;
			}
		}
	}

	public static Winner getWinner(int homeScore, int guestScore) {
		if (homeScore < guestScore) {
			return Winner.GUEST;
		} else if (homeScore > guestScore) {
			return Winner.HOME;
		} else {
			return Winner.NONE;
		}
	}

	public static Winner getWinner(MatchCommand home, MatchCommand guest) {
		// Penalty flags beat the score, and the home flag is checked first if both are set.
		if (home.isPenaltyWin()) {
			return Winner.HOME;
		} else if (guest.isPenaltyWin()) {
			return Winner.GUEST;
		} else {
			return getWinner(home.getScore(), guest.getScore());
		}
	}

	// a match not ended 12 hours after its start time is considered inconsistent
	public static boolean isInconsistent(TournamentMatch match) {
		// The check is strictly greater, so a match exactly 12 hours past its time still counts as
		// consistent.
		return !match.isEnded() && System.currentTimeMillis() - match.getTime() > 43200000L;
	}

	public static FavoriteMatch toFavorite(TournamentMatch match, Resources resources) {
		return toFavorite(resources, match.getCategoryId(), match.getId(),
				match.getHomeTeam().getName(), match.getGuestTeam().getName(), match.getTime());
	}

	public static FavoriteMatch toFavorite(long categoryId, BaseMatchItem item, Resources resources) {
		return toFavorite(resources, categoryId, item.getMatchId(), item.getHomeTeam().getName(),
				item.getGuestTeam().getName(), item.getTime());
	}

	public static FavoriteMatch toFavorite(long categoryId, FeedMatchItem item, Resources resources) {
		return toFavorite(resources, categoryId, item.getMatchId(), item.getTeam1Name(),
				item.getTeam2Name(), item.getTime());
	}

	/**
	 * Shared builder for the public overloads; the name is the combined team title, with
	 * placeholders for blank names.
	 */
	private static FavoriteMatch toFavorite(Resources resources, long categoryId, long matchId,
											String homeName, String guestName, long time) {
		FavoriteMatch fav = new FavoriteMatch();
		fav.setMatchId(matchId);
		fav.setCategoryId(categoryId);
		fav.setName(MatchHelper.getTeamNames(resources, homeName, guestName));
		fav.setTime(time);

		return fav;
	}

	public static boolean isPenaltyWin(MatchDTO match) {
		MatchDTO.Command home = match.getCommand1();
		MatchDTO.Command guest = match.getCommand2();
		return home.isPenaltyWin() || guest.isPenaltyWin();
	}

	public static boolean isPenaltyWin(MatchOnlineDTO match) {
		MatchOnlineDTO.Command home = match.getCommand1();
		MatchOnlineDTO.Command guest = match.getCommand2();
		// Taken from the penalty scores rather than a flag: a score above zero on either side
		// counts, so 0-0 gives false.
		return home.getPenaltyScore() > 0 || guest.getPenaltyScore() > 0;
	}

	public static Winner getWinner(MatchDTO match) {
		MatchDTO.Command home = match.getCommand1();
		MatchDTO.Command guest = match.getCommand2();
		// Same precedence as getWinner(MatchCommand, MatchCommand): the penalty flags first, home
		// before guest, then the score.
		if (home.isPenaltyWin()) {
			return Winner.HOME;
		} else if (guest.isPenaltyWin()) {
			return Winner.GUEST;
		} else {
			return getWinner(home.getScore(), guest.getScore());
		}
	}
}
