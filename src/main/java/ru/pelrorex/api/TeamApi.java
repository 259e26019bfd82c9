/*
 * Declares the Retrofit GET endpoints for one team, all keyed by a tag id. They cover the match
 * calendar, statistics, team info and players, along with the season lists that supply the season
 * ids the calendar and statistics calls take.
 */
package ru.pelrorex.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.api.model.Season;
import ru.pelrorex.api.model.team.TeamCalendarSeason;
import ru.pelrorex.api.model.team.TeamInfo;
import ru.pelrorex.api.model.team.TeamMatch;
import ru.pelrorex.api.model.team.TeamPlayer;
import ru.pelrorex.api.model.team.TeamStat;

public interface TeamApi {

    /**
     * A null year is left out of the request, and season_id is always sent because it is a
     * primitive int.
     */
    @GET("/stat/export/iphone/team_full_calendar.json")
    Call<TeamMatch[]> getCalendar(@Query("tag") long tagId,
            @Query("season_id") int seasonId, @Query("year") Integer year);

    @GET("/stat/export/iphone/team_full_calendar_seasons.json")
    Call<TeamCalendarSeason[]> getCalendarSeasons(@Query("tag") long tagId);

    @GET("/stat/export/iphone/team_stat.json")
    Call<TeamStat> getStat(@Query("tag") long tagId, @Query("season_id") int seasonId,
            @Query("tournament_id") long tourId);

    @GET("/stat/export/iphone/team_stat_seasons.json")
    Call<Season[]> getStatSeasons(@Query("tag") long tagId);

    @GET("/stat/export/iphone/teaminfo_matches.json")
    Call<TeamInfo> getInfo(@Query("tag") long tagId);

    @GET("/stat/export/iphone/teamplayers.json")
    Call<TeamPlayer[]> getPlayers(@Query("tag") long tagId);
}
