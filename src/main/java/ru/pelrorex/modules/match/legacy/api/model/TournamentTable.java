/*
 * A league table for one category: a list of Command rows, each holding place, conference and
 * group placement, results and goal counts. Every field is read through getters only.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import java.util.List;

public class TournamentTable {

	private long categoryId;

	private List<Command> commands;

	public long getCategoryId() {
		return categoryId;
	}

	public List<Command> getCommands() {
		return commands;
	}

	/**
	 * One team's row, identified by both tagId and id, which are kept as separate values.
	 */
	public static class Command {

		private long tagId;

		private long id;

		private int place;

		private String name;

		private String logo;

		private String conferenceName;

		/**
		 * Boxed, so a missing color stays null; callers must check it before unboxing.
		 */
		private Integer color;

		private int conferencePlace;

		private String groupName;

		private int matches;

		private int wins;

		/**
		 * Exposed as getDraws.
		 */
		private int drawns;

		private int defeats;

		private int score;

		private int goals;

		private int concededGoals;

		public String getGroupName() {
			return groupName;
		}

		public String getConferenceName() {
			return conferenceName;
		}

		public int getConferencePlace() {
			return conferencePlace;
		}

		public long getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getLogo() {
			return logo;
		}

		public long getTagId() {
			return tagId;
		}

		public int getPlace() {
			return place;
		}

		public int getMatches() {
			return matches;
		}

		public int getWins() {
			return wins;
		}

		public int getDraws() {
			return drawns;
		}

		public int getDefeats() {
			return defeats;
		}

		public int getScore() {
			return score;
		}

		public int getGoals() {
			return goals;
		}

		public int getConcededGoals() {
			return concededGoals;
		}

        public Integer getColor() {
            return color;
        }
    }
}
