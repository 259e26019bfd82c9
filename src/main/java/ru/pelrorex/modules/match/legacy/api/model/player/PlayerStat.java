/*
 * Holds a player's statistics as an array of per-match rows plus one summary block. All counters
 * are declared once in BaseStat and inherited by both the summary type and the match type, so both
 * offer the same getters.
 */
package ru.pelrorex.modules.match.legacy.api.model.player;

public class PlayerStat {
    private Match[] matches;
    /**
     * Read through getStat, not through a getter named after the field.
     */
    private Stat allStat;

    public Match[] getMatches() {
        return matches;
    }

    public Stat getStat() {
        return allStat;
    }

    /**
     * Adds nothing to BaseStat; it is only a separate type for the summary block.
     */
    public static class Stat extends BaseStat {
    }

    /**
     * One match row: the BaseStat counters for that match plus both team names, their goals and an
     * id.
     */
    public static class Match extends BaseStat {
        /**
         * Held as a long, not a date object; its unit is not set by this class.
         */
        private long date;
        private int firstTeamGoal;
        private String firstTeamName;
        private long id;
        private int secondTeamGoal;
        private String secondTeamName;

        public long getDate() {
            return date;
        }

        public int getFirstTeamGoal() {
            return firstTeamGoal;
        }

        public String getFirstTeamName() {
            return firstTeamName;
        }

        public long getId() {
            return id;
        }

        public int getSecondTeamGoal() {
            return secondTeamGoal;
        }

        public String getSecondTeamName() {
            return secondTeamName;
        }
    }

    /**
     * Shared counters; all are primitive ints, so an unassigned value reads as 0, never null.
     */
    public static class BaseStat {
        private int goalAndPass;
        private int goalPasses;
        private int goals;
        private int minutes;
        private int plusminus;
        private int redCards;
        private int shtrafTime;
        private int yellowCards;

        public int getGoalAndPass() {
            return goalAndPass;
        }

        public int getGoalPasses() {
            return goalPasses;
        }

        public int getGoals() {
            return goals;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getPlusminus() {
            return plusminus;
        }

        public int getRedCards() {
            return redCards;
        }

        public int getShtrafTime() {
            return shtrafTime;
        }

        public int getYellowCards() {
            return yellowCards;
        }
    }
}
