package ru.pelrorex.modules.core.favorites.matches

import kotlinx.coroutines.async
import kotlinx.coroutines.Deferred
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.favorites.core.FavoritesChangeEvent
import ru.pelrorex.modules.storage.dao.FavoriteMatchesDao
import ru.pelrorex.modules.storage.model.match.FavoriteMatch

/**
 * The matches the user follows, kept in the database. Every change is announced through
 * [changes]: the match center, pushes and the sync with the server follow it.
 */
@Singleton
class FavoriteMatchesManager @Inject constructor(
    private val dao: FavoriteMatchesDao,
    private val applicationScope: CoroutineScope,
) {
    private val _changes = MutableSharedFlow<FavoritesChangeEvent<FavoriteMatchChange>>(extraBufferCapacity = 50)
    val changes: SharedFlow<FavoritesChangeEvent<FavoriteMatchChange>> = _changes.asSharedFlow()

    /** Follows or stops following the match; returns the new state. */
    suspend fun toggle(match: FavoriteMatch, newStatus: Boolean): Boolean {
        if (newStatus) add(match) else remove(match)
        return newStatus
    }

    suspend fun add(match: FavoriteMatch) {
        val isNew = !dao.contains(match.matchId)
        dao.save(match)
        if (isNew) notifyChanged(FavoritesChangeEvent(listOf(FavoriteMatchChange(match, true))))
    }

    suspend fun remove(match: FavoriteMatch): Boolean {
        val removed = dao.delete(match)
        if (removed) notifyChanged(FavoritesChangeEvent(listOf(FavoriteMatchChange(match, false))))
        return removed
    }

    /**
     * The async forms run in applicationScope, so the write keeps going after the caller's scope
     * is cancelled.
     */
    fun addAsync(match: FavoriteMatch): Deferred<Unit> = applicationScope.async { add(match) }

    fun removeAsync(match: FavoriteMatch): Deferred<Unit> = applicationScope.async {
        remove(match)
        Unit
    }

    fun toggleAsync(match: FavoriteMatch, newStatus: Boolean): Deferred<Boolean> =
        applicationScope.async { toggle(match, newStatus) }

    /**
     * Makes [matches] the followed matches: matches no longer in it are removed, new ids are
     * added. [needSync] false marks a list that came from the server.
     */
    suspend fun replaceAll(matches: List<FavoriteMatch>, needSync: Boolean) {
        val diff = dao.replaceKeepingExisting(matches)
        val changes = diff.added.map { FavoriteMatchChange(it, true) } + diff.removed.map { FavoriteMatchChange(it, false) }
        notifyChanged(FavoritesChangeEvent(changes, needSync))
    }

    /** Clears the followed matches without telling the server (the user logged out). */
    fun silentlyClear() {
        applicationScope.launch {
            dao.clear()
            notifyChanged(FavoritesChangeEvent.empty())
        }
    }

    suspend fun isMatchFavorite(matchId: Long): Boolean = dao.contains(matchId)

    fun isMatchFavoriteBlocking(matchId: Long): Boolean = dao.containsBlocking(matchId)

    suspend fun getMatchesCount(): Int = dao.getCount()

    suspend fun getMatchIds(categoryId: Long? = null, startTime: Long? = null): List<Long> =
        dao.getMatchIds(categoryId, startTime)

    suspend fun getMatches(startTime: Long? = null, categoryId: Long? = null): List<FavoriteMatch> =
        dao.getMatches(startTime, categoryId)

    private suspend fun notifyChanged(event: FavoritesChangeEvent<FavoriteMatchChange>) {
        _changes.emit(event)
    }
}
