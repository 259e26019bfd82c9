/*
 * Tournament that adds a count of online matches, a teaser setting and a playoff type to the id
 * and name, the last two as raw ints.
 */
package ru.pelrorex.api.model;

public class Tournament extends BaseTournament {

    private int matchOnlineCount;
    private int showTeaser;
    private int playoffType;

    public int getMatchOnlineCount() {
        return matchOnlineCount;
    }

    public int getShowTeaser() {
        return showTeaser;
    }

    public int getPlayoffType() {
        return playoffType;
    }
}
