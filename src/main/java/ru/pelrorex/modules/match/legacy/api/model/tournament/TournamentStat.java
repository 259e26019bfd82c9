/*
 * Groups tournament leaderboards by category, each an array of entries. Every entry type extends
 * Base, so each row has a player and a match count plus its own counters. Several getters have
 * names that differ from the fields they return, so renaming a field or getter means checking its
 * pair.
 */
package ru.pelrorex.modules.match.legacy.api.model.tournament;

import ru.pelrorex.modules.match.legacy.api.model.BasePlayer;

public class TournamentStat {
	/**
	 * Returned by getScorers.
	 */
	private Scorer[] bombardier;
	/**
	 * Returned by getAssistants; not the same field as the per-entry goalPasses counters.
	 */
	private Assistant[] goalPasses;
	/**
	 * Returned by getFouls.
	 */
	private Foul[] violation;
	private Save[] save;
	private Time[] time;
	private Utility[] utility;
	private Whitewash[] whitewash;

	public Assistant[] getAssistants() {
		return goalPasses;
	}

	public Foul[] getFouls() {
		return violation;
	}

	public Save[] getSave() {
		return save;
	}

	public Scorer[] getScorers() {
		return bombardier;
	}

	public Time[] getTime() {
		return time;
	}

	public Utility[] getUtility() {
		return utility;
	}

	public Whitewash[] getWhitewash() {
		return whitewash;
	}

	/**
	 * Shared by every category row: the player and the number of matches.
	 */
	public static class Base {
		private Player player;
		private int matches;

		public int getMatches() {
			return matches;
		}

		public Player getPlayer() {
			return player;
		}
	}

	/**
	 * getLogo returns the avatar field; the rest of the player fields come from BasePlayer.
	 */
	public static class Player extends BasePlayer {
		private String avatar;
		private String teamName;

		public String getLogo() {
			return avatar;
		}

		public String getTeamName() {
			return teamName;
		}
	}

	public static class Save extends Base {
		private String gkPreciseStrikesPercentHk;

		public String getGkPreciseStrikesPercentHk() {
			return gkPreciseStrikesPercentHk;
		}
	}

	public static class Whitewash extends Base {
		private int whitewashMatch;

		public int getWhitewashMatch() {
			return whitewashMatch;
		}
	}

	public static class Time extends Base {
		/**
		 * A String, not a number, so it is shown as stored with no computation here.
		 */
		private String avgMinutesPlayed;

		public String getAvgMinutesPlayed() {
			return avgMinutesPlayed;
		}
	}

	public static class Utility extends Base {
		private int plusminus;

		public int getPlusminus() {
			return plusminus;
		}
	}

	public static class Foul extends Base {
		private String avgShtrafTime;
		private int redCards;
		private int yellowCards;

		public String getAvgShtrafTime() {
			return avgShtrafTime;
		}

		public int getRedCards() {
			return redCards;
		}

		public int getYellowCards() {
			return yellowCards;
		}
	}

	public static class Assistant extends Base {
		private int goalPasses;

		public int getGoalPasses() {
			return goalPasses;
		}
	}

	/**
	 * Unlike Assistant, which has only goalPasses, a scorer row carries both goals and goal
	 * passes.
	 */
	public static class Scorer extends Base {
		private int goalPasses;
		private int goals;

		public int getGoalPasses() {
			return goalPasses;
		}

		public int getGoals() {
			return goals;
		}
	}
}
