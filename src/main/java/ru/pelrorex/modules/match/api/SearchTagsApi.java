/*
 * Wraps the injected tag search service. search passes the tag type, category and query through
 * ApiHelper.execute, and the team and player variants then copy a type-specific id into the
 * generic id of each result, so callers can read one id field for both kinds.
 */
package ru.pelrorex.modules.match.api;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.api.model.SearchTagResult;
import ru.pelrorex.modules.core.api.services.TagSearchApi;

public class SearchTagsApi {

    private final TagSearchApi service;

    @Inject
    public SearchTagsApi(TagSearchApi service) {
        this.service = service;
    }

    /**
     * Searches with type "team" and overwrites each result's id with its team id. The returned
     * array is the one from search, changed in place.
     */
    public SearchTagResult[] searchTeams(long categoryId, String query) throws Exception {
        SearchTagResult[] searchTagResults = search("team", categoryId, query);
        for (int i = 0; i < searchTagResults.length; i++) {
            SearchTagResult team = searchTagResults[i];
            team.setId(team.getTeamId());
        }
        return searchTagResults;
    }

    /**
     * Copies the player id into the generic id.
     */
    public SearchTagResult[] searchPlayers(long categoryId, String query) throws Exception {
        SearchTagResult[] searchTagResults = search("player", categoryId, query);
        for (int i = 0; i < searchTagResults.length; i++) {
            SearchTagResult player = searchTagResults[i];
            player.setId(player.getPlayerId());
        }
        return searchTagResults;
    }

    /**
     * The service takes query, category id and then type, which is a different order from this
     * method's own parameters.
     */
    public SearchTagResult[] search(String type, long categoryId, String query) throws Exception {
        return ApiHelper.execute(service.search(query, categoryId, type));
    }
}
