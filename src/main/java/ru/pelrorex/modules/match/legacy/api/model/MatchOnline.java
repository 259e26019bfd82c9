/*
 * Live match model built around a MatchOnlineDTO. Tournament and Team are thin wrappers that read
 * their values from their DTOs, while the live link, winner and team and tournament references are
 * set afterwards by setters. The constructor takes the first same-stage game if there is one.
 * hasPenaltyShootOut combines the status with both teams' penalty scores.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class MatchOnline extends TournamentMatch {
	public final MatchOnlineDTO dto;

	private Tournament tournament;
	private Team homeTeam;
	private Team guestTeam;
	private MatchOnlineDTO.Game sameStageGame;
	private String liveLink;
	private Winner winner;

	public MatchOnline(MatchOnlineDTO dto) {
		this.dto = dto;

		// Only index 0 is kept; with a null or empty array, sameStageGame stays null.
		if (CollectionUtils.notEmpty(dto.getSameStage())) {
			sameStageGame = dto.getSameStage()[0];
		}
	}

	public String getLiveLink() {
		return liveLink;
	}

	public void setLiveLink(String liveLink) {
		this.liveLink = liveLink;
	}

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

	public void setHomeTeam(Team homeTeam) {
		this.homeTeam = homeTeam;
	}

	@Override
	public Team getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(Team guestTeam) {
		this.guestTeam = guestTeam;
	}

	public Winner getWinner() {
		return winner;
	}

	public void setWinner(Winner winner) {
		this.winner = winner;
	}

	public boolean isBroadcastLive() {
		return dto.isBroadcastLive();
	}

	public TabsState getTabsState() {
		return dto.getTabs();
	}

	public static class Tournament {
		private final TournamentDTO dto;

		public Tournament(TournamentDTO dto) {
			this.dto = dto;
		}

		public long getId() {
			return dto.getId();
		}

		public String getName() {
			return dto.getName();
		}

		public int getSeasonId() {
			return dto.getSeasonId();
		}
	}

	/**
	 * Unlike Match.Team, this wrapper always reports that it has a penalty score, taking it from
	 * the DTO; it parcels only its wrapped DTO.
	 */
	public static class Team implements TournamentMatch.Team, Parcelable {
		public static final Creator<Team> CREATOR = new Creator<Team>() {
			@Override
			public Team createFromParcel(Parcel in) {
				return new Team(in);
			}

			@Override
			public Team[] newArray(int size) {
				return new Team[size];
			}
		};

		private final MatchOnlineDTO.Command dto;

		public Team(MatchOnlineDTO.Command dto) {
			this.dto = dto;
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
			return dto.getPenaltyScore();
		}

		@Override
		public boolean hasPenaltyScore() {
			return true;
		}

		protected Team(Parcel in) {
			// The Command class's own class loader is passed so the nested Parcelable can be
			// rebuilt from the parcel.
			dto = in.readParcelable(MatchOnlineDTO.Command.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(dto, flags);
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}

	public boolean hasPenaltyShootOut() {
		// True when the status is PENALTY_SHOOTOUT or either side has a non-zero penalty score;
		// for example, penalty scores 0 and 3 give true even with another status. Both teams must
		// be set before this is called.
		return getStatus() == MatchStatus.PENALTY_SHOOTOUT
				|| homeTeam.getPenaltyScore() != 0
				|| guestTeam.getPenaltyScore() != 0;
	}
}
