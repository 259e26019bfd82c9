/*
 * Line-ups for both teams in one match, plus a flag, read from the "showArrangement" key, that
 * controls whether they are shown. The constructor stores the match id and the home and guest
 * teams, which are returned through getHomeTeam and getGuestTeam.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchArrangement {
	private long id;
	@SerializedName("showArrangement")
	private boolean showArrangement;
	private Team command1;
	private Team command2;

	public MatchArrangement(long matchId, Team command1, Team command2) {
		this.id = matchId;
		this.command1 = command1;
		this.command2 = command2;
	}

	public boolean isShow() {
		return showArrangement;
	}

	public Team getHomeTeam() {
		return command1;
	}

	public Team getGuestTeam() {
		return command2;
	}

	public void setShow(boolean showArrangement) {
		this.showArrangement = showArrangement;
	}

	public static class Team {
		private String name;
		/**
		 * Because this field is transient, a parsed Team has only reserve players from the data;
		 * the main line-up must be assigned with setPlayers before it is read.
		 */
		private transient List<ArrangementPlayer> players;
		private List<ArrangementPlayer> reserve;
		private long teamId;

		public String getName() {
			return name;
		}

		public List<ArrangementPlayer> getPlayers() {
			return players;
		}

		public void setPlayers(List<ArrangementPlayer> players) {
			this.players = players;
		}

		public List<ArrangementPlayer> getReservePlayers() {
			return reserve;
		}

		public void setTeamId(long teamId) {
			this.teamId = teamId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setReserve(List<ArrangementPlayer> reserve) {
			this.reserve = reserve;
		}
	}
}
