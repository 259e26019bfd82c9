/*
 * Retrofit declaration of GET endpoints for tournament data: lists by category, a calendar,
 * statistics, a table, info, stat seasons and disabled months. Each method returns a Call that has
 * not run yet; the caller must execute or enqueue it. Info and stat seasons each come in two forms
 * on the same path, one keyed by tournament id and one by tag.
 */
package ru.pelrorex.modules.match.legacy.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.modules.match.legacy.api.model.TournamentTable;
import ru.pelrorex.modules.match.legacy.api.model.Tournaments;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentDisabledMonthResponse;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentStage;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentStat;
import ru.pelrorex.modules.match.legacy.entities.Tournament;

public interface TournamentApi {

	/**
	 * The date is sent as a raw string, so its format is whatever the caller passes.
	 */
	@GET("/stat/export/iphone/center_tournaments.json")
	Call<Tournaments> get(@Query("category_id") long categoryId,
												 @Query("date") String date);

	@GET("/stat/export/iphone/all_tournaments.json")
	Call<Tournament[]> getAll(@Query("category_id") long categoryId);

	@GET("/stat/export/iphone/popular_tournaments.json")
	Call<Tournament[]> getPopular(@Query("category_id") long categoryId);

	/**
	 * month is a boxed Integer; Retrofit leaves a null query value out of the request, so null
	 * sends no month parameter.
	 */
	@GET("/stat/export/iphone/tournament_calendar.json")
	Call<TournamentStage[]> getCalendar(@Query("tournament") long tournamentId,
																@Query("season_id") int seasonId,
																@Query("month") Integer month);

	@GET("/stat/export/iphone/tournament_stat.json")
	Call<TournamentStat> getStat(@Query("tournament") long tournamentId,
															 @Query("season_id") int seasonId);

	/**
	 * This endpoint takes the tournament id under the query name id, not tournament.
	 */
	@GET("/stat/export/iphone/stat_table.json")
	Call<TournamentTable> getTable(@Query("id") long tournamentId);

	@GET("/stat/export/iphone/tournament_info.json")
	Call<TournamentInfo> getInfoById(@Query("tournament") long tournamentId);

	@GET("/stat/export/iphone/tournament_info.json")
	Call<TournamentInfo> getInfoByTag(@Query("tag") long tagId);

	@GET("/stat/export/iphone/tournament_stat_seasons.json")
	Call<BaseSeason[]> getStatSeasonsById(@Query("tournament") long tournamentId);

	@GET("/stat/export/iphone/tournament_stat_seasons.json")
	Call<BaseSeason[]> getStatSeasonsByTag(@Query("tag") long tagId);

	/**
	 * Keyed by tag, and its season id is a long while the other methods take an int.
	 */
	@GET("/stat/export/iphone/tournament_stat_season_disabled_months.json")
	Call<TournamentDisabledMonthResponse> getDisabledMonths(@Query("tag") long tournamentTagId,
																													@Query("season_id") long seasonId);
}
