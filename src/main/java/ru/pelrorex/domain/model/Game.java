/*
 * Immutable value holding an id with a first and a second score.
 */
package ru.pelrorex.domain.model;

public class Game {

    public final long id;
    public final int firstScore;
    public final int secondScore;

    public Game(long id, int firstScore, int secondScore) {
        this.id = id;
        this.firstScore = firstScore;
        this.secondScore = secondScore;
    }

}
