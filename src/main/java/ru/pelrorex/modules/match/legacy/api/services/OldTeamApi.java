/*
 * Retrofit service for team JSON exports. Every method issues a GET with the team id sent as the
 * tag query parameter. Each returns an unexecuted Call that the caller must execute or enqueue.
 */
package ru.pelrorex.modules.match.legacy.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.match.api.model.Season;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamCalendarSeason;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamPlayer;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamStat;

public interface OldTeamApi {

    @GET("/stat/export/iphone/teaminfo_matches.json")
    Call<TeamInfo> getInfo(@Query("tag") long teamId);

    @GET("/stat/export/iphone/teamplayers.json")
    Call<TeamPlayer[]> getPlayers(@Query("tag") long teamId);

    /**
     * year is boxed, so it may be null, and Retrofit then leaves the year parameter out of the
     * URL. The body is typed as Object, so its shape is left to the converter.
     */
    @GET("/stat/export/iphone/team_full_calendar.json")
    Call<Object> getCalendar(@Query("tag") long teamId, @Query("season_id") int tournamentId, @Query("year") Integer year);

    /**
     * tournamentId is sent as season_id and stageId as tournament_id, so keep the arguments in
     * this order.
     */
    @GET("/stat/export/iphone/team_stat.json")
    Call<TeamStat> getStat(@Query("tag") long teamId, @Query("season_id") int tournamentId, @Query("tournament_id") long stageId);

    @GET("/stat/export/iphone/team_full_calendar_seasons.json")
    Call<TeamCalendarSeason[]> getCalendarSeasons(@Query("tag") long teamId);

    @GET("/stat/export/iphone/team_stat_seasons.json")
    Call<Season[]> getStatSeasons(@Query("tag") long teamId);

}
