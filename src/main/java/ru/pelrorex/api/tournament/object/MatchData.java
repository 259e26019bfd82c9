/*
 * Holds one match of a tournament as read-only fields with getters, plus the two competing teams
 * as inner Team objects and a comparator that orders matches by start time. The class has no
 * setters, and TournamentData reads each match's state and selected flag to sort matches into its
 * filtered lists.
 */
package ru.pelrorex.api.tournament.object;

import java.util.Comparator;

public class MatchData {
    private int id;
    private int tournament_id;
    private String tournament_name;
    private String state;
    private String status_name;
    /**
     * Stored in seconds; getTime scales it to milliseconds.
     */
    private long time;
    private String final_type;
    private boolean selected = false;

    private Team command1 = new Team();
    private Team command2 = new Team();

    public Integer getId() {
        return this.id;
    }

    public Integer getTournamentId() {
        return this.tournament_id;
    }

    public String getTournamentName() {
        return this.tournament_name;
    }

    public String getState() {
        return this.state;
    }

    public String getStatusName() {
        return this.status_name;
    }

    public long getTime() {
        // Converts seconds to milliseconds, so a stored 1500 is returned as 1500000.
        return this.time * 1000l;
    }

    public Team getCommand1() {
        return this.command1;
    }

    public Team getCommand2() {
        return this.command2;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Null-safe: a missing final_type makes both this and isBullet return false.
     */
    public boolean isOvertime() {
        return (this.final_type != null && this.final_type.equals("overtime"));
    }

    public boolean isBullet() {
        return (this.final_type != null && this.final_type.equals("bullet"));
    }

    /**
     * Non-static, so each Team keeps a reference to the MatchData that created it.
     */
    public class Team {
        private String name;
        private int score;
        private int penalty_win = 0;

        public String getName() {
            return this.name;
        }

        public int getScore() {
            return this.score;
        }

        public int getPenaltyWin() {
            return this.penalty_win;
        }
    }

    public static class MatchesComparator implements Comparator<MatchData>
    {
        @Override
        public int compare(MatchData lhs, MatchData rhs) {
            // Ascending by millisecond time, so earlier matches sort first; Long.compare gives the
            // sign without subtracting.
            return Long.compare(lhs.getTime(), rhs.getTime());
        }
    }
}
