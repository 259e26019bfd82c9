package ru.pelrorex.modules.search.data.new_api.source

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import ru.pelrorex.graphql.search.GetSearchSuggestionsQuery
import ru.pelrorex.graphql.search.SearchTagsQuery
import ru.pelrorex.modules.core.api.model.PagePagingResult
import ru.pelrorex.modules.core.api.model.search.universal.SearchResult
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.search.data.new_api.mapper.SearchCrossApiMapper
import ru.pelrorex.modules.storage.model.match.TagType

/**
 * Source for tag search and suggestions via GraphQL API
 *
 * Only supports TAG search.
 *
 * API methods:
 * - getSuggestions() -> tagQueries.pickedTags
 * - newSearch() -> tagQueries.search
 * - searchMore() -> tagQueries.search
 */
class SearchGraphQlSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mapper: SearchCrossApiMapper,
) {
    companion object {
        private const val LIMIT = 20
    }

    /**
     * Get search suggestions (picked tags)
     *
     * @param categoryId Optional category filter
     */
    suspend fun getSuggestions(categoryId: Long?): List<SuggestionTag> {
        val query = GetSearchSuggestionsQuery(count = LIMIT)
        val response = apolloClient.query(query).execute()
        // Throws if the response carries GraphQL errors or no data, so callers never receive a
        // partial result.
        val data = response.dataAssertNoErrors
        val suggestions = mapper.mapSuggestions(data.tagQueries.pickedTags)
        // Category filtering happens on the client after fetching at most LIMIT tags, so a
        // filtered list may hold fewer than LIMIT entries, or none.
        return if (categoryId != null) {
            suggestions.filter { it.categoryId == categoryId }
        } else {
            suggestions
        }
    }

    /**
     * Search tags
     *
     * @param searchString Search query
     * @param pageSize Number of results per page
     * @param tagTypes Tag type filter, empty for no filter
     * @param categoryId Optional category filter
     */
    suspend fun newSearch(
        searchString: String,
        pageSize: Int,
        tagTypes: List<TagType>,
        categoryId: Long?,
    ): LinkedHashMap<DocType, PagePagingResult<SearchResult>> {
        val result = searchTags(
            searchString = searchString,
            page = 1,
            limit = pageSize,
            categoryId = categoryId,
            tagTypes = tagTypes,
        )
        // Only the TAG key is ever present; callers reading other doc types get null.
        return linkedMapOf(DocType.TAG to result)
    }

    /**
     * Search more (pagination)
     *
     * @param query Search query
     * @param docType Document type (ignored, tags are always searched)
     * @param page Page number
     * @param count Results per page
     * @param tagTypes Tag type filter, empty for no filter
     * @param categoryId Optional category filter
     */
    suspend fun searchMore(
        query: String,
        docType: DocType,
        page: Int,
        count: Int,
        tagTypes: List<TagType>,
        categoryId: Long?,
    ): PagePagingResult<SearchResult> {
        // docType is not passed on; every page comes from the tag search.
        return searchTags(
            searchString = query,
            page = page,
            limit = count,
            categoryId = categoryId,
            tagTypes = tagTypes,
        )
    }

    private suspend fun searchTags(
        searchString: String,
        page: Int,
        limit: Int,
        categoryId: Long?,
        tagTypes: List<TagType>,
    ): PagePagingResult<SearchResult> {
        val query = SearchTagsQuery(
            query = searchString,
            amount = limit,
            page = page,
            sectionIDs = Optional.presentIfNotNull(categoryId?.let { listOf(it.toString()) }),
            types = Optional.presentIfNotNull(tagTypes.takeIf { types -> types.isNotEmpty() }?.map { type -> type.toGqlModel() }),
        )
        val response = apolloClient.query(query).execute()
        val data = response.dataAssertNoErrors
        // page and limit are passed so the mapper can build paging info for the next request.
        return mapper.mapSearchResults(data.tagQueries.search, page, limit)
    }

    /**
     * PLAYER maps to PERSON and ORGANISATION to ORGANIZATION; the GraphQL enum names differ from
     * the local ones.
     */
    private fun TagType.toGqlModel(): ru.pelrorex.graphql.type.TagSubtype = when (this) {
        TagType.TEAM -> ru.pelrorex.graphql.type.TagSubtype.TEAM
        TagType.PLAYER -> ru.pelrorex.graphql.type.TagSubtype.PERSON
        TagType.TOURNAMENT -> ru.pelrorex.graphql.type.TagSubtype.TOURNAMENT
        TagType.STADIUM -> ru.pelrorex.graphql.type.TagSubtype.STADIUM
        TagType.ORGANISATION -> ru.pelrorex.graphql.type.TagSubtype.ORGANIZATION
        TagType.OTHER -> ru.pelrorex.graphql.type.TagSubtype.OTHER
        // NTDF has no GraphQL counterpart, so passing it in tagTypes throws IllegalStateException
        // before any request is sent.
        TagType.NTDF -> error("illegal tag type")
    }
}
