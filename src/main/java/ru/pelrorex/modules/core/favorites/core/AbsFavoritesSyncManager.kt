package ru.pelrorex.modules.core.favorites.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.storage.dao.FavoritesSyncOperationDao

import timber.log.Timber

/**
 * Keeps one kind of favourites ([type]: tags, matches) in step with the server. Every local change
 * is sent to the server; a change that could not be sent is sent again with the next sync. After
 * a login the server's favourites become the local ones (a full sync).
 */
abstract class AbsFavoritesSyncManager<T>(
    private val applicationScope: CoroutineScope,
    private val dao: FavoritesSyncOperationDao,
    private val authManager: AuthManager,
    appPreferences: AppPreferences,
    private val type: String
) {
    private var needFullSync by appPreferences.adapter.preferences.boolean("need_${type}_fav_sync", true)

    private val mutex = Mutex()
    private val pendingAdds = mutableListOf<T>()
    private val pendingRemoves = mutableListOf<T>()

    private val _syncState = MutableStateFlow(true)

    /** True while the favourites are in step with the server, false while a sync runs. */
    val syncState: StateFlow<Boolean> = _syncState.asStateFlow()

    fun isSyncInProgress(): Boolean = !_syncState.value

    protected abstract val changes: Flow<FavoritesChangeEvent<*>>

    protected abstract suspend fun getLocalIds(): List<Long>

    protected abstract suspend fun loadRemoteFavorites(): List<T>

    protected abstract suspend fun addRemoteFavorites(values: List<T>)

    protected abstract suspend fun removeRemoteFavorites(values: List<T>)

    protected abstract suspend fun addLocalFavorites(values: List<T>)

    protected open suspend fun onUserFavoritesChanged() = Unit

    /** Whether these favourites live on the server now; by default only for a logged-in user. */
    protected open val isSyncAvailable: Boolean
        get() = authManager.isUserAuthorized

    fun start() {
        changes
            .filter { isSyncAvailable && it.needSync && it.changes.isNotEmpty() }
            .onEach { event -> send(event) }
            .launchIn(applicationScope)

        authManager.stateChanges
            .filter { loggedIn -> loggedIn }
            .onEach {
                needFullSync = true
                sync()
            }
            .launchIn(applicationScope)
    }

    /** Sends what is left to send, or takes the server's favourites after a login. */
    suspend fun sync() {
        if (!isSyncAvailable) return
        mutex.withLock {
            _syncState.value = false
            try {
                sendPending()
                if (needFullSync) fullSync()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Synchronization of $type favorites failed")
            } finally {
                _syncState.value = true
            }
        }
    }

    /** Forgets the changes not sent yet (the user logged out). */
    fun clearOperations() {
        applicationScope.launch {
            mutex.withLock {
                pendingAdds.clear()
                pendingRemoves.clear()
            }
            dao.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun send(event: FavoritesChangeEvent<*>) {
        mutex.withLock {
            event.changes.forEach { change ->
                val value = change.value as T
                if (change.isAdded) {
                    pendingRemoves.remove(value)
                    pendingAdds.add(value)
                } else {
                    pendingAdds.remove(value)
                    pendingRemoves.add(value)
                }
            }
            try {
                sendPending()
                onUserFavoritesChanged()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Sending $type favorites to server failed")
            }
        }
    }

    private suspend fun sendPending() {
        if (pendingAdds.isNotEmpty()) {
            addRemoteFavorites(pendingAdds.toList())
            pendingAdds.clear()
        }
        if (pendingRemoves.isNotEmpty()) {
            removeRemoteFavorites(pendingRemoves.toList())
            pendingRemoves.clear()
        }
    }

    private suspend fun fullSync() {
        val before = getLocalIds().toSet()
        addLocalFavorites(loadRemoteFavorites())
        needFullSync = false
        if (getLocalIds().toSet() != before) {
            onUserFavoritesChanged()
        }
        Timber.d("Full synchronization of $type favorites finished")
    }
}
