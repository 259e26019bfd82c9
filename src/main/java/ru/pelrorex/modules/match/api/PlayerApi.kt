package ru.pelrorex.modules.match.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.match.api.model.Season
import ru.pelrorex.modules.match.api.model.player.PlayerCareer
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.api.model.player.PlayerStat
import ru.pelrorex.modules.match.legacy.api.model.ShortPlayerInfo

/**
 * Retrofit service for player data. Every call identifies the player by the "tag" query parameter.
 * Because the functions suspend, failures surface as exceptions at the call site. In getStat, a
 * null tournamentId drops the tournament_id parameter from the request entirely, leaving the
 * tournament filter unset.
 */
interface PlayerApi {

    /**
     * Данные о карьере
     * <p>
     * [GET]
     *
     * @param tag id игрока
     * @param type id раздела карьеры
     */
    @GET("/stat/export/iphone/player_career.json")
    suspend fun getCareer(
        @Query("tag") tag: Long,
        @Query("type") type: Int
    ): PlayerCareer



    /**
     * Данные об игроке
     * <p>
     * [GET]
     *
     * @param tag id игрока
     */
    @GET("/stat/export/iphone/playerinfo.json")
    suspend fun getInfo(
        @Query("tag") tag: Long
    ): PlayerInfo


    /**
     * Получение короткой информации по игроку
     *
     * [GET]
     *
     * @param tag id игрока
     */
    @GET("/stat/export/iphone/playerinfo_short.json")
    suspend fun getShortInfo(
        @Query("tag") tag: Long
    ): ShortPlayerInfo


    /**
     * Статистика игрока
     * <p>
     * [GET]
     *
     * @param tag id игрока
     * @param seasonId id сезона
     * @param tournamentId id турнира
     */
    @GET("/stat/export/iphone/player_stat.json")
    suspend fun getStat(
        @Query("tag") tag: Long,
        @Query("season_id") seasonId: Int,
        @Query("tournament_id") tournamentId: Long?
    ): PlayerStat

    /**
     * Данные по сезонам
     * <p>
     * [GET]
     *
     * @param tag id игрока
     */
    @GET("/stat/export/iphone/player_stat_seasons.json")
    suspend fun getStatSeasons(
        @Query("tag") tag: Long
    ): List<Season>
}
