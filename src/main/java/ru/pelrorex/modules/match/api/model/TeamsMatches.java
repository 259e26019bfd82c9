/*
 * A head-to-head summary of two teams: totals of matches, wins per side and draws, a FirstMatch
 * holding a start time, and an array of past Match records. Each Match refers to a Tournament and
 * two Team objects. Team and Tournament both take their name and tagId from the private Base
 * class, and Team adds a goal count. Only FirstMatch has a setter, so every other value comes from
 * outside the shown methods.
 */
package ru.pelrorex.modules.match.api.model;

public class TeamsMatches {

    private FirstMatch firstMatch;

    /**
     * The totals are kept as given and not recomputed from matches, so the two can disagree.
     */
    private int total;

    private int firstTeamWins;

    private int secondTeamWins;

    private int draws;

    private Match[] matches;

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
     * One past meeting, with its id, start time, tournament, both teams with their goals, and a
     * win value kept as a raw string.
     */
    public static class Match {

        private long id;

        private long start;

        private Tournament tournament;

        private Team firstTeam;

        private Team secondTeam;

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
     * Private, so callers reach name and tagId only through the public Team and Tournament
     * subclasses.
     */
    private static class Base {

        private String name;

        private long tagId;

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

    /**
     * Adds nothing to Base; it only gives the tournament reference its own type.
     */
    public static class Tournament extends Base {
    }

    /**
     * The one nested type here with a setter, so start can be changed after the object is built.
     */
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
