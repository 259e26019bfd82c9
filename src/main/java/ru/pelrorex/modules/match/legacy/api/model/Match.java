/*
 * Match model for lists, pairing a Tournament and home and guest Team wrappers with a MatchResult,
 * display status text, a live flag and a winner. Team reads its id, tag, name, logo and score from
 * a MatchDTO.Command and adds a local favourite flag. Comparator orders matches by time and then
 * by home team name.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import ru.pelrorex.modules.utils.CompareUtils;

public class Match extends TournamentMatch<Match.Tournament, Match.Team> {
	/**
	 * Starts as UNKNOWN rather than null, and no setter here changes it.
	 */
	private ru.pelrorex.modules.match.util.MatchResult result = ru.pelrorex.modules.match.util.MatchResult.UNKNOWN;
	private Tournament tournament;
	private Team homeTeam;
	private Team guestTeam;
	private CharSequence statusText;
	/**
	 * isLive and setLive below use this class's own field, so the live flag written by BaseMatch's
	 * parcel code is a different field.
	 */
	private boolean isLive;
	private Winner winner;

	public Tournament getTournament() {
		return tournament;
	}

	public void setTournament(Tournament tournament) {
		this.tournament = tournament;
	}

	@Override
	public Team getHomeTeam() {
		return homeTeam;
	}

	@Override
	public Team getGuestTeam() {
		return guestTeam;
	}

	public ru.pelrorex.modules.match.util.MatchResult getResult() {
		return result;
	}

	public void setHomeTeam(Team homeTeam) {
		this.homeTeam = homeTeam;
	}

	public void setGuestTeam(Team guestTeam) {
		this.guestTeam = guestTeam;
	}

	public CharSequence getStatusText() {
		return statusText;
	}

	public void setStatusText(CharSequence statusText) {
		this.statusText = statusText;
	}

	public boolean isLive() {
		return isLive;
	}

	@Override
	public void setLive(boolean live) {
		isLive = live;
	}

	public Winner getWinner() {
		return winner;
	}

	public void setWinner(Winner winner) {
		this.winner = winner;
	}

	public static class Team implements TournamentMatch.Team {
		/**
		 * Everything except the favourite flag is read live from this DTO, so changes to the DTO
		 * show up through the wrapper.
		 */
		private final MatchDTO.Command dto;

		private boolean favorite;
		public Team(MatchDTO.Command team) {
			this.dto = team;
		}

		public long getId() {
			return dto.getId();
		}

		@Override
		public long getTagId() {
			return dto.getTagId();
		}

		@Override
		public String getName() {
			return dto.getName();
		}

		@Override
		public String getLogoUrl() {
			return dto.getLogo();
		}

		public int getScore() {
			return dto.getScore();
		}

		@Override
		public int getPenaltyScore() {
			// Penalty data is not available for this kind of match: the score is always 0 and
			// hasPenaltyScore is always false.
			return 0;
		}

		@Override
		public boolean hasPenaltyScore() {
			return false;
		}

		public boolean isFavorite() {
			return favorite;
		}

		public void setFavorite(boolean favorite) {
			this.favorite = favorite;
		}
	}

	public static class Tournament {
		private long id;
		private String name;
		private boolean favorite;

		public boolean isFavorite() {
			return favorite;
		}

		public void setFavorite(boolean favorite) {
			this.favorite = favorite;
		}

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class Comparator implements java.util.Comparator<Match> {
		@Override
		public int compare(Match left, Match right) {
			// Earlier time comes first; for example, 18:00 sorts before 20:00 whatever the team
			// names.
			final int timeDiff = CompareUtils.compare(left.getTime(), right.getTime());
			if (timeDiff == 0) {
				final String leftName = left.getHomeTeam().getName();
				final String rightName = right.getHomeTeam().getName();
				// For equal times, the home team names are compared with String.compareTo, which
				// is case-sensitive, so "Arsenal" sorts before "Chelsea" but "Zenit" sorts before
				// "arsenal".
				return leftName.compareTo(rightName);
			}
			else {
				return timeDiff;
			}
		}
	}
}
