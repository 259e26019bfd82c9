/*
 * Declares the Retrofit GET endpoints for tournaments. These cover the lists for a category, plus
 * info, statistics, tables and calendars for one tournament. Several endpoints are declared twice
 * so that callers can address a tournament either by its id or by its tag.
 */
package ru.pelrorex.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.api.model.BaseSeason;
import ru.pelrorex.api.model.Tournaments;
import ru.pelrorex.api.model.tournament.TournamentInfo;
import ru.pelrorex.api.model.tournament.TournamentStage;
import ru.pelrorex.api.model.tournament.TournamentStat;
import ru.pelrorex.api.model.tournament.TournamentTable;
import ru.pelrorex.domain.model.Tournament;

public interface TournamentApi {

    /**
     * The date string is sent as given, with no formatting applied here.
     */
    @GET("/stat/export/iphone/center_tournaments.json")
    Call<Tournaments> get(@Query("category_id") long categoryId, @Query("date") String date);

    @GET("/stat/export/iphone/popular_tournaments.json")
    Call<Tournament[]> getPopular(@Query("category_id") long categoryId);

    @GET("/stat/export/iphone/all_tournaments.json")
    Call<Tournament[]> getAll(@Query("category_id") long categoryId);

    @GET("/stat/export/iphone/tournament_info.json")
    Call<TournamentInfo> getInfoById(@Query("tournament") long idx);

    /**
     * Same endpoint as getInfoById, but the query carries tag instead of tournament.
     * getStatSeasonsByTag pairs with getStatSeasonsById in the same way.
     */
    @GET("/stat/export/iphone/tournament_info.json")
    Call<TournamentInfo> getInfoByTag(@Query("tag") long tagId);

    @GET("/stat/export/iphone/tournament_stat.json")
    Call<TournamentStat> getStat(@Query("tournament") long tournamentId, @Query("season_id") int seasonId);

    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    Call<BaseSeason[]> getStatSeasonsById(@Query("tournament") long idx);

    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    Call<BaseSeason[]> getStatSeasonsByTag(@Query("tag") long tagId);

    @GET("/stat/export/iphone/stat_table.json")
    Call<TournamentTable> getTable(@Query("id") long tableId);

    /**
     * A null month is left out of the query, and the argument named tagId is sent under the
     * tournament parameter.
     */
    @GET("/stat/export/iphone/tournament_calendar.json")
    Call<TournamentStage[]> getCalendar(@Query("tournament") long tagId, @Query("season_id") int seasonId,
            @Query("month") Integer month);
}
