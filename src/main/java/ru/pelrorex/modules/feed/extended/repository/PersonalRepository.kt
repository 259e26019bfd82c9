package ru.pelrorex.modules.feed.extended.repository

import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.favorites.core.FavoritesChangeEvent
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagChange
import ru.pelrorex.modules.core.ui.items.Item

/**
 * What PersonalFeedFragment loads its list through: the personal feed of a signed-in user
 * (LogInPersonalRepository) or the feed of the tags a signed-out user follows
 * (LogOutPersonalRepository); RepositoryFactory picks one.
 */
abstract class PersonalRepository : Repository {

    /** The first page; a refresh asks the server. */
    abstract suspend fun load(refresh: Boolean): List<Item>

    /** The page after [lastItem]. */
    abstract suspend fun loadMore(lastItem: Item, limit: Int): List<Item>

    abstract suspend fun clearCache()

    /** The source params under which opened documents are paged through. */
    abstract fun getParams(): SourceParams

    /** The first page again after the followed tags changed. */
    abstract suspend fun updateFeed(event: FavoritesChangeEvent<FavoriteTagChange>?): List<Item>

    /** Called when the screen stops; nothing is held between loads. */
    open fun destroy() {
    }

    companion object {
        /** The data source of each repository, as PersonalFeedFragment gets it from DataSourceProvider. */
        @JvmField
        val LOGIN_DATA_SOURCE_CLASS: Class<out DataSource<*, *>> = PersonalFeedSource::class.java

        @JvmField
        val LOGOUT_DATA_SOURCE_CLASS: Class<out DataSource<*, *>> = LogOutPersonalFeedSource::class.java
    }
}
