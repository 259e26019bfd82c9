/*
 * Keeps the followed matches, identified by their ids, in step with the server on top of
 * AbsFavoritesSyncManager. Changes come from FavoriteMatchesManager, pending additions and
 * removals go to the repository in batches, and a full sync replaces the local list with the
 * server's. Unlike the base default, syncing runs without a login too; the login state only
 * decides which server list is read.
 */
package ru.pelrorex.modules.core.favorites.matches

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.favorites.core.AbsFavoritesSyncManager
import ru.pelrorex.modules.core.favorites.core.FavoritesChangeEvent
import ru.pelrorex.modules.core.repositories.FavoriteMatchesRemoteRepository
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.storage.dao.FavoritesSyncOperationDao
import ru.pelrorex.modules.storage.model.match.FavoriteMatch

/**
 * Keeps the followed matches in step with the server: a logged-in user's subscriptions, or the
 * guest subscriptions of this device.
 */
@Singleton
class FavoriteMatchesSyncManager @Inject constructor(
    applicationScope: CoroutineScope,
    dao: FavoritesSyncOperationDao,
    appPreferences: AppPreferences,
    private val authManager: AuthManager,
    private val favMatchManager: FavoriteMatchesManager,
    private val repository: FavoriteMatchesRemoteRepository,
) : AbsFavoritesSyncManager<Long>(applicationScope, dao, authManager, appPreferences, "match") {

    override val changes: Flow<FavoritesChangeEvent<*>>
        get() = favMatchManager.changes

    /**
     * Always true, so neither sync() nor the change filter in start() skips matches for a guest.
     */
    override val isSyncAvailable: Boolean
        get() = true

    override suspend fun getLocalIds(): List<Long> = favMatchManager.getMatchIds()

    /**
     * Checked on each call: a logged-in user's list is read when authorized, the device's guest
     * list otherwise.
     */
    override suspend fun loadRemoteFavorites(): List<Long> =
        if (authManager.isUserAuthorized) repository.getUserFavoriteMatches()
        else repository.getGuestFavoriteMatches()

    /**
     * Receives the whole pending batch. The base class clears its pending list only after this
     * returns, so a throw keeps the ids for the next sync.
     */
    override suspend fun addRemoteFavorites(values: List<Long>) {
        repository.addFavoriteMatches(values)
    }

    override suspend fun removeRemoteFavorites(values: List<Long>) {
        repository.removeFavoriteMatches(values)
    }

    /**
     * needSync false marks the resulting event as coming from the server, so the filter in start()
     * drops it instead of sending it back.
     */
    override suspend fun addLocalFavorites(values: List<Long>) {
        // Matches kept locally keep their stored details; the new ones are known by id only.
        favMatchManager.replaceAll(values.map { FavoriteMatch(matchId = it) }, false)
    }
}
