/*
 * Holds three integer values with no setters: home reads first, guest reads second, and draw reads
 * draw.
 */
package ru.pelrorex.modules.match.legacy.api.model;

public class MatchResult {

    private int first;
    private int draw;
    private int second;

    public int getHomeTeam() {
        return first;
    }

    public int getDraw() {
        return draw;
    }

    public int getGuestTeam() {
        return second;
    }
}
