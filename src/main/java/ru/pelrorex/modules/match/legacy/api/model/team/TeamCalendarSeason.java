/*
 * Season extended with a starting year, readable but never set here.
 */
package ru.pelrorex.modules.match.legacy.api.model.team;

import ru.pelrorex.modules.match.api.model.Season;

public class TeamCalendarSeason extends Season {
    private int startYear;

    public int getStartYear() {
        return startYear;
    }
}
