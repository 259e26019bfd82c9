/*
 * Stores, removes and queries favourite matches and tags through FavoritesDao, and after each
 * write emits a FavoritesChangeEvent on a shared flow so observers can react. Every write method
 * calls the DAO first and then notifyFavoritesChanged, and toggle only chooses between add and
 * remove. The suspend writers are also offered as Deferred jobs on the application scope or as Rx
 * Completables, while the Blocking readers call the DAO's blocking forms directly. The one piece
 * of state shared by the writers is defaultPosition, which they give to any favourite whose
 * position is negative.
 */
package ru.pelrorex.modules.core.favorites

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.quickFavoritesCount
import ru.pelrorex.modules.storage.dao.FavoritesDao
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.TagType

import rx.Completable

/**
 * Менеджер избранного
 */
class FavoritesManager @Inject constructor(
    private val dao: FavoritesDao,
    private val applicationScope: CoroutineScope,
    appConfig: ApplicationConfig,
) {
    /**
     * A negative configured count is clamped, so -3 becomes 0; this value replaces any favourite
     * position below zero in add and insertAll.
     */
    private val defaultPosition = appConfig.quickFavoritesCount.coerceAtLeast(0)
    /**
     * With no replay, events emitted while nobody collects are lost, and emit suspends only once
     * more than 50 events are waiting on a slow collector.
     */
    private val _changes = MutableSharedFlow<FavoritesChangeEvent>(extraBufferCapacity = 50)

    /**
     * Поток событий об изменении состояния Метчей/Тегов
     */
    val changes: SharedFlow<FavoritesChangeEvent> = _changes.asSharedFlow()

    /**
     * Добавить/удалить метч из избранного в зависимости от текущего состояния.
     *
     * @return true, если элемент добавлен, false - если удален
     */
    suspend fun toggle(favorite: Favorite): Boolean {
        // A tag is looked up by its tagId and a match by its objectId, with isTag telling the DAO
        // which kind of id it is.
        val isFavorite = dao.isFavorite(
            if (favorite.isTag) favorite.tagId else favorite.objectId,
            favorite.isTag
        )
        return toggle(favorite, !isFavorite)
    }

    /**
     * Добавить/удалить метч из избранного. true - добавить, false - удалить.
     *
     * @return true, если элемент добавлен, false - если удален
     */
    suspend fun toggle(favorite: Favorite, isFavorite: Boolean): Boolean {
        if (isFavorite) {
            add(favorite)
        } else {
            remove(favorite)
        }
        // Returns the requested state rather than what the DAO did, because the Boolean result of
        // remove is ignored here.
        return isFavorite
    }

    /**
     * Добавить метч или тег в избранное
     */
    suspend fun add(favorite: Favorite) {
        // Any favourite that is neither a tag nor TYPE_MATCH throws here, before anything is
        // written.
        val oldFav = if (favorite.isTag) {
            getTag(favorite.tagId)
        } else if (favorite.type == Favorite.TYPE_MATCH) {
            getMatch(favorite.objectId)
        } else {
            throw IllegalArgumentException()
        }
        if (oldFav != null) {
            // Reusing the stored id points the save at the existing record, and an existing
            // position is kept unless the caller set one of zero or more.
            favorite.id = oldFav.id
            if (favorite.position < 0) {
                favorite.position = oldFav.position
            }
        } else if (favorite.position < 0) {
            favorite.position = defaultPosition
        }

        dao.save(favorite)

        // Only a new favourite produces an "added" event; saving one that already exists still
        // emits an empty event, so observers refresh.
        notifyFavoritesChanged(
            if (oldFav == null)
                FavoritesChangeEvent.fromFavorite(favorite, isAdded = true)
            else
                FavoritesChangeEvent.empty()
        )
    }

    /**
     * Удалить метч или тег из избранного
     */
    suspend fun remove(favorite: Favorite): Boolean {
        val result = dao.delete(favorite)
        // An event is sent only when the DAO reports a deletion, so removing something that is not
        // stored stays silent.
        if (result) {
            notifyFavoritesChanged(
                FavoritesChangeEvent.fromFavorite(favorite, isAdded = false)
            )
        }
        return result
    }

    /**
     * Runs in the application scope, so the work outlives the caller's coroutine.
     */
    fun addAsync(fav: Favorite): Deferred<Unit> = applicationScope.async { add(fav) }

    /**
     * RxJava form of [add] and [remove]: the work runs on the thread that subscribes.
     */
    fun addToFavourites(fav: Favorite): Completable = Completable.fromAction { runBlocking { add(fav) } }

    /**
     * runBlocking holds the subscribing thread until the removal finishes, and the deletion result
     * is dropped.
     */
    fun removeFromFavourites(fav: Favorite): Completable = Completable.fromAction { runBlocking { remove(fav) } }

    fun removeAsync(fav: Favorite): Deferred<Unit> = applicationScope.async {
        remove(fav)
        // remove returns a Boolean, so Unit is returned explicitly to give Deferred<Unit>.
        Unit
    }

    suspend fun removeAll(list: List<Favorite>) {
        if (list.isEmpty()) return

        // The event lists only the records the DAO reports as deleted, not the whole input.
        val deleted = dao.deleteAll(list)
        if (deleted.isNotEmpty()) {
            notifyFavoritesChanged(
                FavoritesChangeEvent.fromFavorites(deleted, isAdded = false)
            )
        }
    }

    suspend fun updateAll(list: List<Favorite>) {
        if (list.isEmpty()) return

        dao.updateAll(list)

        // Updates are neither adds nor removes, so a generic empty event is sent.
        notifyFavoritesChanged(FavoritesChangeEvent.empty())
    }

    suspend fun insertAll(list: List<Favorite>, badgesChanged: Boolean) {
        if (list.isEmpty()) return

        // The caller's objects are changed in place before they are inserted.
        list.forEach {
            if (it.position < 0) {
                it.position = defaultPosition
            }
        }

        dao.insertAll(list)

        // needSync passes on badgesChanged so observers can tell when a sync is needed.
        notifyFavoritesChanged(
            FavoritesChangeEvent.fromFavorites(list, isAdded = true, needSync = badgesChanged)
        )
    }

    fun silentlyClearFavoriteTags() {
        // Returns at once; the clearing and its empty event happen later in the application scope.
        applicationScope.launch {
            dao.clearTags()
            notifyFavoritesChanged(FavoritesChangeEvent.empty())
        }
    }

    suspend fun isTagFavorite(id: Long) = dao.isFavorite(id, true)

    suspend fun isMatchFavorite(id: Long) = dao.isFavorite(id, false)

    fun isMatchFavoriteBlocking(id: Long) = dao.isFavoriteBlocking(id, false)

    suspend fun getByType(type: Int, tagId: Long? = null) =
        dao.getAllWithType(type, tagId)

    @JvmOverloads
    fun getByTypesBlocking(
        types: Collection<Int>,
        tagId: Long? = null
    ): List<Favorite> = dao.getAllWithTypesBlocking(types, tagId)

    suspend fun getTags(tagId: Long? = null) = dao.getTags(tagId)

    suspend fun getTagsCount(): Int = dao.getTagsCount()

    fun getTagsBlocking(tagId: Long? = null) = dao.getTagsBlocking(tagId)

    fun getTagsCountBlocking(): Int = dao.getTagsCountBlocking()

    /**
     * Every read of this property runs a blocking DAO query and counts only tags.
     */
    val totalFavoritesCount: Int get() = getTagsCountBlocking()

    /**
     * Whether a favourite of this type is stored under [id], read as a tag id when [byTagId], else
     * as an object id. Blocking.
     */
    fun isFavorite(type: Int, id: Long, byTagId: Boolean): Boolean =
        dao.getAllWithTypesBlocking(listOf(type), null).any { (if (byTagId) it.tagId else it.objectId) == id }

    /**
     * The false flag makes the DAO treat the id as a match id; getTag passes true for a tag id.
     */
    suspend fun getMatch(matchId: Long): Favorite? = dao.get(matchId, false)

    suspend fun getTag(tagId: Long): Favorite? = dao.get(tagId, true)

    suspend fun getMatches(tagId: Long?, matchId: Long?) = dao.getMatches(tagId, matchId)

    fun getMatchesBlocking(tagId: Long, matchId: Long) = dao.getMatchesBlocking(tagId, matchId)

    suspend fun getMatchIds(tagId: Long?, matchId: Long?) = dao.getMatchIds(tagId, matchId)

    fun getMatchIdsBlocking(tagId: Long?, matchId: Long?) = dao.getMatchIdsBlocking(tagId, matchId)

    suspend fun getTagIds(type: TagType? = null, tagId: Long? = null) = dao.getTagIds(type, tagId)

    fun getTagIdsBlocking(type: TagType?, tagId: Long?) =
        dao.getTagIdsBlocking(type, tagId)

    private suspend fun notifyFavoritesChanged(event: FavoritesChangeEvent) {
        // This suspends the writer whenever the 50-slot buffer is full.
        _changes.emit(event)
    }
}
