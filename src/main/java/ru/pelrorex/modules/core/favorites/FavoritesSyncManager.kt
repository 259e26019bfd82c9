/*
 * Keeps the user's favorites in step with the server, through a queue of add and remove operations
 * stored in the DAO. start wires two triggers: local favorite changes are turned into queued
 * operations and sent at once, and each successful authorization forces a full sync. sync picks a
 * full sync when the persisted flag asks for one, or otherwise resends the queue. Both paths end
 * in syncOperations, which sends queued operations first, then clears the queue, then merges the
 * server's list into local favorites. syncState is true while a sync coroutine runs and is reset
 * in syncOperations' finally block.
 */
package ru.pelrorex.modules.core.favorites

import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.api.model.FavTagsResponse
import ru.pelrorex.modules.core.api.model.toFavorite
import ru.pelrorex.modules.core.api.services.FavoritesApi
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.cache.ICleanUpManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.storage.dao.FavoritesSyncOperationDao
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation
import ru.pelrorex.modules.storage.model.match.TagType
import timber.log.Timber

class FavoritesSyncManager @Inject constructor(
        private val api: Lazy<FavoritesApi>,
        private val dao: FavoritesSyncOperationDao,
        private val authManager: AuthManager,
        private val favManager: FavoritesManager,
        private val cleanUpManager: ICleanUpManager,
        private val appConfig: ApplicationConfig,
        private val sportEtalonConfig: Provider<SportEtalonConfig>,
        private val tournamentEtalonConfig: Provider<TournamentEtalonConfig>,
        private val applicationScope: CoroutineScope,
        appPreferences: AppPreferences
) {

    /**
     * Persisted flag that defaults to true, so the first sync after install is a full one. It is
     * set again on every authorization and cleared only after a full sync succeeds.
     */
    private var needFullSync by appPreferences.adapter.preferences.boolean("need_fav_sync", true)
    private val _syncState = MutableStateFlow(false)
    val syncState = _syncState.asStateFlow()

    val isSyncInProgress: Boolean
        get() = syncState.value

    private val syncExceptionHandler = CoroutineExceptionHandler { _, e ->
        Timber.e(e, "Synchronization failed")
    }

    fun start() {
        // Each call to start adds new collectors, so it is meant to be called once. Only batches
        // from an authorized user that are marked needSync and are not empty get through.
        favManager.changes
                .filter { authManager.isUserAuthorized && it.needSync && it.changes.isNotEmpty() }
                .map {
                    // Entries with tagId 0 are dropped because the server identifies favorites by
                    // tagId. The result may be an empty list, and that still triggers a resend of
                    // whatever is already queued.
                    it.changes.filter { it.tagId != 0L && Favorite.isNeedToSync(it.type) }
                            .map { fav -> FavoriteSyncOperation(fav.tagId, fav.isAdded) }
                }
                .onEach { addFavoriteOperations(it) }
                .launchIn(applicationScope)

        // Only transitions to authorized pass. The flag is set before the sync starts, so if the
        // sync fails the next sync() retries a full sync.
        authManager.onAuthorizationStateChanged()
                .filter { it }
                .doOnNext { needFullSync = true }
                .subscribe { fullSyncFavorites() }
    }

    /**
     * Синхронизация избранного
     *
     */
    fun sync() {
        // Unauthorized users get no sync at all. Their queued operations stay in the DAO.
        if (authManager.isNotAuthorized) return

        if (needFullSync) fullSyncFavorites()
        else syncUncompletedOperations()
    }

    /**
     * Очистка очереди синхронизации избранного
     *
     */
    fun clearOperations() {
        // Fire-and-forget: this returns before the queue is actually cleared.
        applicationScope.launch { dao.clear() }
    }

    /**
     * Добавляет операции синхронизации в очередь
     *
     * @param ops операции над избранным
     */
    private fun addFavoriteOperations(ops: List<FavoriteSyncOperation>) {
        applicationScope.launch(CoroutineExceptionHandler { _, e -> Timber.e(e, "Sending favorites to server failed") }) {
            // New operations are saved before sending, so they survive a failure. The send then
            // covers earlier unsent operations too.
            dao.saveAll(ops)
            val operations = dao.getAll()
            if (operations.isEmpty()) return@launch

            val result = sendOperations(operations)
            if (!result) {
                Timber.e("Sending favorites to server completed with server error")
                return@launch
            }

            // The queue is cleared only after both add and remove calls succeed. A server error
            // leaves it for the next sync.
            dao.clear()

            cleanUpManager.cleanUpOnUserFavoritesChanged()

            Timber.d("Sending favorites to server completed with success")
        }
    }

    /**
     * Синхронизация локального избранного. Выполняется после авторизации
     *
     */
    private fun fullSyncFavorites() {
        applicationScope.launch(syncExceptionHandler) {
            // Reset happens in syncOperations' finally block.
            _syncState.value = true

            val favorites = favManager.getTags()
            // Tournaments whose tagId could not be resolved keep tagId 0 and are skipped, as are local-only types.
            val ops = completeTournamentsWithTagId(favorites)
                    .filter { it.tagId != 0L && Favorite.isNeedToSync(it.type) }
                    .map { FavoriteSyncOperation(it.tagId, true) }
            // needFullSync stays true when sending fails, so sync() repeats the full sync later.
            if (syncOperations(ops)) {
                needFullSync = false
            }
        }
    }

    /**
     * Дозаполняет tagId турниров из избранного, у которых tagId = 0
     *
     * @param favorites список избранного
     * @return дополненный список избранного
     */
    private suspend fun completeTournamentsWithTagId(favorites: List<Favorite>): List<Favorite> {
        // тип 4 — турнир
        val tournamentsId = favorites.filter { it.type == TagType.TOURNAMENT.id && it.tagId == 0L }
            .map { it.objectId }
        // No network call is made when no tournament lacks a tagId.
        if (tournamentsId.isEmpty()) return favorites

        // The Favorite objects are changed in place, and the same list is returned. For example,
        // tournaments with objectId 12 and 30 give the request "12,30". If the server returns only
        // id 12 with tagId 500, favorite 12 gets 500 and favorite 30 keeps 0.
        val tournaments = api.get().getTournamentsData(tournamentsId.joinToString(","))
        favorites.forEach { fav ->
            if (fav.type == TagType.TOURNAMENT.id && fav.tagId == 0L) tournaments.firstOrNull { fav.objectId == it.id }?.let { fav.tagId = it.tagId }
        }

        return favorites
    }

    /**
     * Отправляет на сервер и дозаполняет серверный список избранного
     *
     */
    private fun syncUncompletedOperations() {
        applicationScope.launch(syncExceptionHandler) {
            _syncState.value = true

            // With an empty queue, syncOperations skips sending and goes straight to pulling
            // server favorites.
            val ops = dao.getAll()
            syncOperations(ops)
        }
    }

    /**
     * Общий метод синхронизации. Пытается отправить выполненные, но недослатые на сервер запросы.
     * После их успешной отправки подтягивает избранное с сервера
     *
     */
    private suspend fun syncOperations(ops: List<FavoriteSyncOperation>): Boolean {
        try {
            // Sending comes before loading, so the server list already reflects local changes. On
            // failure the queue is kept and false is returned. Exceptions propagate to the
            // caller's handler after finally runs.
            if (ops.isNotEmpty()) {
                val isSendingToServerSucceeded = sendOperations(ops)
                if (!isSendingToServerSucceeded) return false
            }
            dao.clear()

            val remoteFavorites = loadRemoteFavorites()

            Timber.d("Rewriting local favorites with server favorites")
            saveFavorites(remoteFavorites)

            Timber.d("Synchronization finished with success")
            return true
        } finally {
            _syncState.value = false
        }
    }

    /**
     * Заполняет БД переданными избранными
     *
     * @param response ответ на запрос избранного
     */
    private suspend fun saveFavorites(response: FavTagsResponse) {
        // A null list, either for ETALON_TEAM or TRANSFERS or for a response with no tags, means
        // nothing is written.
        val favoritesInfos = filterFavoritesByApplicationType(response) ?: return

        // The first entry per tagId wins. Tags already favorite locally are skipped, so existing
        // local entries are not duplicated or overwritten.
        val favorites = favoritesInfos
                .distinctBy { it.tagId }
                .filter { !favManager.isTagFavorite(it.tagId) }
                .map { it.toFavorite() }

        favManager.insertAll(favorites, false)
    }

    /**
     * Оставляет только избранное, подходящее для типа приложения
     *
     */
    private fun filterFavoritesByApplicationType(response: FavTagsResponse): List<FavTagsResponse.FavoriteInfo>? {
        // There is no else branch, so a new ApplicationType value needs its own branch here.
        return when (appConfig.getApplicationType()) {
            ApplicationType.FLAGMAN,
            ApplicationType.TRIBUNE_BY,
            ApplicationType.TRIBUNE_UA,
            ApplicationType.SCORES_AND_VIDEO -> response.tags

            ApplicationType.ETALON_SPORT -> response.tags?.filter { it.sportId == sportEtalonConfig.get().sportId }

            ApplicationType.ETALON_TEAM,
            ApplicationType.TRANSFERS -> null

            // Tournament tags are excluded here. Only tags of the configured sport remain.
            ApplicationType.ETALON_TOURNAMENT -> response.tags?.filter {
                it.tagType != TagType.TOURNAMENT.id && it.sportId == tournamentEtalonConfig.get().sportId
            }

        }
    }

    /**
     * Отправляет на сервер добавленное и удаленное избранное
     *
     */
    private suspend fun sendOperations(ops: List<FavoriteSyncOperation>): Boolean {
        val toAdd = ops.filter { it.isAdd }
        val toRemove = ops.filter { !it.isAdd }

        // The add call runs in async alongside the remove call. The result is true only if both
        // succeed, and an empty side counts as success. For ops [add 5, remove 7, add 9], "5,9" is
        // sent to add and "7" to remove.
        return coroutineScope {
            val addResult = async { if (toAdd.isEmpty()) true else api.get().addFavoriteTags(toAdd.joinIdsToString()).isSuccess }
            val removeResult = if (toRemove.isEmpty()) true else api.get().removeFavoriteTags(toRemove.joinIdsToString()).isSuccess

            addResult.await() && removeResult
        }
    }

    /**
     * Comma-joined tagIds, for example tagIds 5 and 9 give "5,9".
     */
    private fun List<FavoriteSyncOperation>.joinIdsToString() = joinToString(",") { it.tagId.toString() }

    /**
     * Запрос избранного с сервера
     *
     * @return ответ на запрос избранного
     */
    private suspend fun loadRemoteFavorites() = api.get().getFavorites(authManager.login, 0, LOAD_REMOTE_FAVORITES_SIZE)

    private companion object {

        // Page size passed with 0 in the single getFavorites request for the current login.
        private const val LOAD_REMOTE_FAVORITES_SIZE = 150
    }
}
