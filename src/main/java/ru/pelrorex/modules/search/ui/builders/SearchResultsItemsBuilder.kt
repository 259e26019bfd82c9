/*
 * Turns search results grouped by document type into one flat list of UI items for a results
 * screen. buildInitial goes through each type's result, builds its items with buildItems and puts
 * a 16-unit spacer between blocks that are not empty. buildMore builds the items for a single
 * later page and adds no block header. buildItems maps each result to an item by its runtime type
 * on Dispatchers.Default, then adds a capped "show more" entry. Favourite-tag and friend flags are
 * read from the injected managers at the moment the items are built.
 */
package ru.pelrorex.modules.search.ui.builders

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.api.model.OffsetPagingResult
import ru.pelrorex.modules.core.api.model.PagePagingResult
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.api.model.search.universal.BlogSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.BlogpostSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.SearchResult
import ru.pelrorex.modules.core.api.model.search.universal.TagSearchResult
import ru.pelrorex.modules.core.api.model.search.universal.UserSearchResult
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isScoresAndVideo
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.friends.FriendsManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.SpaceItem
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.search.R
import ru.pelrorex.modules.search.ui.items.BlogSearchItem
import ru.pelrorex.modules.search.ui.items.BlogpostSearchItem
import ru.pelrorex.modules.search.ui.items.SearchBlockItem
import ru.pelrorex.modules.search.ui.items.ShowMoreItem
import ru.pelrorex.modules.search.ui.items.TagSearchItem
import ru.pelrorex.modules.search.ui.items.UserSearchItem
import ru.pelrorex.modules.utils.text.TextUtils

class SearchResultsItemsBuilder @Inject constructor(
    private val favTagManager: FavoriteTagsManager,
    private val friendsManager: FriendsManager,
    private val resourceManager: ResourceManager,
    private val appConfig: ApplicationConfig,
) {

    /**
     * Blocks appear in the map's iteration order; map is used only to iterate, and its returned
     * list is thrown away.
     */
    suspend fun buildInitial(results: Map<DocType, PagingResult<Int, SearchResult>>): List<Item> {
        return buildList {
            results.map { (type, result) ->
                val items = buildItems(type, result, addSearchBlock = true)

                if (items.isEmpty()) {
                    // Types that produce no items are skipped, so an empty block never gets a
                    // spacer of its own.
                    return@map
                }

                // Separate consecutive result blocks with a spacer
                if (isNotEmpty() && last() !is SpaceItem) {
                    // The first block gets no spacer because the list is still empty, and the
                    // last() check stops two spacers from being stacked.
                    add(SpaceItem(16))
                }

                addAll(items)
            }
        }
    }

    /**
     * Builds items to be appended under a block that is already shown, so no SearchBlockItem
     * header is added here.
     */
    suspend fun buildMore(type: DocType, result: PagingResult<Int, SearchResult>): List<Item> {
        return buildItems(type, result)
    }

    private suspend fun buildItems(
        type: DocType,
        result: PagingResult<Int, SearchResult>,
        addSearchBlock: Boolean = false,
    ): List<Item> {
        val list = mutableListOf<Item>()

        // The header is added only for the initial build and only when the result has data; an
        // empty result can still yield a lone ShowMoreItem.
        if (addSearchBlock && result.isNotEmpty) {
            list.add(SearchBlockItem(type, result.totalCount))
        }

        // Results of any subclass not listed below map to null and are dropped; buildTagItem
        // suspends inside this Default-dispatcher block.
        list += withContext(Dispatchers.Default) {
            result.data.mapNotNull { item ->
                when (item) {
                    is TagSearchResult -> buildTagItem(item)

                    is UserSearchResult -> buildUserItem(item)

                    is BlogSearchResult -> buildBlogItem(item)

                    is BlogpostSearchResult -> buildBlogpostItem(item)

                    else -> null
                }
            }
        }

        // "Show more" never offers more than 5 items at once
        val moreCount = minOf(
            when (result) {
                is PagePagingResult -> result.moreCount
                is OffsetPagingResult -> result.moreCount
                else -> 5
            },
            5,
        )

        // Example: a PagePagingResult with moreCount 12 shows 5, one with 3 shows 3, and any other
        // PagingResult type always shows 5; a count of zero or less adds no ShowMoreItem.
        if (moreCount > 0) {
            list.add(
                ShowMoreItem(
                    docType = type,
                    text = resourceManager.getString(R.string.show_more, moreCount),
                )
            )
        }

        return list
    }

    /**
     * Asks the favourite-tag manager on every build, so the star state matches the moment the list
     * was built.
     */
    private suspend fun buildTagItem(result: TagSearchResult): TagSearchItem {
        val isFavoriteTag = favTagManager.isTagFavorite(result.tagId)

        // Example: sportName "Football" with type "Club" gives "Football - Club", and a blank type
        // gives just "Football"; in the scores-and-video configuration, or with a blank sportName,
        // the plain type is used, which may itself be blank.
        val typeText = when {
            result.sportName.isNotBlank() && !ApplicationConfig.isScoresAndVideo(appConfig) -> {
                if (result.type.isNotBlank()) {
                    result.sportName + " - " + result.type
                } else {
                    result.sportName
                }
            }

            else -> result.type
        }

        return with(result) {
            TagSearchItem(
                objectId = id,
                tagId = tagId,
                tagType = tagType,
                sportId = sportId,
                logo = logo,
                name = name,
                appLink = appLink,
                description = typeText,
                isFavourite = isFavoriteTag,
            )
        }
    }

    /**
     * Friendship is read from FriendsManager at build time, and inProgress always starts false.
     */
    private fun buildUserItem(result: UserSearchResult): UserSearchItem {
        return UserSearchItem(
            userId = result.id,
            name = result.name,
            avatar = result.avatar,
            link = result.link,
            userBalls = result.userBalls,
            isFriend = friendsManager.isFriend(result.id),
            inProgress = false,
        )
    }

    /**
     * Nullable fields are replaced with empty strings so the item holds no nulls, and name is
     * passed through TextUtils.fromHtml.
     */
    private fun buildBlogItem(result: BlogSearchResult): BlogSearchItem {
        return with(result) {
            BlogSearchItem(
                blogId = blogId,
                link = link.orEmpty(),
                type = type.orEmpty(),
                countryId = countryId.orEmpty(),
                sportName = sportName.orEmpty(),
                name = TextUtils.fromHtml(name.orEmpty()),
                img = img.orEmpty(),
                subscribers = subscribers,
                appLink = appLink.orEmpty(),
                subscribed = subscribed,
                inProgress = false,
            )
        }
    }

    /**
     * Fields are copied as they are; only name goes through TextUtils.fromHtml.
     */
    private fun buildBlogpostItem(result: BlogpostSearchResult): BlogpostSearchItem {
        return with(result) {
            BlogpostSearchItem(
                link = link,
                blogName = blogName,
                webname = webname,
                name = TextUtils.fromHtml(name),
                img = img,
                appLink = appLink,
                blogApplink = blogApplink,
            )
        }
    }
}
