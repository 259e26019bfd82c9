/*
 * Declares a Retrofit GET endpoint that returns tournament statistics as an Rx Observable, sending
 * tournament and season_id as query parameters.
 */
package ru.pelrorex.modules.match.api.services;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.match.legacy.api.model.tournament.LegacyTournamentStat;

import rx.Observable;

public interface TournamentStatsApi {
    @GET("/stat/export/iphone/tournament_stat.json")
    Observable<LegacyTournamentStat> getStat(@Query("tournament") long tournamentId, @Query("season_id") int seasonId);
}
