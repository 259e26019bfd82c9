/*
 * Wraps the tournaments array; get returns the stored array itself, or null if none was set.
 */
package ru.pelrorex.modules.match.legacy.api.model;

public class Tournaments {

    private TournamentData[] tournaments;

    public TournamentData[] get() {
        return tournaments;
    }
}
