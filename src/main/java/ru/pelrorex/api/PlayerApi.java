/*
 * Retrofit interface for player data, with every endpoint keyed by the player's tag id: career by
 * type, stats per season, the seasons that have stats, and full or short info.
 */
package ru.pelrorex.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.api.model.Season;
import ru.pelrorex.api.model.ShortPlayerInfo;
import ru.pelrorex.api.model.player.PlayerCareer;
import ru.pelrorex.api.model.player.PlayerInfo;
import ru.pelrorex.api.model.player.PlayerStat;

public interface PlayerApi {
    @GET("/stat/export/iphone/player_career.json")
    Call<PlayerCareer> getCareer(@Query("tag") long id, @Query("type") int type);

    /**
     * tournamentId is boxed so it can be null, and Retrofit then omits tournament_id from the
     * request.
     */
    @GET("/stat/export/iphone/player_stat.json")
    Call<PlayerStat> getStat(@Query("tag") long id, @Query("season_id") int season, @Query("tournament_id") Long tournamentId);

    @GET("/stat/export/iphone/player_stat_seasons.json")
    Call<Season[]> getStatSeasons(@Query("tag") long id);

    @GET("/stat/export/iphone/playerinfo.json")
    Call<PlayerInfo> getInfo(@Query("tag") long id);

    @GET("/stat/export/iphone/playerinfo_short.json")
    Call<ShortPlayerInfo> getShortInfo(@Query("tag") long id);
}
