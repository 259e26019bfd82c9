/*
 * Holds a player's career statistics: one totals block across everything, plus one block per
 * season. SeasonStat inherits every counter from PlayersStat and adds the season name, team and
 * flag id. Overall and per-season rows can therefore be read through the same getters.
 */
package ru.pelrorex.api.model.player;

public class PlayerCareer {
    private PlayersStat playersAllStat;

    private SeasonStat[] seasons;

    public SeasonStat[] getSeasons() {
        return seasons;
    }

    public PlayersStat getPlayersAllStat() {
        return playersAllStat;
    }

    public static class PlayersStat {
        private int matches;
        private int goals;
        private int goalPasses;
        private int goalAndPass;
        private int yellowCards;
        private int redCards;
        private int plusminus;
        /**
         * Text rather than a number, returned as given by getSavesPercent.
         */
        private String savesPercent;
        private int whitewashMatch;//сухие матчи

        public int getMatches() {
            return matches;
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

        public String getSavesPercent() {
            return savesPercent;
        }

        public int getWhitewashMatch() {
            return whitewashMatch;
        }
    }

    /**
     * Each season row repeats the full counter set, so totals and seasons can be compared field by
     * field.
     */
    public static class SeasonStat extends PlayersStat {
        private long teamTagId;
        private String teamName;
        private String name;
        /**
         * A numeric flag id, whereas other models here hold arrays of Flag objects.
         */
        private int flagId;

        public String getName() {
            return name;
        }

        public long getTeamTagId() {
            return teamTagId;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getFlagId() {
            return flagId;
        }
    }
}
