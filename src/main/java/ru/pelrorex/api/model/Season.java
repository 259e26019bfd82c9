/*
 * Season extending BaseSeason with the array of tournaments that belong to it.
 */
package ru.pelrorex.api.model;

public class Season extends BaseSeason {

    private BaseTournament[] tournaments;

    public BaseTournament[] getTournaments() {
        return tournaments;
    }
}
