/*
 * Retrofit endpoints for tournament statistics. Seasons are fetched by tournament id, then a
 * season's table by that season's id. Each call returns an Observable that makes the request when
 * subscribed.
 */
package ru.pelrorex.modules.tour.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.tour.api.model.BaseSeason;
import ru.pelrorex.modules.tour.api.model.TournamentTable;

import rx.Observable;

public interface TourApiTournament {

    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    Observable<List<BaseSeason>> getSeasons(@Query("tournament") long tournamentId);

    /**
     * The "id" query parameter carries the season id.
     */
    @GET("/stat/export/iphone/stat_table.json")
    Observable<TournamentTable> getTable(@Query("id") long seasonId);
}
