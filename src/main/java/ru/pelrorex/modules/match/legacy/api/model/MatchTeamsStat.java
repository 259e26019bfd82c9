/*
 * Pairs the statistics of two teams in one match as a first and a second TeamStat, stored as given
 * and read back through the two getters.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import lombok.Getter;

public class MatchTeamsStat {
    private TeamStat first;
    private TeamStat second;

    public MatchTeamsStat(TeamStat first, TeamStat second) {
        this.first = first;
        this.second = second;
    }

    public TeamStat getFirstTeamStat() {
        return first;
    }

    public TeamStat getSecondTeamStat() {
        return second;
    }

    /**
     * Lombok generates a getter for each of the ten int counters, such as getPossession and
     * getCorners.
     */
    @Getter
    public static class TeamStat {
        private int shotsOnTarget;
        private int corners;
        private int penalties;
        private int fouls;
        private int yellowCards;
        private int substitutions;
        private int redCards;
        private int offsides;
        private int shotsTotal;
        private int possession;

        /**
         * Parameter order differs from field order, with possession first and shotsTotal last;
         * since every argument is an int, a swapped argument still compiles, so callers must
         * follow this signature.
         */
        public TeamStat(int possession, int shotsOnTarget, int corners, int penalties, int fouls,
                        int yellowCards, int substitutions, int redCards, int offsides, int shotsTotal) {
            this.possession = possession;
            this.shotsOnTarget = shotsOnTarget;
            this.corners = corners;
            this.penalties = penalties;
            this.fouls = fouls;
            this.yellowCards = yellowCards;
            this.substitutions = substitutions;
            this.redCards = redCards;
            this.offsides = offsides;
            this.shotsTotal = shotsTotal;
        }
    }
}
