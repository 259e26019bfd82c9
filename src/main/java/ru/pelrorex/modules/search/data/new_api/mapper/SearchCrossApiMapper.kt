/*
 * Converts GraphQL search responses into the shared search models. Both mapping functions drop any
 * tag whose id does not parse as a Long. They build a tag app link from the tag's type and id, and
 * use 0 when the sport id is missing or unparsable. mapSearchResults also wraps the tags in a page
 * result whose counts come from the response total and the caller's page number.
 */
package ru.pelrorex.modules.search.data.new_api.mapper

import javax.inject.Inject

import ru.pelrorex.graphql.search.GetSearchSuggestionsQuery
import ru.pelrorex.graphql.search.SearchTagsQuery
import ru.pelrorex.modules.core.api.model.PagePagingResult
import ru.pelrorex.modules.core.api.model.search.universal.SearchResult
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.model.search.universal.TagSearchResult
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.extensions.graphql.getObjectId
import ru.pelrorex.modules.core.util.extensions.graphql.getTagName
import ru.pelrorex.modules.core.util.extensions.graphql.getTagType
import ru.pelrorex.modules.search.R
import ru.pelrorex.modules.storage.model.match.TagType

class SearchCrossApiMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    fun mapSuggestions(suggestions: List<GetSearchSuggestionsQuery.PickedTag>) = suggestions.mapNotNull { suggestion ->
        suggestion.tag.tagFragment.run {
            // return@run null leaves the run block and mapNotNull skips the suggestion, so
            // id.toLong() below only runs after the parse has succeeded.
            SuggestionTag(
                tagId = id.toLongOrNull() ?: return@run null,
                logo = images.logo.orEmpty(),
                title = getTagName(),
                appLink = TagApplinks.Tag(getTagType(), id.toLong()).toString(),
                categoryId = sport?.id?.toLongOrNull() ?: 0L
            )
        }
    }

    /**
     * page is treated as 1-based in the remaining-count arithmetic below.
     */
    suspend fun mapSearchResults(search: SearchTagsQuery.Search, page: Int, pageSize: Int): PagePagingResult<SearchResult> {
        val items = search.tags.mapNotNull { tag ->
            tag.tagFragment.run {
                val tagId = id.toLongOrNull() ?: return@run null
                val sportId = sport?.id?.toLongOrNull() ?: 0L
                val sportName = sport?.name.orEmpty()
                TagSearchResult(
                    objectId = getObjectId(),
                    tagId = tagId,
                    tagName = getTagName(),
                    sportId = sportId,
                    sportName = sportName,
                    tagType = getTagType().id,
                    tagTypeName = getTagType().getTagTypeName(),
                    link = TagApplinks.Tag(getTagType(), tagId).toString(),
                    images = images.logo.orEmpty(),
                    docType = DocType.TAG.id
                )
            }
        }
        // For example, with total 45, page 2, pageSize 20 and 20 items, moreCount is 45 − 20 − 20
        // = 5. A negative result is clamped to 0. Tags dropped for bad ids lower items.size, so
        // they still count as remaining. hasMore comes directly from the response, not from
        // moreCount.
        return PagePagingResult(
            data = items,
            totalCount = search.total,
            page = page,
            pageSize = pageSize,
            moreCount = maxOf(0, search.total - (page - 1) * pageSize - items.size),
            hasMore = search.hasMore
        )
    }

    /**
     * Gives the localized type label. OTHER, ORGANISATION and NTDF get an empty string, and the
     * when has no else branch.
     */
    private fun TagType.getTagTypeName(): String = when (this) {
        TagType.TEAM -> resourceManager.getString(R.string.team)
        TagType.PLAYER -> resourceManager.getString(R.string.sportsman)
        TagType.TOURNAMENT -> resourceManager.getString(R.string.tournament)
        TagType.STADIUM -> resourceManager.getString(R.string.stadium)
        TagType.OTHER, TagType.ORGANISATION, TagType.NTDF -> ""
    }
}
