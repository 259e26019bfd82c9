/*
 * Holds the vote counts for a match, in constructor order: home win, draw, guest win.
 */
package ru.pelrorex.domain.model;

public class MatchVotes {
    public final int homeTeam;
    public final int draw;
    public final int guestTeam;

    public MatchVotes(int homeTeam, int draw, int guestTeam) {
        this.homeTeam = homeTeam;
        this.draw = draw;
        this.guestTeam = guestTeam;
    }
}
