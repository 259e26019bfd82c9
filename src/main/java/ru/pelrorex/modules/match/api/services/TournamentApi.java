/*
 * Declares Retrofit GET requests to JSON export endpoints for tournament lists, seasons, info,
 * stats, calendar, tables and disabled months. Each method only builds a Call, which the caller
 * must execute or enqueue to get the parsed body. Several endpoints are reached by two methods
 * that differ only in whether they send the "tournament" id or the "tag" query key.
 */
package ru.pelrorex.modules.match.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.modules.match.api.model.TournamentTable;
import ru.pelrorex.modules.match.api.model.Tournaments;
import ru.pelrorex.modules.match.api.model.tournament.TournamentDisabledMonthResponse;
import ru.pelrorex.modules.match.api.model.tournament.TournamentInfo;
import ru.pelrorex.modules.match.api.model.tournament.TournamentStage;
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat;
import ru.pelrorex.modules.match.entities.Tournament;

public interface TournamentApi {

    @GET("/stat/export/iphone/center_tournaments.json")
    Call<Tournaments> get(@Query("category_id") long categoryId,
                          @Query("date") String date);

    @GET("/stat/export/iphone/popular_tournaments.json")
    Call<Tournament[]> getPopular(@Query("category_id") long categoryId);

    @GET("/stat/export/iphone/all_tournaments.json")
    Call<Tournament[]> getAll(@Query("category_id") long categoryId);

    /**
     * Same path as getStatSeasonsByTag; only the query key differs, so the server receives either
     * tournament or tag, never both.
     */
    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    Call<BaseSeason[]> getStatSeasonsById(@Query("tournament") long id);

    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    Call<BaseSeason[]> getStatSeasonsByTag(@Query("tag") long tag);

    @GET("/stat/export/iphone/tournament_info.json")
    Call<TournamentInfo> getInfoById(@Query("tournament") long id);

    @GET("/stat/export/iphone/tournament_info.json")
    Call<TournamentInfo> getInfoByTag(@Query("tag") long tag);

    @GET("/stat/export/iphone/tournament_stat.json")
    Call<TournamentStat> getStat(@Query("tournament") long id, @Query("season_id") int seasonId);

    @GET("/stat/export/iphone/tournament_calendar.json")
    Call<TournamentStage[]> getCalendar(@Query("tournament") long id, @Query("season_id") int seasonId, @Query("month") Integer month);

    @GET("/stat/export/iphone/stat_table.json")
    Call<TournamentTable> getTable(@Query("id") long id);

    /**
     * Unlike getStat and getCalendar, seasonId here is a long, and the season is looked up by tag
     * rather than tournament id.
     */
    @GET("/stat/export/iphone/tournament_stat_season_disabled_months.json")
    Call<TournamentDisabledMonthResponse> getDisabledMonths(@Query("tag") long tag, @Query("season_id") long seasonId);

}
