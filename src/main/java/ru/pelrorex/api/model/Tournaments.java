/*
 * Wraps the tournament array, which is read through get rather than a named getter.
 */
package ru.pelrorex.api.model;

public class Tournaments {

    private Tournament[] tournaments;

    public Tournament[] get() {
        return tournaments;
    }
}
