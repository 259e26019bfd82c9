/*
 * Flattens grouped search results into one list of display items. For each block, build adds an
 * optional header, then the converted results from buildItems, then an optional "show more" entry.
 * buildItems converts each result on Dispatchers.Default and reads the favorite and friend state
 * from the two managers. Both methods suspend, so they must be called from a coroutine.
 */
package ru.pelrorex.modules.core.ui.items.builders

import android.net.Uri
import android.util.SparseArray

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.api.model.search.universal.BlogSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.BlogpostSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.SearchResultsBlock
import ru.pelrorex.modules.core.api.model.search.universal.TagSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.UserSearchResult
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.friends.FriendsManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.BlogSearchItem
import ru.pelrorex.modules.core.ui.items.search.BlogpostSearchItem
import ru.pelrorex.modules.core.ui.items.search.SearchBlockItem
import ru.pelrorex.modules.core.ui.items.search.ShowMoreItem
import ru.pelrorex.modules.core.ui.items.search.TagSearchItem
import ru.pelrorex.modules.core.ui.items.search.UserSearchItem
import ru.pelrorex.modules.core.ui.viewmodels.SearchViewModel

class SearchResultsItemsBuilder(
    private val favManager: FavoritesManager,
    private val friendsManager: FriendsManager,
) {
    /**
     * showBlockHeaders controls only the header rows. The "show more" row depends solely on the
     * block total and the offset stored for that block.
     */
    suspend fun build(
        blocks: List<SearchResultsBlock>,
        searchParams: SparseArray<SearchViewModel.SearchParams>,
        showBlockHeaders: Boolean
    ): List<Item> {
        val searchItems = mutableListOf<Item>()
        for (block in blocks) {
            // Empty blocks get no header, but they can still get a "show more" row if their total
            // exceeds the stored offset.
            if (showBlockHeaders && block.items.isNotEmpty()) {
                searchItems += SearchBlockItem(block.docTypeId, block.total)
            }
            searchItems += buildItems(block)

            // SparseArray.get returns null for a missing key, and dereferencing that null throws.
            // So every block's docTypeId must have an entry in searchParams.
            val currentOffset = searchParams[block.docTypeId].offset
            val restItemsCount = block.total - currentOffset
            if (restItemsCount > 0) {
                // At most 5 more items are offered per block
                val showMoreCount = if (restItemsCount < 5) restItemsCount else 5
                searchItems += ShowMoreItem(block.docTypeId, count = showMoreCount)
            }
        }
        return searchItems
    }

    suspend fun buildItems(block: SearchResultsBlock): List<Item> {
        return withContext(Dispatchers.Default) {
            // The early return avoids the loop work for empty blocks and yields an empty list.
            if (block.items.isEmpty()) return@withContext mutableListOf()
            val result = mutableListOf<Item>()
            for (item in block.items) {
                // There is no else branch, so result types other than these four are dropped from
                // the output.
                when (item) {
                    is TagSearchResult -> {
                        val isFavorite = favManager.isTagFavorite(item.tagId)
                        // A sport name of "Football" with type "Club" gives "Football - Club". If
                        // either part is blank, only the other part is used.
                        val categoryName = if (item.sportName.isBlank()) item.type
                            else if (item.type.isBlank()) item.sportName
                            else "${item.sportName} - ${item.type}"
                        result += TagSearchItem(
                            item.id, item.tagId, item.tagType, item.sportId, item.logo, item.name,
                            item.appLink, categoryName, isFavorite
                        )
                    }
                    is UserSearchResult -> {
                        // Only users who are not already friends are marked as addable.
                        val canAdd = !friendsManager.isFriend(item.id)
                        result += UserSearchItem(
                            item.id, item.name, item.avatar, item.link, item.userBalls, canAdd
                        )
                    }
                    is BlogSearchResult -> {
                        // The blog id is taken from the last path segment of appLink, so a link
                        // ending in "/123" gives 123. A missing segment gives 0, and a non-numeric
                        // segment makes toLong throw.
                        val id = Uri.parse(item.appLink).lastPathSegment?.toLong() ?: 0L
                        result += BlogSearchItem(
                            id, item.link, item.type, item.countryId, item.sportName,
                            item.name, item.img, item.subscribers, item.appLink
                        )
                    }
                    is BlogpostSearchResult -> {
                        result += BlogpostSearchItem(
                            item.link, item.blogName, item.name, item.webname,
                            item.img, item.appLink, item.blogApplink
                        )
                    }
                }
            }
            return@withContext result
        }
    }
}
