/*
 * Holds one team's row in a tournament standings table: group and conference names, identifiers,
 * match counts, goals, and its place in the group and in the conference. Two comparators sort such
 * rows in ascending order, one by group place and one by conference place.
 */
package ru.pelrorex.api.tournament.object;

import java.util.Comparator;

public class TournamentProfileTeamData {
    private String group_name;
    private String conference_name;
    private String name;
    private int flag_id;
    private int tag_id;

    private int matches;
    private int wins;
    private int drawns;
    private int defeats;
    private int score;
    private int goals;
    private int conceded_goals;
    private int place;
    private int conference_place;

    /**
     * Returns an empty string instead of null, as getConferenceName does; getName has no such
     * fallback.
     */
    public String getGroupName() { return this.group_name != null ? this.group_name : ""; }
    public String getConferenceName() {
        return this.conference_name != null ? this.conference_name : "";
    }
    public String getName() {
        return this.name;
    }
    public int getFlagId() {
        return this.flag_id;
    }
    public int getTagId() {
        return this.tag_id;
    }
    public int getMatches() {
        return this.matches;
    }
    public int getWins() {
        return this.wins;
    }
    public int getDrawns() { return this.drawns; }
    public int getDefeats() {
        return this.defeats;
    }
    public int getScore() {
        return this.score;
    }
    public int getGoals() {
        return this.goals;
    }
    public int getConcededGoals() {
        return this.conceded_goals;
    }
    public int getPlace() {
        return this.place;
    }
    public int getConferencePlace() {
        return this.conference_place;
    }

    public static class ComparatorByGroupPlace implements Comparator<TournamentProfileTeamData> {
        @Override
        public int compare(TournamentProfileTeamData o1, TournamentProfileTeamData o2) {
            // Ascending by place: for places 3 and 5 the difference is -2, so place 3 sorts first.
            return o1.getPlace() - o2.getPlace();
        }
    }

    public static class ComparatorByConferencePlace implements Comparator<TournamentProfileTeamData> {
        @Override
        public int compare(TournamentProfileTeamData o1, TournamentProfileTeamData o2) {
            // Same ascending order, but by conference_place.
            return o1.getConferencePlace() - o2.getConferencePlace();
        }
    }
}
