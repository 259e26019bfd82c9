/*
 * Retrofit interface with two suspend GET calls, one tag by id and several at once; run them from
 * coroutines.
 */
package ru.pelrorex.modules.core.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.TagInfo
import ru.pelrorex.modules.core.api.model.TagsInfoResponse

/**
 * Tag (team, player, tournament) descriptions from the site API.
 */
interface TagApi {

    @GET("/stat/export/iphone/tag_info.json")
    suspend fun getTagInfo(@Query("tag_id") tagId: Long): TagInfo

    /**
     * Each id goes as a repeated tag_ids[] query parameter, and an empty list sends none.
     */
    @GET("/stat/export/iphone/tags_info.json")
    suspend fun getTagsInfo(@Query("tag_ids[]") tagIds: List<Long>): TagsInfoResponse
}
