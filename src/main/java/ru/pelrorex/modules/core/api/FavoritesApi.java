/*
 * Declares Retrofit endpoints that return RxJava Observables for the user's favorite tags and for
 * tournament data. One POST changes favorites, one GET reads a login's favorites page by page, and
 * one GET fetches tournament details for a list of ids.
 */
package ru.pelrorex.modules.core.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.pelrorex.modules.core.api.model.FavTagsResponse;
import ru.pelrorex.modules.core.api.model.FavoriteOperationResponse;
import ru.pelrorex.modules.core.api.model.TournamentFavoriteData;

import rx.Observable;

public interface FavoritesApi {

	/**
	 * Additions and removals travel together as the "add" and "delete" query parameters of one
	 * POST, so one call can do both.
	 */
	@POST("/stat/export/iphone/operation_fav_tags.json")
	Observable<FavoriteOperationResponse> favoriteTagsOperation(@Query("add") String insertion,
                                                                @Query("delete") String deletion);

	/**
	 * The from and count parameters select a window of the login's favorites, letting callers page
	 * through a long list.
	 */
	@GET("/stat/export/iphone/fav_tags.json")
	Observable<FavTagsResponse> loadServerFavorites(@Query(value = "login") String username,
													@Query(value = "from") int from,
													@Query(value = "count") int count);

	/**
	 * All tournament ids go in one query string, and the response is one list of tournament
	 * records.
	 */
	@GET("/stat/export/iphone/tournaments.json")
	Observable<List<TournamentFavoriteData>> getTournamentsData(@Query(value = "tournament_ids") String tourids);
}
