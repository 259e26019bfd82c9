package ru.pelrorex.modules.match.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.match.api.model.team.TeamMatch
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.api.model.team.stats.TeamStats
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.api.model.team.TeamPlayer

/**
 * Retrofit service for team data. Each team is identified by the "tag" query parameter.
 * team_full_calendar_seasons.json is reached by three methods: getCalendarSeasons, and both
 * getTeamSeasons overloads. The overload taking a tournamentId narrows the result to that
 * tournament. In getCalendar, a null tournamentId or year omits that query parameter, so the
 * server applies no filter for it. getStats takes non-null season and tournament ids, which means
 * both parameters are always sent. getTable hits the same stat_table.json endpoint as
 * TournamentApi.getTable.
 */
interface TeamApi {

    /**
     * Календарь матчей команды
     *
     * [GET]
     *
     * @param tag id команды
     * @param seasonId id сезона
     * @param tournamentId id турнира
     * @param year год
     */
    @GET("/stat/export/iphone/team_full_calendar.json")
    suspend fun getCalendar(
        @Query("tag") tag: Long,
        @Query("season_id") seasonId: Int,
        @Query("tournament_id") tournamentId: Long?,
        @Query("year") year: Int?
    ): List<TeamMatch>

    /**
     * Список сезонов
     *
     * [GET]
     *
     * @param tag id команды
     */
    @GET("/stat/export/iphone/team_full_calendar_seasons.json")
    suspend fun getCalendarSeasons(
        @Query("tag") tag: Long
    ): List<TeamSeason>

    /**
     * Информация о команде и её матчах
     *
     * @param tag id команды
     */
    @GET("/stat/export/iphone/teaminfo_matches.json")
    suspend fun getInfo(
        @Query("tag") tag: Long
    ): TeamInfo

    /**
     * Список игроков
     *
     * [GET]
     *
     * @param tag id команды
     */
    @GET("/stat/export/iphone/teamplayers.json")
    suspend fun getPlayers(
        @Query("tag") tag: Long
    ): List<TeamPlayer>

    /**
     * список сезонов
     *
     * [GET]
     *
     * @param tag id команды
     */
    @GET("/stat/export/iphone/team_stat_seasons.json")
    suspend fun getStatSeasons(
        @Query("tag") tag: Long
    ): List<TeamSeason>

    /**
     * Статистика команды
     *
     * [GET]
     *
     * @param tag id команды
     * @param seasonId id сезона
     * @param tournamentId id турнира
     */
    @GET("/stat/export/iphone/team_stat.json")
    suspend fun getStats(
        @Query("tag") tag: Long,
        @Query("season_id") seasonId: Long,
        @Query("tournament_id") tournamentId: Long
    ): TeamStats

    /**
     * Турнирная таблица
     *
     * [GET]
     */
    @GET("/stat/export/iphone/stat_table.json")
    suspend fun getTable(
        @Query("id") id: Long
    ): TournamentTable

    /**
     * Список сезонов команды в турнире
     *
     * [GET]
     *
     * @param tag id команды
     * @param tournamentId id турнира
     */
    @GET("/stat/export/iphone/team_full_calendar_seasons.json")
    suspend fun getTeamSeasons(
        @Query("tag") tag: Long,
        @Query("tournament_id") tournamentId: Long
    ): List<TeamSeason>

    /**
     * Список сезонов команды
     *
     * [GET]
     *
     * @param tag id команды
     */
    @GET("/stat/export/iphone/team_full_calendar_seasons.json")
    suspend fun getTeamSeasons(
        @Query("tag") tag: Long
    ): List<TeamSeason>
}
