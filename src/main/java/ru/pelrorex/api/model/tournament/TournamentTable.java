/*
 * Holds a standings table for one category as a list of team rows. Each Command row carries its
 * overall place, its group name and its conference name and place. It also holds match results:
 * played, won, drawn and lost counts, score, goals scored and conceded, and an optional colour.
 */
package ru.pelrorex.api.model.tournament;

import java.util.List;

public class TournamentTable {
    private long categoryId;
    private List<Command> commands;

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this table; it is null
     * when never set.
     */
    public List<Command> getCommands() {
        return commands;
    }

    public static class Command {
        private String groupName;
        private String conferenceName;
        private int conferencePlace;
        private long id;
        private String name;
        private String logo;
        private long tagId;
        private int place;
        private int matches;
        private int wins;
        private int drawns;
        private int defeats;
        private int score;
        private int goals;
        private int concededGoals;
        private Integer color;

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

        /**
         * Reads the drawns field; only the getter uses the spelling draws.
         */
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

        /**
         * Returns an Integer, so a missing colour stays null instead of reading as 0.
         */
        public Integer getColor() {
            return color;
        }
    }
}
