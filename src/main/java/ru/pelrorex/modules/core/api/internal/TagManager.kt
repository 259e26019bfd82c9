/*
 * Fetches tags from TagSearchApi and marks each one as favorite or not, using the favorites from
 * FavoriteTagsManager. The search, popular-tags and personal-feed calls each wrap the API items in
 * SearchTagInfo. They then pass the list through refreshFavoritesTagsInfo, which sets isFavorite
 * in place and returns the same list.
 */
package ru.pelrorex.modules.core.api.internal

import javax.inject.Inject

import ru.pelrorex.modules.core.api.services.TagSearchApi
import ru.pelrorex.modules.core.entities.search.SearchTagInfo
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.storage.model.match.toFavouriteTypes

class TagManager @Inject constructor(
    private val searchApi: TagSearchApi,
    private val favTagManager: FavoriteTagsManager
) {
    companion object {
        private fun formatTagTypes(types: Array<TagType>): String {
            // An empty array gives an empty string; otherwise the type values are comma-joined,
            // e.g. values "a" and "b" give "a,b".
            return if (types.isEmpty()) "" else types.joinToString(",") { it.value }
        }
    }

    suspend fun search(keyword: String?, limit: Long, types: Array<TagType>): List<SearchTagInfo> {
        val responses = searchApi.universalSearch(
            keyword,
            limit,
            formatTagTypes(types)
        )
        // Only the first response's items are read, so at least one response is expected.
        val tags = responses[0].items.map { SearchTagInfo(it) }

        return refreshFavoritesTagsInfo(tags, types)
    }

    suspend fun getPopularTags(types: Array<TagType>): List<SearchTagInfo> {
        val tags = searchApi.popularTags(
            formatTagTypes(types),
            0,
            0,
            21
        ).result.map { SearchTagInfo(it) }

        return refreshFavoritesTagsInfo(tags, types)
    }

    suspend fun refreshFavoritesTagsInfo(
        list: List<SearchTagInfo>, types: Array<TagType> = TagType.values()
    ): List<SearchTagInfo> {
        // Favorites are loaded once per call and limited to the given types, so a favorite of
        // another type never marks a tag.
        val favs = favTagManager.getByTypes(types.asList().toFavouriteTypes())
        list.forEach { tagInfo ->
            tagInfo.isFavorite = favs.any { favTag ->
                // Favorites without a tag id are matched by their object id
                val favTagIdJustNeedDone =
                    if (favTag.tagId <= 0L) favTag.objectId else favTag.tagId
                // For example, a favorite with tagId 0 and objectId 42 matches a tag whose real id
                // is 42.
                tagInfo.getRealId() == favTagIdJustNeedDone
            }
        }
        return list
    }

    suspend fun getPersonalFeedZeroData(): List<SearchTagInfo> {
        val tags = searchApi.loadPersonalFeedPopular().result.map { SearchTagInfo(it) }
        // All tag types are passed, so favorites of every type are checked.
        return refreshFavoritesTagsInfo(tags, TagType.values())
    }
}
