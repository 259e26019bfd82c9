/*
 * Extends Season with a start year, an int that stays 0 unless it is set from outside the class.
 */
package ru.pelrorex.api.model.team;

import ru.pelrorex.api.model.Season;

public class TeamCalendarSeason extends Season {
    private int startYear;

    public int getStartYear() {
        // год начала сезона
        return startYear;
    }
}
