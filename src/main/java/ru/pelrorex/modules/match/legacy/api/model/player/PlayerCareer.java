/*
 * Holds a player's career statistics as one totals block plus an array of per-season blocks. The
 * season type extends the totals type, so each season row has every total counter plus season and
 * team fields. Every field is private with a getter and no setter.
 */
package ru.pelrorex.modules.match.legacy.api.model.player;

public class PlayerCareer {
    /**
     * Career-wide totals; stays null if never assigned, as no default is set.
     */
    private PlayersStat playersAllStat;
    /**
     * The getter returns this array itself, so changing its elements changes this object.
     */
    private SeasonStat[] seasons;

    public PlayersStat getPlayersAllStat() {
        return playersAllStat;
    }

    public SeasonStat[] getSeasons() {
        return seasons;
    }

    public static class PlayersStat {
        /**
         * Every counter below is a primitive int, so a value never assigned reads as 0 rather than
         * null.
         */
        private int goalAndPass;
        private int goalPasses;
        private int goals;
        private int matches;
        private int plusminus;
        private int redCards;
        /**
         * Kept as a String rather than a number, so no arithmetic or formatting happens here.
         */
        private String savesPercent;
        private int whitewashMatch;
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

        public int getMatches() {
            return matches;
        }

        public int getPlusminus() {
            return plusminus;
        }

        public int getRedCards() {
            return redCards;
        }

        public String getSavesPercent() {
            return savesPercent;
        }

        public int getWhitewashMatch() {
            return whitewashMatch;
        }

        public int getYellowCards() {
            return yellowCards;
        }
    }

    /**
     * Inherits all PlayersStat counters, so one season row offers the same getters as the totals
     * plus its own.
     */
    public static class SeasonStat extends PlayersStat {
        private int flagId;
        private String name;
        private String teamName;
        private long teamTagId;

        public int getFlagId() {
            return flagId;
        }

        public String getName() {
            return name;
        }

        public String getTeamName() {
            return teamName;
        }

        public long getTeamTagId() {
            return teamTagId;
        }
    }
}
