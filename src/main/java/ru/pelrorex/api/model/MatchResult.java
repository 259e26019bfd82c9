/*
 * Three counts for home, draw and guest; getHomeTeam reads the field first and getGuestTeam reads
 * second.
 */
package ru.pelrorex.api.model;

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
