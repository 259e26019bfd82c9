/*
 * Holds a list of team search results in its teams field, read only through getTeams; nothing in
 * the class sets or copies it.
 */
package ru.pelrorex.modules.match.api.model;

import java.util.List;

import ru.pelrorex.modules.core.api.model.SearchTagResult;

public class PopularItems {

    private List<SearchTagResult> teams;


    public List<SearchTagResult> getTeams() {
        return this.teams;
    }
}
