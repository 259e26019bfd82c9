package ru.pelrorex.modules.match.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentDisabledMonthResponse
import ru.pelrorex.modules.match.api.model.tournament.TournamentStage
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo

/**
 * Retrofit service for tournament data. A tournament can be addressed either by its tag or by its
 * numeric id, and the two use different query keys. tournament_info.json and
 * tournament_stat_seasons.json each have a ByTag and a ById variant; only the key sent differs.
 * Passing an id where a tag is expected, or the reverse, sends it under the wrong key. In
 * getCalendar, a null month omits the parameter, which requests the season without a month filter.
 * The month value is passed through unchanged and is not range-checked here. getMatches shares
 * matches.json with MatchApi and expects the same date string format as MatchApi.dateFormatter.
 */
interface TournamentApi {

    /**
     * Календарь турнира в выбранном сезоне
     *
     * [GET]
     *
     * @param tag tag турнира
     * @param seasonId id сезона
     * @param month номер месяца
     */
    @GET("/stat/export/iphone/tournament_calendar.json")
    suspend fun getCalendar(
        @Query("tag") tag: Long,
        @Query("season_id") seasonId: Int,
        @Query("month") month: Int?
    ): List<TournamentStage>


    /**
     * Неактивные месяцы
     *
     * [GET]
     *
     * @param tag tag турнира
     * @param seasonId id сезона
     */
    @GET("/stat/export/iphone/tournament_stat_season_disabled_months.json")
    suspend fun getDisabledMonths(
        @Query("tag") tag: Long,
        @Query("season_id") seasonId: Int
    ): TournamentDisabledMonthResponse

    /**
     * Информация о турнире по тегу
     *
     * @param tag tag турнира
     */
    @GET("/stat/export/iphone/tournament_info.json")
    suspend fun getInfoByTag(
        @Query("tag") tag: Long
    ): TournamentInfo

    /**
     * Информация о турнире по id
     *
     * @param tournament id турнира
     */
    @GET("/stat/export/iphone/tournament_info.json")
    suspend fun getInfoById(
        @Query("tournament") tournament: Long
    ): TournamentInfo

    /**
     * Матчи турнира
     *
     * [GET]
     *
     * @param tournamentId id турнира
     * @param categoryId id категории
     * @param date выбранная дата
     */
    @GET("/stat/export/iphone/matches.json")
    suspend fun getMatches(
        @Query("tournament_id") tournamentId: Long,
        @Query("category_id") categoryId: Long,
        @Query("date") date: String
    ): List<MatchDTO>

    /**
     * Статистика по турниру
     *
     * [GET]
     *
     * @param tournament id турнира
     * @param seasonId id сезона
     */
    @GET("/stat/export/iphone/tournament_stat.json")
    suspend fun getStat(
        @Query("tournament") tournament: Long,
        @Query("season_id") seasonId: Long
    ): TournamentStat

    /**
     * Получение информации о сезонах
     *
     * [GET]
     *
     * @param tournament id турнира
     */
    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    suspend fun getStatSeasonsById(
        @Query("tournament") tournament: Long
    ): List<BaseSeason>

    /**
     * Получение информации о сезонах
     *
     * [GET]
     *
     * @param tag tag турнира
     */
    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    suspend fun getStatSeasonsByTag(
        @Query("tag") tag: Long
    ): List<BaseSeason>

    /**
     * Получение таблицы турнира
     *
     * [GET]
     *
     * @param id id турнира
     */
    @GET("/stat/export/iphone/stat_table.json")
    suspend fun getTable(
        @Query("id") id: Long
    ): TournamentTable
}
