/*
 * Collects the tournament's leader lists, one array per statistic: scorers, assistants, fouls,
 * playing time, utility, whitewash matches and saves. Each row type extends Base, which holds the
 * player and the match count, and adds the one to three values of its own list. Player extends
 * BasePlayer with a team name and an avatar URL.
 */
package ru.pelrorex.api.model.tournament;

import ru.pelrorex.api.model.BasePlayer;

public class TournamentStat {
    private Scorer[] bombardier;
    private Assistant[] goalPasses;
    private Foul[] violation;
    private Time[] time;
    private Utility[] utility;
    private Whitewash[] whitewash;
    private Save[] save;

    /**
     * Getter names differ from the fields behind them: bombardier backs getScorers, goalPasses
     * backs getAssistants and violation backs getFouls.
     */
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
     * Shared by every row type, so an entry from any list yields its player and match count in the
     * same way.
     */
    public static class Base {
        private Player player;
        private int matches;

        public Player getPlayer() {
            return player;
        }

        public int getMatches() {
            return matches;
        }
    }

    public static class Save extends Base {

        private String gkPreciseStrikesPercentHk; //только для хоккея

        public String getGkPreciseStrikesPercentHk() {
            return gkPreciseStrikesPercentHk;
        }
    }

    public static class Whitewash extends Base{
        private int whitewashMatch;

        public int getWhitewashMatch() {
            return whitewashMatch;
        }
    }

    public static class Time extends Base{
        private String avgMinutesPlayed;

        public String getAvgMinutesPlayed() {
            return avgMinutesPlayed;
        }
    }

    public static class Utility extends Base{
        private int plusminus;

        public int getPlusminus() {
            return plusminus;
        }
    }

    public static class Foul extends Base{
        private int yellowCards;
        private int redCards;
        /**
         * Average penalty time is kept as text, like avgMinutesPlayed in Time.
         */
        private String avgShtrafTime;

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

    public static class Assistant extends Base{
        private int goalPasses;

        public int getGoalPasses() {
            return goalPasses;
        }
    }

    /**
     * Scorer carries both goals and goal passes, while Assistant carries goal passes alone.
     */
    public static class Scorer extends Base{
        private int goalPasses;
        private int goals;

        public int getGoals() {
            return goals;
        }

        public int getGoalPasses() {
            return goalPasses;
        }
    }
    public static class Player extends BasePlayer {
        private String teamName;
        private String avatar;

        /**
         * Returns the avatar field under the getter name getLogo.
         */
        public String getLogo() {
            return avatar;
        }

        public String getTeamName() {
            return teamName;
        }
    }
}
