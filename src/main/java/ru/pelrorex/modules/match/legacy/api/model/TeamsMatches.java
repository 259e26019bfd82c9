/*
 * Summarizes the meetings between two teams: the total number of games, the wins for each side,
 * the draws, the start of their first meeting and an array of individual matches. Nothing in these
 * classes assigns the outer fields, which are only read through getters, so they must be filled
 * from outside; among the nested types, only FirstMatch has a setter.
 */
package ru.pelrorex.modules.match.legacy.api.model;

/**
 * Информация о матчах двух команд
 */
public class TeamsMatches {

    private FirstMatch firstMatch;
    /**
     * Stays null unless it is filled from outside; getMatches returns this array itself, not a
     * copy.
     */
    private Match[] matches;
    private int total;
    private int firstTeamWins;
    private int secondTeamWins;
    private int draws;

    public FirstMatch getFirstMatch() {
        return firstMatch;
    }

    public int getTotal() {
        return total;
    }

    public int getFirstTeamWins() {
        return firstTeamWins;
    }

    public int getSecondTeamWins() {
        return secondTeamWins;
    }

    public int getDraws() {
        return draws;
    }

    public Match[] getMatches() {
        return matches;
    }

    public static class FirstMatch {

        private long start;

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }
    }

    public static class Match {

        private long id;
        private long start;
        private Tournament tournament;
        private Team firstTeam;
        private Team secondTeam;
        /**
         * Kept as a raw string; this class does not interpret it.
         */
        private String win;

        public long getId() {
            return id;
        }

        public long getStart() {
            return start;
        }

        public Tournament getTournament() {
            return tournament;
        }

        public Team getFirstTeam() {
            return firstTeam;
        }

        public Team getSecondTeam() {
            return secondTeam;
        }

        public String getWin() {
            return win;
        }
    }

    /**
     * Private base that gives Team and Tournament a shared tagId and name; its public getters are
     * still reachable through those public subclasses.
     */
    private static class Base {

        private long tagId;
        private String name;

        public long getTagId() {
            return tagId;
        }

        public String getName() {
            return name;
        }
    }

    public static class Team extends Base {

        private int goals;

        public int getGoals() {
            return goals;
        }
    }

    public static class Tournament extends Base {

    }
}
