/*
 * Fetches information about a single tag over GraphQL and maps it to TagInfo.
 */
package ru.pelrorex.modules.match.new_api.source

import com.apollographql.apollo3.ApolloClient
import ru.pelrorex.graphql.match.GetTagsInfoQuery
import ru.pelrorex.modules.core.api.model.TagInfo
import ru.pelrorex.modules.match.new_api.mapper.TagCrossApiMapper
import javax.inject.Inject

class TagGraphQlSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mapper: TagCrossApiMapper,
) {

    suspend fun getTagInfo(tagId: Long): TagInfo {
        // The query accepts a list of ids, so the single id is sent as a one-item list of strings.
        val response = apolloClient.query(GetTagsInfoQuery(listOf(tagId.toString()))).execute()
        // first() throws NoSuchElementException if no tag comes back, and any further tags are
        // ignored.
        val tag = response.dataAssertNoErrors.tagQueries.info.tags.first()
        return mapper.mapTagInfo(tag = tag)
    }
}
