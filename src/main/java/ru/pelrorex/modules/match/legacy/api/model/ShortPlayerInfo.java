/*
 * Short player profile: name, birth date, height and weight kept as raw strings, plus a nested
 * Stat with match, goal and goal-pass counts. There are getters only and no setters.
 */
package ru.pelrorex.modules.match.legacy.api.model;

public class ShortPlayerInfo {

	private String weight;

	private String height;

	private String name;

	private String birthDate;

	private Stat stat;

	public String getName() {
		return name;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public String getHeight() {
		return height;
	}

	public String getWeight() {
		return weight;
	}

	public Stat getStat() {
		return stat;
	}

	/**
	 * Holds the three counters as ints, so they default to 0 when never set.
	 */
	public static class Stat {

		private int matches;

		private int goals;

		private int goalPasses;

		public int getMatches() {
			return matches;
		}

		public int getGoals() {
			return goals;
		}

		public int getGoalPasses() {
			return goalPasses;
		}
	}
}
