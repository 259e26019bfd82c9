/*
 * Groups a team's statistics into per-player rows, per-goalkeeper rows and a totals object for
 * each of the two groups. Both groups share the counters in BaseStat. PlayersStat and
 * GoalkeepersStat add outfield and goalkeeper counters, and Player and Goalkeeper extend those
 * with identity fields such as tag id, name, number and flags. A totals object and a single row
 * therefore expose the same counter getters, so code can read either one in the same way.
 */
package ru.pelrorex.api.model.team;

import ru.pelrorex.api.model.Flag;

public class TeamStat {
    private Player[] players;
    private PlayersStat playersAllStat;
    private Goalkeeper[] goalkeepers;
    private GoalkeepersStat goalkeepersAllStat;

    public Player[] getPlayers() {
        return players;
    }

    /**
     * Returns playersAllStat, the totals object for outfield players, under a getter name that
     * drops the All.
     */
    public PlayersStat getPlayersStat() {
        return playersAllStat;
    }

    public Goalkeeper[] getGoalkeepers() {
        return goalkeepers;
    }

    public GoalkeepersStat getGoalkeepersStat() {
        return goalkeepersAllStat;
    }

    /**
     * Private, so outside code cannot name this type, but its public getters are inherited and
     * callable through the public subclasses. Minutes are stored as a String, unlike the other
     * counters.
     */
    private static class BaseStat {
        private int matches;
        private String minutes;
        private int wasReplaced;
        private int replaced;
        private int goalPasses;
        private int yellowCards;
        private int redCards;

        public int getMatches() {
            return matches;
        }

        public String getMinutes() {
            return minutes;
        }

        public int getWasReplaced() {
            return wasReplaced;
        }

        public int getReplaced() {
            return replaced;
        }

        public int getGoalPasses() {
            return goalPasses;
        }

        public int getYellowCards() {
            return yellowCards;
        }

        public int getRedCards() {
            return redCards;
        }
    }

    /**
     * Adds scoring counters to the shared ones. It serves both as the type of the team-wide totals
     * and as the base of each Player row.
     */
    public static class PlayersStat extends BaseStat {
        private int goals;
        private int penalty;
        private int goalAndPass;

        public int getGoals() {
            return goals;
        }

        public int getPenalty() {
            return penalty;
        }

        public int getGoalAndPass() {
            return goalAndPass;
        }
    }

    /**
     * Each Player row carries its own full set of inherited counters, so a player's goals and
     * cards come from the same getters as the totals.
     */
    public static class Player extends PlayersStat {
        private long tagId;
        private int number;
        private String name;
        private Flag[] flag;
        private int plusminus;
        private Integer shtrafTime;

        public long getTagId() {
            return tagId;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public Flag[] getFlags() {
            return flag;
        }

        public int getPlusminus() {
            return plusminus;
        }

        // значение может отсутствовать, поэтому Integer
        public Integer getShtrafTime() {
            return shtrafTime;
        }
    }

    /**
     * Adds conceded goals, conceded penalties and whitewash matches. It is the type of the
     * goalkeeper totals and the base of each Goalkeeper row.
     */
    public static class GoalkeepersStat extends BaseStat {
        private int concededGoals;
        private int concededPenalty;
        private int whitewashMatch;

        public int getConcededGoals() {
            return concededGoals;
        }

        public int getConcededPenalty() {
            return concededPenalty;
        }

        public int getWhitewashMatch() {
            return whitewashMatch;
        }
    }

    public static class Goalkeeper extends GoalkeepersStat {
        private long tagId;
        private String name;
        private int number;
        private Flag[] flag;
        /**
         * The average of conceded goals arrives as text, while savesPercent is a float.
         */
        private String concededGoalsAvg;
        private int saves;
        private float savesPercent;
        private Integer gkPreciseStrikes;

        public long getTagId() {
            return tagId;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public Flag[] getFlags() {
            return flag;
        }

        public String getConcededGoalsAvg() {
            return concededGoalsAvg;
        }

        /**
         * Returns an Integer, so a missing value stays null instead of reading as 0 the way the
         * int counters do.
         */
        public Integer getGkPreciseStrikes() {
            return gkPreciseStrikes;
        }

        public int getSaves() {
            return saves;
        }

        public float getSavesPercent() {
            return savesPercent;
        }
    }

}
