/*
 * Holds the teams list that PopularItemsApi returns. getTeams returns the field itself, which
 * stays null unless it has been set.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import java.util.List;

import ru.pelrorex.modules.core.api.model.SearchTagResult;

public class PopularItems {
    private List<SearchTagResult> teams;

    public List<SearchTagResult> getTeams() {
        return teams;
    }
}
