package ru.pelrorex.modules.match.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.Result
import ru.pelrorex.modules.match.api.model.team.ChatBroadcastDTO
import ru.pelrorex.modules.match.api.model.team.PollResult
import ru.pelrorex.modules.match.legacy.api.model.chat.MatchChat

/**
 * Чат матча
 */
interface ChatApi {

	/**
     * Отправка сообщения в чат
     * 
     * [GET]
     *
     * @param objectId id события
     * @param message сообщение пользователя
     * @param chatType тип чата
     */
    @GET("/stat/export/iphonechat/add")
    suspend fun add(
        @Query("object_id") objectId: String,
        @Query("message") message: String,
        @Query("chat_type") chatType: String,
    ): ResponseBody

    /**
     * Получение сообщений чата
     * 
     *  [GET]
     * 
     * @param id id матча
     * @param type тип события
     * @param before подгружаются данные до before
     * @param count какое количество данных выдаём
     */
    @GET("/stat/export/iphone/get_chat.json")
    suspend fun get(
        @Query("id") id: String,
        @Query("type") type: String,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): MatchChat

    /**
     * Получение информации об онлайн трансляции с опросом
     * 
     * [GET]
     * 
     * @param id id матча
     */
    @GET("/stat/export/iphone/v2/match_broadcast_with_poll.json")
    suspend fun getChatBroadcast(
        @Query("id") id: Long
    ): Response<ChatBroadcastDTO>

    /**
     * Отвечает за установку тега поддержки матча
     * 
     * [GET]
     * 
     * @param match id матча
     * @param user id участника чата, который хочет поддержать команду
     * @param team id команды, которую участник поддерживает
     */
    @GET("/stat/export/iphone/match_support_team_set.json")
    suspend fun sendSupportTeam(
        @Query("match") match: Long,
        @Query("user") user: Long,
        @Query("team") team: Long
    ): Result

    /**
     * Отвечает за ответ пользователя в опросе онлайн трансляции
     * 
     * [GET]
     * 
     * @param id id события
     * @param eventId id события опроса
     * @param type тип опроса
     * @param result результат голосования: да - true, нет - false
     */
    @GET("/stat/export/iphone/iphone_match_poll_result_set.json")
    suspend fun sendVote(
        @Query("id") id: Long,
        @Query("event_id") eventId: Long,
        @Query("type") type: String,
        @Query("result") result: Boolean
    ): PollResult
}
