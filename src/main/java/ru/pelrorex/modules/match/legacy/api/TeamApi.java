/*
 * Declares the HTTP GET endpoints for team data: calendar and matches, info, players, statistics,
 * statistic seasons, tournament table and calendar seasons. Each method returns an RxJava 1
 * Observable of the parsed response, and its query parameters are named by the Query annotations.
 */
package ru.pelrorex.modules.match.legacy.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.match.api.model.team.TeamMatch;
import ru.pelrorex.modules.match.api.model.team.TeamSeason;
import ru.pelrorex.modules.match.api.model.team.stats.TeamStats;
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamPlayer;

import rx.Observable;

public interface TeamApi {
    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * set in the base URL; year is a boxed Integer, and a null year leaves that query parameter
     * out.
     */
    @GET("/stat/export/iphone/team_full_calendar.json")
    Observable<List<TeamMatch>> getCalendar(
            @Query("tag") long teamTag, 
            @Query("season_id") int seasonId, 
            @Query("year") Integer year
    );

    @GET("/stat/export/iphone/teaminfo_matches.json")
    Observable<TeamInfo> getInfo(
            @Query("tag") long teamTag
    );

    /**
     * Calls the same endpoint as getCalendar, but sends tournament_id instead of year and takes
     * season_id as a long.
     */
    @GET("/stat/export/iphone/team_full_calendar.json")
    Observable<List<TeamMatch>> getMatches(
            @Query("tag") long teamTag, 
            @Query("season_id") long seasonId, 
            @Query("tournament_id") long tournamentTag
    );

    @GET("/stat/export/iphone/teamplayers.json")
    Observable<TeamPlayer[]> getPlayers(
            @Query("tag") long teamTag
    );

    @GET("/stat/export/iphone/team_stat.json")
    Observable<TeamStats> getStat(
            @Query("tag") long teamTag,
            @Query("season_id") long seasonId, 
            @Query("tournament_id") long tournamentTag
    );
    
    @GET("/stat/export/iphone/team_stat_seasons.json")
    Observable<List<TeamSeason>> getStatSeasons(
            @Query("tag") long teamTag
    );

    /**
     * The only method here that sends its tag under the id parameter rather than tag.
     */
    @GET("/stat/export/iphone/stat_table.json")
    Observable<TournamentTable> getTable(
            @Query("id") long tourTag
    );

    @GET("/stat/export/iphone/team_full_calendar_seasons.json")
    Observable<List<TeamSeason>> getTeamSeasons(
            @Query("tag") long teamTag
    );
    
    /**
     * Calls the same seasons endpoint as getTeamSeasons, adding tournament_id to the query.
     */
    @GET("/stat/export/iphone/team_full_calendar_seasons.json")
    Observable<List<TeamSeason>> getTeamSeasonsForHockey(
            @Query("tag") long teamTag,
            @Query("tournament_id") long tourTag
    );
}
