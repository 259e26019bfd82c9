/*
 * Wraps a list of popular teams, each stored as a search result.
 */
package ru.pelrorex.api.model;

import java.util.List;

public class PopularItems {
    private List<SearchTagResult> teams;

    public List<SearchTagResult> getTeams() {
        return teams;
    }
}
