/*
 * Summarizes the history between two teams: a total, win counts for each side, draws, the list of
 * past matches and the first meeting's start time. Base supplies tagId and name to both Tournament
 * and Team, so the two share the same getters, and Team adds a goal count.
 */
package ru.pelrorex.api.model.match;

public class TeamsMatches {
    private int total;
    private int firstTeamWins;
    private int secondTeamWins;
    private int draws;
    private Match[] matches;

    /**
     * Its start time can be replaced after loading through FirstMatch.setStart, the only setter in
     * this class.
     */
    private FirstMatch firstMatch;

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

    /**
     * Private, so outside code reaches its getters only through the public subclasses Tournament
     * and Team.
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

    /**
     * Adds nothing to Base; it gives a match's tournament its own type.
     */
    public static class Tournament extends Base {

    }

    public static class Team extends Base {
        private int goals;

        public int getGoals() {
            return goals;
        }
    }

    public static class Match {
        private long id;
        /**
         * Start time as a long; the class fixes no unit for it.
         */
        private long start;
        private Tournament tournament;
        /**
         * Result kept as a string; nothing in this class relates it to firstTeam or secondTeam.
         */
        private String win;
        private Team secondTeam;
        private Team firstTeam;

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

    public static class FirstMatch {
        private long start;

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }
    }
}
