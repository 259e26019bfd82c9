/*
 * Holds a team's statistics in two groups, outfield players and goalkeepers. Each group has a
 * per-person array and one aggregate total. Shared counters sit in BaseStat. PlayersStat and
 * GoalkeepersStat extend it with their own totals, and Player and Goalkeeper extend those again
 * with identity and personal fields. Because of this, a row and the team total for the same group
 * expose the same counter getters. Every field is private and has no setter, so values can only be
 * read through the getters.
 */
package ru.pelrorex.modules.match.api.model.team;

import ru.pelrorex.modules.match.api.model.Flag;

/**
 * Статистика команды
 */
public class TeamStat {
    private Player[] players;
    /**
     * The getter for this total is named getPlayersStat, not after the field.
     */
    private PlayersStat playersAllStat;
    private Goalkeeper[] goalkeepers;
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
     * Базовая статистика
     */
    private static class BaseStat {
        /**
         * BaseStat is private, but its public getters are inherited by the public subclasses. This
         * makes them callable on Player, Goalkeeper and both totals.
         */
        private int matches;
        /**
         * Minutes is kept as text rather than a number, so it must be parsed before any
         * arithmetic.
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
     * Статистика игрока
     */
    public static class Player extends PlayersStat {
        /**
         * A Player carries its own goals, penalties and shared counters through PlayersStat, plus
         * the identity fields below.
         */
        private long tagId;
        private String name;
        private int number;
        private Flag[] flag;
        private int plusminus;
        /**
         * Boxed, so it can be null. Unboxing it into an int would then throw a
         * NullPointerException.
         */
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

        public Integer getShtrafTime() {
            return shtrafTime;
        }
    }

    /**
     * Статистика полевых игроков
     */
    public static class PlayersStat extends BaseStat {
        /**
         * Used both as the parent of each Player and as the team-wide total in playersAllStat.
         */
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
     * Статистика вратаря
     */
    public static class Goalkeeper extends GoalkeepersStat {
        /**
         * A Goalkeeper carries the conceded-goal and shared counters through GoalkeepersStat, plus
         * the fields below.
         */
        private long tagId;
        private String name;
        private int number;
        /**
         * Average kept as text, so any formatting comes from the source.
         */
        private String concededGoalsAvg;
        /**
         * Boxed like shtrafTime, so a null value must be checked before unboxing.
         */
        private Integer gkPreciseStrikes;
        private int saves;
        private float savesPercent;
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

    /**
     * Статистика всех вратарей
     */
    public static class GoalkeepersStat extends BaseStat {
        /**
         * Used both as the parent of each Goalkeeper and as the total in goalkeepersAllStat.
         */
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
}
