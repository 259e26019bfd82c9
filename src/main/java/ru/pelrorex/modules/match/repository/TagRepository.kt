/*
 * Fetches tag data in two ways: basic tag info through TagApi, and custom pages through Apollo
 * GraphQL queries. Those queries pass the tag id as a string, with object type TAG. getCustomPages
 * returns headers (tag id, name, hru) for the usable pages. getCustomPage takes one of those
 * headers back to load that page's body, so the list call normally comes first. GraphQL errors are
 * raised as exceptions by getDataOrThrowErrors.
 */
package ru.pelrorex.modules.match.repository

import com.apollographql.apollo3.ApolloClient
import ru.pelrorex.graphql.match.TagCustomPageListQuery
import ru.pelrorex.graphql.match.TagCustomPageQuery
import ru.pelrorex.graphql.type.CustomPageObjectType
import ru.pelrorex.modules.core.api.TagApi
import ru.pelrorex.modules.core.api.model.TagInfo
import ru.pelrorex.modules.core.api.model.TagsInfoResponse
import ru.pelrorex.modules.graphql.getDataOrThrowErrors
import ru.pelrorex.modules.match.api.model.TagCustomPageHeader
import javax.inject.Inject

class TagRepository @Inject constructor(
    private val api: TagApi,
    private val apolloClient: ApolloClient,
) {

    suspend fun getTag(tagId: Long): TagInfo {
        return api.getTagInfo(tagId)
    }

    suspend fun getTagsInfo(tagIds: List<Long>): LinkedHashMap<Long, TagInfo> {
        // When the response has no tags map, an empty LinkedHashMap is returned instead of null.
        return api.getTagsInfo(tagIds).let(TagsInfoResponse::tags) ?: LinkedHashMap()
    }

    suspend fun getCustomPages(tagId: Long): List<TagCustomPageHeader> {
        val query = TagCustomPageListQuery(tagId.toString(), CustomPageObjectType.TAG)
        // Disabled pages are dropped before mapping, and the hidden Zenit page is removed last.
        return apolloClient.query(query).execute()
            .getDataOrThrowErrors()
            .customPageList
            .filter { it.isEnabled }
            .map { TagCustomPageHeader(tagId, it.name, it.hru) }
            .filterZenithTop50()
    }

    suspend fun getCustomPage(header: TagCustomPageHeader): String {
        val query = TagCustomPageQuery(header.tagId.toString(), CustomPageObjectType.TAG, header.hru)
        // Besides GraphQL errors, this throws NullPointerException when customPage or its body is
        // null.
        return apolloClient.query(query).execute()
            .getDataOrThrowErrors()
            .customPage?.body!!
    }

    /**
     * A header is removed only when both fields match. For example, tag 1044514 with hru "top" is
     * dropped, while "top" on any other tag, or another page of tag 1044514, is kept.
     */
    private fun List<TagCustomPageHeader>.filterZenithTop50(): List<TagCustomPageHeader> {
        // Скрываем страницу «top» у тега Зенита
        return filter { it.tagId != 1044514L || it.hru != "top" }
    }

    companion object
}
