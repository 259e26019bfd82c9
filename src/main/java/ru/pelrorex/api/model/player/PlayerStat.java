/*
 * Holds a player's statistics as one overall row plus one row per match. Stat and Match both
 * extend BaseStat, so the same eight counters are read the same way for the totals and for each
 * game. Match adds the game's id and date and both teams' names and goals.
 */
package ru.pelrorex.api.model.player;

public class PlayerStat {
    private Stat allStat;

    /**
     * Per-match rows, each carrying its own BaseStat counters alongside the score.
     */
    private Match[] matches;

    public Match[] getMatches() {
        return matches;
    }

    public Stat getStat() {
        return allStat;
    }

    /**
     * Adds nothing to BaseStat; it gives the overall row, returned by getStat, its own type.
     */
    public static class Stat extends BaseStat {

    }

    public static class Match extends BaseStat {
        private long id;
        private String firstTeamName;
        private int firstTeamGoal;
        private String secondTeamName;
        private int secondTeamGoal;
        /**
         * Match date as a long; the class fixes no unit for it.
         */
        private long date;

        public long getId() {
            return id;
        }

        public long getDate() {
            return date;
        }

        public String getFirstTeamName() {
            return firstTeamName;
        }

        public int getFirstTeamGoal() {
            return firstTeamGoal;
        }

        public String getSecondTeamName() {
            return secondTeamName;
        }

        public int getSecondTeamGoal() {
            return secondTeamGoal;
        }
    }

    /**
     * Shared counters, all ints, read only through getters.
     */
    public static class BaseStat {
        private int minutes;
        private int goals;
        private int goalPasses;
        private int goalAndPass;
        private int yellowCards;
        private int redCards;
        private int plusminus;
        private int shtrafTime;

        public int getMinutes() {
            return minutes;
        }

        public int getGoals() {
            return goals;
        }

        public int getGoalPasses() {
            return goalPasses;
        }

        public int getGoalAndPass() {
            return goalAndPass;
        }

        public int getYellowCards() {
            return yellowCards;
        }

        public int getRedCards() {
            return redCards;
        }

        public int getPlusminus() {
            return plusminus;
        }

        public int getShtrafTime() {
            return shtrafTime;
        }
    }
}
