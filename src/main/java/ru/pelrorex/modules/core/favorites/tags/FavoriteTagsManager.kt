package ru.pelrorex.modules.core.favorites.tags

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.quickFavoritesCount
import ru.pelrorex.modules.core.favorites.core.FavoritesChangeEvent
import ru.pelrorex.modules.storage.dao.FavoriteTagsDao
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.TagType

/**
 * The user's favourite tags (teams, players, tournaments...), kept in the database. Every change
 * is announced through [changes]: the sidebar, feeds and the sync with the server follow it.
 */
@Singleton
class FavoriteTagsManager @Inject constructor(
    private val dao: FavoriteTagsDao,
    private val applicationScope: CoroutineScope,
    appConfig: ApplicationConfig,
) {
    /** A new favourite without a position goes after the quick favourites. */
    private val defaultPosition = appConfig.quickFavoritesCount.coerceAtLeast(0)

    private val _changes = MutableSharedFlow<FavoritesChangeEvent<FavoriteTagChange>>(extraBufferCapacity = 50)
    val changes: SharedFlow<FavoritesChangeEvent<FavoriteTagChange>> = _changes.asSharedFlow()

    /** Adds the tag when it is not a favourite, removes it otherwise; true when it was added. */
    suspend fun toggle(favorite: Favorite): Boolean = toggle(favorite, !isTagFavorite(favorite.tagId))

    suspend fun toggle(favorite: Favorite, isFavorite: Boolean): Boolean {
        if (isFavorite) add(favorite) else remove(favorite)
        return isFavorite
    }

    suspend fun add(favorite: Favorite) {
        val oldFav = dao.get(favorite.tagId)
        if (oldFav != null) {
            // Saving over the stored row keeps its place unless a new one is given.
            favorite.id = oldFav.id
            if (favorite.position < 0) favorite.position = oldFav.position
        } else if (favorite.position < 0) {
            favorite.position = defaultPosition
        }
        dao.save(favorite)
        notifyChanged(
            if (oldFav == null) FavoritesChangeEvent(listOf(FavoriteTagChange(favorite, true)))
            else FavoritesChangeEvent.empty()
        )
    }

    suspend fun remove(favorite: Favorite): Boolean {
        val removed = dao.delete(favorite)
        if (removed) notifyChanged(FavoritesChangeEvent(listOf(FavoriteTagChange(favorite, false))))
        return removed
    }

    suspend fun removeAll(list: List<Favorite>) {
        if (list.isEmpty()) return
        val deleted = dao.deleteAll(list)
        if (deleted.isNotEmpty()) notifyChanged(FavoritesChangeEvent(deleted.map { FavoriteTagChange(it, false) }))
    }

    /** Stores changed favourites (their order); no tag is added or removed. */
    suspend fun updateAll(list: List<Favorite>) {
        if (list.isEmpty()) return
        dao.updateAll(list)
        notifyChanged(FavoritesChangeEvent.empty())
    }

    /**
     * Makes [list] the favourites: new tags are added, missing ones removed, kept ones stay as
     * stored. [needSync] false marks a list that came from the server.
     */
    suspend fun replaceAll(list: List<Favorite>, needSync: Boolean) {
        list.forEach { if (it.position < 0) it.position = defaultPosition }
        val diff = dao.replaceKeepingExisting(list)
        val changes = diff.added.map { FavoriteTagChange(it, true) } + diff.removed.map { FavoriteTagChange(it, false) }
        notifyChanged(FavoritesChangeEvent(changes, needSync))
    }

    /** Clears the favourites without telling the server (the user logged out). */
    fun silentlyClear() {
        applicationScope.launch {
            dao.clear()
            notifyChanged(FavoritesChangeEvent.empty())
        }
    }

    suspend fun isTagFavorite(tagId: Long): Boolean = dao.contains(tagId)

    fun isTagFavoriteBlocking(tagId: Long): Boolean = dao.containsBlocking(tagId)

    suspend fun getTag(tagId: Long): Favorite? = dao.get(tagId)

    suspend fun getTags(categoryId: Long? = null): List<Favorite> = dao.getTags(categoryId)

    suspend fun getTagsCount(): Int = dao.getCount()

    val tagsCountBlocking: Int
        get() = dao.getCountBlocking()

    suspend fun getTagIds(type: TagType? = null, categoryId: Long? = null): List<Long> = dao.getTagIds(type, categoryId)

    fun getTagIdsBlocking(type: TagType? = null, categoryId: Long? = null): List<Long> = dao.getTagIdsBlocking(type, categoryId)

    suspend fun getByType(type: Int, categoryId: Long? = null): List<Favorite> = dao.getAllWithType(type, categoryId)

    suspend fun getByTypes(types: Collection<Int>, categoryId: Long? = null): List<Favorite> = dao.getAllWithTypes(types, categoryId)

    private suspend fun notifyChanged(event: FavoritesChangeEvent<FavoriteTagChange>) {
        _changes.emit(event)
    }
}
