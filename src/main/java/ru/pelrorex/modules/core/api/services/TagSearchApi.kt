/*
 * Retrofit endpoints for tag lookup: popular tags by type and sport, a fixed popular set for the
 * personal feed, text search, and universal search.
 */
package ru.pelrorex.modules.core.api.services

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.SearchTagResult
import ru.pelrorex.modules.core.api.model.search.PopularTagsResponse
import ru.pelrorex.modules.core.api.model.search.TagUniversalSearchResultDTO

interface TagSearchApi {

    /**
     * Parameter names differ from the keys sent: url goes out as tag_type and pageCount as offset.
     */
    @GET("/stat/export/mobile/popular_tags.json")
    suspend fun popularTags(
        @Query("tag_type") url: String,
        @Query("sport_id") sportId: Int,
        @Query("offset") pageCount: Int,
        @Query("limit") limit: Int
    ): PopularTagsResponse

    /**
     * A static config file rather than a query, returning the same response type as popularTags.
     */
    @GET("/storage/img/configs/personalfeed_zerodata.json")
    suspend fun loadPersonalFeedPopular(): PopularTagsResponse

    /**
     * Null arguments are omitted from the URL, so only query is always sent.
     */
    @GET("/stat/export/iphone/search_tags.json")
    suspend fun search(
        @Query("query") query: String,
        @Query("sport_id") sportId: Long? = null,
        @Query("tag_type") type: String? = null,
        @Query("count") limit: Int? = null,
        @Query("from") from: Int? = null
    ): List<SearchTagResult>

    @GET("/stat/export/iphone/search.json")
    suspend fun universalSearch(
        @Query("query") query: String?,
        @Query("sport_id") sportId: Long,
        @Query("tag_types") tagTypes: String
    ): List<TagUniversalSearchResultDTO>
}
