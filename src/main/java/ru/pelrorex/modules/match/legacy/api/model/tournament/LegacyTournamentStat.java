/*
 * Holds a tournament's player leader tables, with one array for each statistic category. Each
 * entry is a Base subclass that pairs a player and a match count with that category's own figures.
 * No shown code assigns any field, so the values come from outside this class. Each getter returns
 * its array reference as held, including null, and does not copy it.
 */
package ru.pelrorex.modules.match.legacy.api.model.tournament;

import ru.pelrorex.modules.match.legacy.api.model.BasePlayer;

/**
 * TODO to delete
 */
@Deprecated
public class LegacyTournamentStat {
    /**
     * Exposed through getScorers. Several fields here have names that differ from their getters:
     * bombardier is read by getScorers, goalPasses by getAssistants and violation by getFouls.
     */
    private Scorer[] bombardier;
    private Assistant[] goalPasses;
    private Save[] save;
    private Time[] time;
    private Utility[] utility;
    private Foul[] violation;
    private Whitewash[] whitewash;

    public Scorer[] getScorers() {
        return bombardier;
    }

    public Assistant[] getAssistants() {
        return goalPasses;
    }

    public Foul[] getFouls() {
        return violation;
    }

    public Utility[] getUtility() {
        return utility;
    }

    public Time[] getTime() {
        return time;
    }

    public Whitewash[] getWhitewash() {
        return whitewash;
    }

    public Save[] getSave() {
        return save;
    }

    /**
     * Common part of every row: the number of matches and the Player the row describes. Each
     * nested row type below extends it with the figures for one category.
     */
    public static class Base {
        private int matches;
        private Player player;

        public Player getPlayer() {
            return player;
        }

        public int getMatches() {
            return matches;
        }
    }

    /**
     * Adds display data to BasePlayer. Note that getLogo returns the avatar field.
     */
    public static class Player extends BasePlayer {
        private String avatar;
        private String teamName;

        public String getLogo() {
            return avatar;
        }

        public String getTeamName() {
            return teamName;
        }
    }

    /**
     * Several figures are kept as String rather than numbers: this one, avgMinutesPlayed in Time
     * and avgShtrafTime in Foul. Any arithmetic on them needs parsing first.
     */
    public static class Save extends Base {
        private String gkPreciseStrikesPercentHk;

        public String getGkPreciseStrikesPercentHk() {
            return gkPreciseStrikesPercentHk;
        }
    }

    public static class Whitewash extends Base {
        private int whitewashMatch;

        public int getWhitewashMatch() {
            return whitewashMatch;
        }
    }

    public static class Time extends Base {
        private String avgMinutesPlayed;

        public String getAvgMinutesPlayed() {
            return avgMinutesPlayed;
        }
    }

    public static class Utility extends Base {
        private int plusminus;

        public int getPlusminus() {
            return plusminus;
        }
    }

    /**
     * Holds two int card counts next to a String average, so mixed types come from the same row.
     */
    public static class Foul extends Base {
        private String avgShtrafTime;
        private int redCards;
        private int yellowCards;

        public int getYellowCards() {
            return yellowCards;
        }

        public int getRedCards() {
            return redCards;
        }

        public String getAvgShtrafTime() {
            return avgShtrafTime;
        }
    }

    public static class Assistant extends Base {
        private int goalPasses;

        public int getGoalPasses() {
            return goalPasses;
        }
    }

    /**
     * Carries both goals and goal passes, while Assistant carries only goal passes.
     */
    public static class Scorer extends Base {
        private int goals;
        private int goalPasses;

        public int getGoals() {
            return goals;
        }

        public int getGoalPasses() {
            return goalPasses;
        }
    }
}
