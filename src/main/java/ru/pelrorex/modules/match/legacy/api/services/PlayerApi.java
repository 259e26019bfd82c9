/*
 * Retrofit endpoints for player data. Each call identifies the player by the "tag" query
 * parameter. getInfo and getShortInfo return the full or short profile, getStat returns statistics
 * for a season and optional tournament, getStatSeasons lists the seasons that have statistics, and
 * getCareer returns the career for a category.
 */
package ru.pelrorex.modules.match.legacy.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.match.api.model.Season;
import ru.pelrorex.modules.match.legacy.api.model.ShortPlayerInfo;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerCareer;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerStat;

public interface PlayerApi {
    @GET("/stat/export/iphone/playerinfo.json")
    Call<PlayerInfo> getInfo(@Query("tag") long tagId);

    @GET("/stat/export/iphone/playerinfo_short.json")
    Call<ShortPlayerInfo> getShortInfo(@Query("tag") long tagId);

    /**
     * tournamentId is a boxed Long, so it can be null, and Retrofit leaves out a null query
     * parameter, which drops the tournament filter.
     */
    @GET("/stat/export/iphone/player_stat.json")
    Call<PlayerStat> getStat(@Query("tag") long tagId, @Query("season_id") int seasonId, @Query("tournament_id") Long tournamentId);

    @GET("/stat/export/iphone/player_stat_seasons.json")
    Call<Season[]> getStatSeasons(@Query("tag") long tagId);

    @GET("/stat/export/iphone/player_career.json")
    Call<PlayerCareer> getCareer(@Query("tag") long tagId, @Query("type") int categoryId);
}
