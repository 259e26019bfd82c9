/*
 * Pairs two teams' statistic blocks, first and second. Each block is a fixed set of integer
 * counters covering shots, corners, penalties, fouls, cards, substitutions, offsides and
 * possession.
 */
package ru.pelrorex.api.model.match;

public class MatchTeamsStat {
    private TeamStat first;
    private TeamStat second;

    public TeamStat getFirstTeamStat() {
        return first;
    }

    public TeamStat getSecondTeamStat() {
        return second;
    }

    /**
     * A non-static inner class, so creating an instance in code requires an enclosing
     * MatchTeamsStat.
     */
    public class TeamStat {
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

        public int getShotsOnTarget() {
            return shotsOnTarget;
        }

        public int getCorners() {
            return corners;
        }

        public int getPenalties() {
            return penalties;
        }

        public int getFouls() {
            return fouls;
        }

        public int getYellowCards() {
            return yellowCards;
        }

        public int getSubstitutions() {
            return substitutions;
        }

        public int getRedCards() {
            return redCards;
        }

        public int getOffsides() {
            return offsides;
        }

        public int getShotsTotal() {
            return shotsTotal;
        }

        public int getPossession() {
            return possession;
        }
    }
}
