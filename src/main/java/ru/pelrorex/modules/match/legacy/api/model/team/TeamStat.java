/*
 * Models a team's statistics, split into outfield players and goalkeepers. Each group has an array
 * of per-person rows plus one aggregate row. Counters shared by both groups live in a private
 * BaseStat, and PlayersStat and GoalkeepersStat add each group's own totals. Player and Goalkeeper
 * extend those, so one person's row carries the same counters as the team total plus identity
 * fields such as name, number and flags.
 */
package ru.pelrorex.modules.match.legacy.api.model.team;

import ru.pelrorex.modules.core.api.model.Flag;

public class TeamStat {

    private Player[] players;

    /**
     * Team-wide totals for outfield players, as opposed to the per-player rows in players;
     * getPlayersStat returns it.
     */
    private PlayersStat playersAllStat;

    private Goalkeeper[] goalkeepers;

    /**
     * Team-wide totals for goalkeepers, returned by getGoalkeepersStat.
     */
    private GoalkeepersStat goalkeepersAllStat;


    public Player[] getPlayers() {
        return players;
    }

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
     * Private, but its public getters are inherited by the public subclasses, so outside code
     * reaches these counters only through them.
     */
    private static class BaseStat {
        private int matches;
        /**
         * Unlike the integer counters, minutes is kept as a String, so callers must parse it
         * before doing any arithmetic.
         */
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
     * Adds scoring totals to the shared counters and serves both as the aggregate row and as the
     * base of each Player row.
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
     * Adds goals-against totals to the shared counters and serves both as the aggregate row and as
     * the base of each Goalkeeper row.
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

    /**
     * Extends PlayersStat, so each player row has every team-total counter plus name, number,
     * flags, plus-minus and penalty time. Its number is an int, while BasePlayer keeps it as a
     * String.
     */
    public static class Player extends PlayersStat {
        private long tagId;
        private String name;
        private int number;
        private int plusminus;
        /**
         * Integer rather than int, so the value can be null; getShtrafTime passes that null
         * through, and unboxing it would throw.
         */
        private Integer shtrafTime;

        private Flag[] flag;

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

        public Integer getShtrafTime() {
            return shtrafTime;
        }
    }

    /**
     * Extends GoalkeepersStat, so each goalkeeper row has the aggregate counters plus identity
     * fields and per-keeper figures.
     */
    public static class Goalkeeper extends GoalkeepersStat {
        private long tagId;
        private String name;
        private int number;

        private Flag[] flag;

        /**
         * Kept as a String, like minutes, while gkPreciseStrikes is a nullable Integer and
         * savesPercent a float, so each needs its own handling when displayed.
         */
        private String concededGoalsAvg;
        private Integer gkPreciseStrikes;

        private int saves;
        private float savesPercent;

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
