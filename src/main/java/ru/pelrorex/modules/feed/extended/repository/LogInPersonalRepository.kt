/*
 * Pages the signed-in personal feed through a PersonalFeedSource and keeps a cursor in listParams
 * between calls. load and updateFeed start from fresh params. loadMore continues from the cursor
 * saved by the last successful page. Each response's status decides whether its items are returned
 * or an exception ends paging.
 */
package ru.pelrorex.modules.feed.extended.repository

import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.favorites.core.FavoritesChangeEvent
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagChange
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.extended.cache.params.PersonalFeedListParams
import ru.pelrorex.modules.feed.extended.entities.personalfeed.PersonalFeedInfo
import ru.pelrorex.modules.feed.extended.entities.personalfeed.PersonalFeedState
import ru.pelrorex.modules.feed.extended.exception.NoMorePagesException
import ru.pelrorex.modules.feed.extended.exception.NotEnoughSubscriptionException

class LogInPersonalRepository(dataSource: DataSource<*, *>) : PersonalRepository() {

    /**
     * The cast throws ClassCastException for any other DataSource.
     */
    private val dataSource: PersonalFeedSource = dataSource as PersonalFeedSource
    private var listParams = PersonalFeedListParams()

    override suspend fun load(refresh: Boolean): List<Item> {
        listParams = PersonalFeedListParams()
        return getItems(refresh)
    }

    /**
     * item and index are ignored; the next page depends only on the stored cursor.
     */
    override suspend fun loadMore(item: Item, index: Int) = getItems(false)

    override suspend fun clearCache() {
        dataSource.clearCache()
    }

    override fun getParams(): SourceParams = EmptySourceParams

    /**
     * The event is not read; any change leads to a full refreshed reload.
     */
    override suspend fun updateFeed(event: FavoritesChangeEvent<FavoriteTagChange>?) = load(true)

    private suspend fun getItems(refresh: Boolean): List<Item> {
        val personalFeedInfo = dataSource.loadPersonalFeed(listParams, refresh)
        return onLoadingFinished(personalFeedInfo)
    }

    private fun onLoadingFinished(info: PersonalFeedInfo): List<Item> {
        val status = info.state.status
        // NO_SUBSCRIPTIONS and every other non-OK status both stop the load with different
        // exceptions, and the cursor stays unchanged.
        if (status == PersonalFeedState.Status.NO_SUBSCRIPTIONS) {
            throw NotEnoughSubscriptionException()
        }
        if (status != PersonalFeedState.Status.OK) {
            throw NoMorePagesException()
        }
        updateParams(info)
        return info.items
    }

    private fun updateParams(info: PersonalFeedInfo) {
        // Without lastObjectInfo the cursor stays as it was, so the next loadMore sends the same
        // params; a null doc id or type throws NullPointerException.
        if (info.state.lastObjectInfo != null) {
            val id = info.state.lastObjectInfo.doc.id
            val type = info.state.lastObjectInfo.doc.type
            val time = info.state.lastObjectInfo.time
            listParams = listParams.copy(time, id!!, type!!)
        }
    }
}
