/*
 * Searches tags by type and sport through a Retrofit Service. For teams and players it then copies
 * the type-specific id into the shared id field, so callers can read one field.
 */
package ru.pelrorex.api;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.api.model.SearchTagResult;
import ru.pelrorex.modules.core.api.ApiHelper;

public class SearchTagsApi {
    public interface Service {
        @GET("/stat/export/iphone/search_tags.json")
        Call<SearchTagResult[]> search(@Query("query") String query, @Query("sport_id") long sportId, @Query("tag_type") String tagType);
    }

    private final Service service;

    @Inject
    public SearchTagsApi(Retrofit retrofit) {
        service = retrofit.create(Service.class);
    }

    /**
     * Changes each result in place; for example, a result with team id 15 gets id 15, overwriting
     * any earlier id.
     */
    public SearchTagResult[] searchTeams(long sportId, String query) throws Exception {
        SearchTagResult[] r = search("team", sportId, query);
        for (int i = 0; i < r.length; i++) {
            SearchTagResult searchTagResult = r[i];
            searchTagResult.setId(searchTagResult.getTeamId());
        }
        return r;
    }

    public SearchTagResult[] searchPlayers(long sportId, String query) throws Exception {
        SearchTagResult[] r = search("player", sportId, query);
        for (int i = 0; i < r.length; i++) {
            SearchTagResult searchTagResult = r[i];
            searchTagResult.setId(searchTagResult.getPlayerId());
        }
        return r;
    }

    /**
     * This method takes type first, but the service takes query, sport id and type, so the
     * arguments are reordered here.
     */
    public SearchTagResult[] search(String type, long sportId, String query) throws Exception {
        return ApiHelper.execute(service.search(query, sportId, type));
    }
}
