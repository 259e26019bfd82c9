/*
 * Retrofit endpoints for team data looked up by a numeric tag: the roster, statistics, the seasons
 * that have statistics, and the seasons in the full calendar.
 */
package ru.pelrorex.modules.match.api.services;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.match.api.model.team.TeamSeason;
import ru.pelrorex.modules.match.api.model.team.stats.TeamStats;
import ru.pelrorex.modules.match.legacy.api.model.Season;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamPlayer;

import rx.Observable;

public interface TeamApi {
	@GET("/stat/export/iphone/teamplayers.json")
	Observable<TeamPlayer[]> getPlayers(@Query("tag") long tag);

	/**
	 * The statistics are chosen by team tag, season id and tournament id together; the seasons
	 * with statistics come from getStatSeasons below.
	 */
	@GET("/stat/export/iphone/team_stat.json")
	Observable<TeamStats> getStat(@Query("tag") long tag, @Query("season_id") long seasonId, @Query("tournament_id") long tournamentId);

	@GET("/stat/export/iphone/team_stat_seasons.json")
	Observable<Season[]> getStatSeasons(@Query("tag") long tag);

	/**
	 * Unlike getStatSeasons, this returns a List of TeamSeason models for the team's full
	 * calendar, not an array of legacy Season objects.
	 */
	@GET("/stat/export/iphone/team_full_calendar_seasons.json")
	Observable<List<TeamSeason>> getTeamSeasons(@Query("tag") long tag);
}
