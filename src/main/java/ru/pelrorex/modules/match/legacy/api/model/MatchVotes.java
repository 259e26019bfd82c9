/*
 * Holds three immutable vote counts for a match: home team, draw and guest team.
 */
package ru.pelrorex.modules.match.legacy.api.model;

public class MatchVotes {
    public final int homeTeam;
    public final int draw;
    public final int guestTeam;

    public MatchVotes(final int homeTeam, final int draw, final int guestTeam) {
        this.homeTeam = homeTeam;
        this.draw = draw;
        this.guestTeam = guestTeam;
    }
}
