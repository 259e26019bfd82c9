/*
 * Wraps the tag-search service. search sends one request through ApiHelper and returns its result
 * array. The team and player variants call search with a fixed modifier, then copy each result's
 * team or player id into its general id field.
 */
package ru.pelrorex.modules.match.legacy.api;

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

    public SearchTagResult[] searchTeams(long tagId, String search) throws Exception {
        SearchTagResult[] result = search("team", tagId, search);
        for (int i = 0; i < result.length; i++) {
            // After this copy, callers can read one id field whatever the kind of result. For
            // example, a result with team id 42 also reports id 42.
            result[i].setId(result[i].getTeamId());
        }
        return result;
    }

    public SearchTagResult[] searchPlayers(long tagId, String search) throws Exception {
        SearchTagResult[] result = search("player", tagId, search);

        for (int i = 0; i < result.length; i++) {
            // Same copy as for teams, but the player id is used instead.
            result[i].setId(result[i].getPlayerId());
        }
        return result;
    }

    /**
     * Passes the search text, tag id and modifier to the service in that order, which differs from
     * this method's own parameter order.
     */
    public SearchTagResult[] search(String modifier, long tagId, String search) throws Exception {
        return ApiHelper.execute(service.search(search, tagId, modifier));
    }
}
