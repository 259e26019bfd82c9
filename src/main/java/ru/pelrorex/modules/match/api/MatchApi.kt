package ru.pelrorex.modules.match.api

import java.time.format.DateTimeFormatter
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.Result
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakersData
import ru.pelrorex.modules.match.api.model.match.MatchApiModel
import ru.pelrorex.modules.match.legacy.api.model.Broadcast
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchResult
import ru.pelrorex.modules.match.legacy.api.model.MatchStat
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer
import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches

/**
 * Retrofit service for match data. Each suspend function performs one GET and throws on network or
 * HTTP failure instead of returning an error value. Several methods share the matches.json
 * endpoint and differ only in which filter parameters they send. List parameters whose names end
 * in "[]" are sent as one repeated query key per element. An empty list sends no key at all, so
 * the server sees that filter as absent rather than empty. Date parameters are plain strings and
 * callers are expected to format them with dateFormatter.
 */
interface MatchApi {

    /**
     * Получить события матчей
     *
     * @param matchIds список id матчей
     * @param date Выбранная дата
     */
    @GET("stat/export/iphone/matches.json")
    suspend fun get(
        @Query("match_id[]") matchIds: List<Long>,
        @Query("date") date: String
    ): List<MatchDTO>

    /**
     * Получить составы команд
     *
     * [GET]
     *
     * @param id id события
     */
    @GET("/stat/export/iphone/match_arrange.json")
    suspend fun getArrangement(
        @Query("id") id: Long
    ): MatchArrangement

    /**
     * Получение данных о ставках на матч
     *
     * [GET]
     *
     * @param matchId id матча
     * @param bookmakerIds id букмекерских контор
     * @param partnerVariant вариант офферов
     * @param geo код страны
     */
    @GET("/stat/export/iphone/match_betting.json")
    suspend fun getBookmakersData(
        @Query("match_id") matchId: Long,
        @Query("bookmaker_id[]") bookmakerIds: List<Int>,
        @Query("partner_variant") partnerVariant: Int,
        @Query("geo") geo: String?,
    ): List<BookmakersData>

    /**
     * Список трансляций
     *
     * [GET]
     *
     * @param id id матча
     */
    @GET("stat/export/iphone/match_broadcast.json")
    suspend fun getBroadcast(
        @Query("id") id: Long
    ): Broadcast

    /**
     * Получить события для команд
     *
     * @param categoryId Id категории
     * @param teamIds Список id команд
     * @param date Выбранная дата
     */
    @GET("stat/export/iphone/matches.json")
    suspend fun getByTeams(
        @Query("category_id") categoryId: Long,
        @Query("team_id[]") teamIds: List<Long>,
        @Query("date") date: String
    ): List<MatchDTO>

    /**
     * Получить события для турнира
     *
     * @param categoryId Id категории
     * @param tournamentIds Список id турниров
     * @param date Выбранная дата
     */
    @GET("stat/export/iphone/matches.json")
    suspend fun getByTournaments(
        @Query("category_id") categoryId: Long,
        @Query("tournament_id[]") tournamentIds: List<Long>,
        @Query("date") date: String
    ): List<MatchDTO>

    /**
     * Получение матча дня
     *
     * [GET]
     *
     * @param matchDate дата матча
     * @param bookmakerId id букмекера
     * @param categoryIds список категорий
     * @param tagId тег
     * @param geo код страны
     */
    @GET("/stat/export/iphone/top_date_match.json")
    suspend fun getMatchOfDay(
        @Query("match_date") matchDate: String,
        @Query("bookmaker_id") bookmakerId: Int,
        @Query("category_id") categoryIds: List<Long>?,
        @Query("tag_id") tagId: Int?,
        @Query("geo") geo: String?
    ): MatchApiModel

    /**
     * Онлайн трансляции матча
     *
     * [GET]
     *
     * @param id id события
     * @param withTags признак выдачи тегов
     */
    @GET("stat/export/iphone/match_new_online.json")
    suspend fun getMatchOnline(
        @Query("id") id: Long,
        @Query("with_tags") withTags: String
    ): MatchOnlineDTO

    /**
     * Получить результаты голосования пользователей за матч
     *
     * [GET]
     *
     * @param id id события
     */
    @GET("stat/export/iphone/user_match_result_get.json")
    suspend fun getMatchResult(
        @Query("id") id: Long
    ): MatchResult

    /**
     * Получить MVP игроков
     *
     * [GET]
     *
     * @param id id события
     */
    @GET("/stat/export/iphone/user_match_mvp_get.json")
    suspend fun getMvpPlayers(
        @Query("id") id: Long
    ): Array<MvpPlayer>

    /**
     * Статистика для матча
     */
    @GET("/stat/export/iphone/match_stat.json")
    suspend fun getStat(
        @Query("id") id: Long
    ): MatchStat

    /**
     * Матчи между двумя командами
     *
     * [GET]
     *
     * @param firstTeamId id первой команды
     * @param secondTeamId id второй команды
     * @param from от какого матча строить список
     * @param count сколько матчей показать
     */
    @GET("/stat/export/iphone/teams_matches.json")
    suspend fun getTeamsMatches(
        @Query("first_team_id") firstTeamId: Long,
        @Query("second_team_id") secondTeamId: Long,
        @Query("from") from: Long?,
        @Query("count") count: Int?
    ): TeamsMatches

    /**
     * Статистика команд в матче
     *
     * [GET]
     *
     * @param id id события
     */
    @GET("/stat/export/iphone/match_teams_stat.json")
    suspend fun getTeamsStat(
        @Query("id") id: Long
    ): MatchTeamsStat

    /**
     * Отвечает за доступность голосования за MVP игрока
     *
     * [GET]
     *
     * @param id id события
     */
    @GET("/stat/export/iphone/is_user_match_mvp.json")
    suspend fun isVotingForMvpEnabled(
        @Query("id") id: Long
    ): Result

    /**
     * Отвечает за отправку голосования за MVP игрока
     *
     * [GET]
     *
     * @param id id события
     * @param playerId id игрока, которого выбрал пользователь
     */
    @GET("/stat/export/iphone/user_match_mvp_send.json")
    suspend fun voteForMvp(
        @Query("id") id: Long,
        @Query("player_id") playerId: Long,
        @Query("bad") bad: String
    ): Result

    /**
     * Отвечает за отправку голосования (выборе победителя)
     *
     * [GET]
     *
     * @param id id события
     * @param result результат голосования
     */
    @GET("/stat/export/iphone/user_match_result_send.json")
    suspend fun voteForTeam(
        @Query("id") id: Long,
        @Query("result") result: String
    ): Result

    /**
     * Shared formatter for the date query strings used by the matches.json calls and
     * getMatchOfDay.
     */
    companion object {
        /**
         * Formats dates as year, month and day digits with no separators, for example 2024-03-07
         * becomes "20240307". Locale.US keeps the digits ASCII whatever the device locale is. The
         * formatter is immutable and thread-safe, so a single instance can be shared by all
         * callers.
         */
        val dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)
    }
}
