/*
 * Keeps the logged-out personal feed in step with the user's favourite tags. The tag ids are read
 * once, blocking, into a mutable list at construction, and params built from them go to the data
 * source on every load, page and cache clear. A favourites change event edits that list, rebuilds
 * the params and forces a refreshed reload.
 */
package ru.pelrorex.modules.feed.extended.repository

import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.list.TimestampListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.favorites.core.FavoritesChangeEvent
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagChange
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.cache.params.LogoutPersonalFeedSourceParams
import ru.pelrorex.modules.feed.extended.exception.NotEnoughSubscriptionException

class LogOutPersonalRepository(dataSource: DataSource<*, *>, private val favTagManager : FavoriteTagsManager): PersonalRepository() {

    /**
     * Throws ClassCastException at construction if any other data source type is passed in.
     */
    private val dataSource: LogOutPersonalFeedSource = dataSource as LogOutPersonalFeedSource
    private var favouritesIds = createFavIds()
    /**
     * Must stay below favouritesIds, since properties initialise in declaration order.
     */
    private var sourceParams: LogoutPersonalFeedSourceParams
        = LogoutPersonalFeedSourceParams(favouritesIds, false)

    private fun createFavIds() : MutableList<Long> = favTagManager.getTagIdsBlocking().toMutableList()

    override suspend fun load(refresh: Boolean): List<Item> {
        // With no favourite tags the load fails with NotEnoughSubscriptionException instead of
        // requesting an empty tag feed.
        if (favTagManager.getTagsCount() < 1)
            throw NotEnoughSubscriptionException()
        return dataSource.getList(sourceParams, TimestampListParams(), refresh)
    }

    /**
     * Paging never refreshes and continues from the last shown item's timestamp.
     */
    override suspend fun loadMore(lastItem: Item, limit: Int): List<Item> =
        dataSource.getList(sourceParams,
                    TimestampListParams(limit, lastItem.timestamp), false)

    override suspend fun clearCache() {
        dataSource.clearCache(sourceParams)
    }

    override fun getParams(): SourceParams = sourceParams

    override suspend fun updateFeed(event : FavoritesChangeEvent<FavoriteTagChange>?) : List<Item> {
        updateTagFeedParams(event)
        return load(true)
    }

    private fun updateTagFeedParams(event: FavoritesChangeEvent<FavoriteTagChange>?) {
        sourceParams = sourceParams.copy(tagsList = updateIdsList(event))
    }

    private fun updateIdsList(event : FavoritesChangeEvent<FavoriteTagChange>?) : List<Long> {
        // Only the final change counts: for changes [add 5, remove 9], 9 is removed and 5 is never
        // added. A null or empty event leaves the list as it is.
        if (event != null && event.changes.isNotEmpty()) {
            val lastModifiedTag = event.changes[event.changes.size - 1]
            if (lastModifiedTag.isAdded)
                favouritesIds.add(lastModifiedTag.tagId)
            else
                favouritesIds.remove(lastModifiedTag.tagId)
            return favouritesIds
        }
        return favouritesIds
    }
}
