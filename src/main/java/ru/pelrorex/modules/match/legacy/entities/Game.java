/*
 * Immutable record of a game id and its first and second scores, all fixed in the constructor.
 */
package ru.pelrorex.modules.match.legacy.entities;

public class Game {

    public final long id;
    public final int firstScore;
    public final int secondScore;

    public Game(long id, int first, int second) {
        this.id = id;
        this.firstScore = first;
        this.secondScore = second;
    }

}
