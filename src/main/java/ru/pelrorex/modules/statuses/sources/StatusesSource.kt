/*
 * Loads status feeds and single statuses from the remote API, falling back to a local DBFlow cache
 * when a request that is not a forced reload fails. Cached rows are grouped by a string key
 * derived from the request params, and reads, saves and deletes filter on that key. List and
 * single loads fetch the friends list in parallel and await it before building UI items.
 * Fire-and-forget jobs on the application scope patch counters of a cached row and prune rows
 * older than a day.
 */
package ru.pelrorex.modules.statuses.sources

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.awaitSave
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.inAsyncTransaction
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Select

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.StatusType
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.statuses.api.model.Status
import ru.pelrorex.modules.statuses.api.services.StatusApi
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.db.StatusCacheMapper
import ru.pelrorex.modules.statuses.ui.builder.StatusItemBuilder
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.statuses.StatusCache
import ru.pelrorex.modules.storage.model.statuses.StatusCache_Table
import ru.pelrorex.modules.utils.exceptions.NoPersonalStatusesException
import ru.pelrorex.modules.utils.exceptions.StatusNotFoundException
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

import timber.log.Timber

class StatusesSource @Inject constructor(
    private val api: StatusApi,
    private val config: ApplicationConfig,
    private val mapper: StatusCacheMapper,
    private val statusItemBuilder: StatusItemBuilder,
    private val friendsManager: StatusFriendsManager,
    private val applicationScope: CoroutineScope
) {

    private val db: DatabaseDefinition = FlowManager.getDatabase(SportsDatabase::class.java)

    /**
     * Copies rate, repost and comment counts from the UI item into the cached row with the same
     * key and id, without contacting the server. If no such row exists, the job ends without
     * saving. Errors are only logged by the handler.
     */
    fun update(updatedItem: StatusItem, params: StatusParams) {
        val key = getCacheKey(params)

        applicationScope.launch(CoroutineExceptionHandler { _, tr ->
            Timber.e(tr)
        }) {
            val cacheItem = readCacheFromDB(key, params.id)?.apply {
                ratePlus = updatedItem.rate.ratePlus
                rateMinus = updatedItem.rate.rateMinus
                repostsCount = updatedItem.repostCount
                commentsCount = updatedItem.commentsCount
            } ?: return@launch

            cacheItem.awaitSave(db)
        }
    }

    /**
     * Tries the server first and caches the page. On any failure, a reload rethrows it. Otherwise
     * one page is read from the cache, and the original error is rethrown if that read fails or
     * returns nothing.
     */
    suspend fun getListStatuses(params: StatusParams, reload: Boolean): List<Item> {
        return coroutineScope {
            val key = getCacheKey(params)
            // load initial data before content for more responsive behaviour
            val getFriendsTask = async { friendsManager.obtainFriendsList() }
            val response = runCatching {
                //first visit - get from server
                val status = params.type.value.lowercase(Locale.getDefault())
                val listStatuses = when {
                    params.tagId > 0 -> api.getTagStatuses(params.tagId, status, params.lastStatusId)
                    params.sportId > 0 -> api.getSportStatuses(params.sportId, status, params.lastStatusId)
                    else -> api.getStatuses(params.lastStatusId, status)
                }

                // A non-zero error code throws IllegalStateException, which sends control to the
                // fallback branch below.
                check(listStatuses.error == 0) { "Error loading statuses" }

                // For the MY type an empty answer gets its own exception. Without reload it still
                // goes through the cache fallback first.
                if (listStatuses.statuses.isNullOrEmpty() && params.type == StatusType.MY) {
                    throw NoPersonalStatusesException()
                }
                // Saving runs before the emptiness check. A reload that returns an empty non-MY
                // page still wipes every row of this key.
                saveListToDB(key, listStatuses.statuses, reload)

                // An empty list becomes null, so requireNotNull throws and an empty server page is
                // handled like a failure.
                requireNotNull(listStatuses.statuses.takeIf { it.isNotEmpty() })
            }.cancellable().getOrElse { tr ->
                if (reload) {
                    throw tr
                }
                Timber.e(tr)
                //next visit - get from db
                runCatching {
                    // Reads up to LIMIT rows, newest first, skipping params.offset rows. Example:
                    // offset 24 returns rows 25 to 48 of the key.
                    readListFromDB(key, LIMIT, params.offset)
                }.cancellable().getOrElse { throw tr }.ifEmpty {
                    throw tr
                }
            }

            // If the friends fetch failed, await rethrows that error and it replaces the loaded
            // result.
            getFriendsTask.await() // friends should have been loaded before returning to caller
            statusItemBuilder.build(response)
        }
    }

    /**
     * Same server-then-cache flow as the list load, for one status id.
     */
    suspend fun getStatus(params: StatusParams, reload: Boolean): StatusItem {
        return coroutineScope {
            val key = getCacheKey(params)
            val getFriendsTask = async { friendsManager.obtainFriendsList() }
            val response = runCatching {
                api.getStatus(params.id).status.apply {
                    if (isError) {
                        // The cached copy is deleted before throwing, so a later non-reload
                        // fallback no longer finds it under this key.
                        remove(params)
                        throw StatusNotFoundException()
                    }
                }
            }.cancellable().getOrElse { tr ->
                if (reload) {
                    throw tr
                }
                Timber.e(tr)
                // When not reloading, the fallback expects the row to exist. A missing row makes
                // !! throw instead of returning null.
                readItemFromDB(key, params.id)!!
            }
            getFriendsTask.await() // friends should have been loaded before returning to caller
            statusItemBuilder.build(response)
        }
    }

    private suspend fun remove(params: StatusParams) {
        val key = getCacheKey(params)
        db.inAsyncTransaction {
            Delete().from<StatusCache>()
                .where(StatusCache_Table.key.eq(key))
                .and(StatusCache_Table.id.eq(params.id))
                .execute()
        }
    }

    /**
     * Example: tagId 7 gives "tag_7", and tagId 0 with type MY gives "MY". sportId is not part of
     * the key, so sport feeds share the key of their type.
     */
    private fun getCacheKey(params: StatusParams)
            = if (params.tagId > 0) "tag_${params.tagId}" else params.type.name

    /**
     * Returns the ids of the key's cached rows, newest first, read with -1 limit and offset like
     * the duplicate check in saveListToDB.
     */
    suspend fun getCachedIds(params: StatusParams): List<Long> {
        return readCachedListFromDB(getCacheKey(params), -1, -1).map { it.id }
    }

    private suspend fun readListFromDB(key: String, limit: Int, offset: Int): List<Status> {
        val dataFromDb = readCachedListFromDB(key, limit, offset)

        return if (dataFromDb.isNotEmpty()) {
            mapper.map(dataFromDb)
        } else {
            listOf()
        }
    }

    /**
     * This function takes limit before offset, while the blocking query takes offset before limit.
     * The call passes them in the matching positions.
     */
    private suspend fun readCachedListFromDB(key: String, limit: Int, offset: Int): List<StatusCache> {
        return withContext(Dispatchers.IO) {
            readCachedListFromDbBlocking(key, offset, limit)
        }
    }

    /**
     * orderBy with false sorts timestamp descending, so the newest cached statuses come first.
     */
    private fun readCachedListFromDbBlocking(key: String, offset: Int, limit: Int): List<StatusCache> {
        return Select()
            .from<StatusCache>()
            .where(StatusCache_Table.key.eq(key))
            .orderBy(StatusCache_Table.timestamp, false)
            .offset(offset)
            .limit(limit)
            .queryList()
    }

    private suspend fun readItemFromDB(key: String, id: Long): Status? {
        return readCacheFromDB(key, id)?.let { mapper.map(it) }
    }

    private suspend fun readCacheFromDB(key: String, id: Long): StatusCache? {
        return withContext(Dispatchers.IO) {
            Select()
                    .from<StatusCache>()
                    .where(StatusCache_Table.key.eq(key))
                    .and(StatusCache_Table.id.eq(id))
                    .querySingle()
        }
    }

    /**
     * Runs synchronously inside one transaction. A reload deletes the key's rows and inserts the
     * whole page. Otherwise only statuses whose id is not cached yet are inserted, so existing
     * rows keep their stored fields. Example: cached ids {1,2} and server ids {2,3} insert only 3.
     */
    private fun saveListToDB(key: String, statuses: List<Status>, isReload: Boolean) {
        // Clear all statuses if reload data from server
        db.executeTransaction {
            val dbItems = if (isReload) {
                Delete().from<StatusCache>()
                    .where(StatusCache_Table.key.eq(key))
                    .execute()
                statuses
            } else {
                val cached = readCachedListFromDbBlocking(key, -1, -1)
                statuses.filter { item ->
                    !cached.any { it.id == item.id }
                }
            }
            dbItems.forEach { mapper.map(key, it).save() }
        }
    }

    /**
     * If sendStatus throws, nothing is cached. On success the same status is saved under the
     * literal keys MY, NEW and NEW_TAG, then built into an item.
     */
    suspend fun addNewStatus(text: String, id: Long): StatusItem {
        val createResponse = api.sendStatus(text, id , 2, config.statusesAppType)
        withContext(Dispatchers.IO) {
            mapper.map("MY", createResponse.status).save()
            //add to start of timeline
            mapper.map("NEW", createResponse.status).save()
            mapper.map("NEW_TAG", createResponse.status).save()
        }
        return statusItemBuilder.build(createResponse.status)
    }

    companion object {
        /**
         * Page size for cache fallback reads in getListStatuses.
         */
        private const val LIMIT = 24
        // one day in milliseconds
        private const val LIFE_TIME = 86_400_000L

        @JvmStatic
        fun clearUserCache() {
            Delete().from<StatusCache>()
                .where(StatusCache_Table.key.eq("MY"))
                .execute()
        }
    }

    /**
     * Scans every cached row whose key is not "personal_feed_cache" and deletes those inserted at
     * or before now minus LIFE_TIME. Example: now 100_000_000 gives a cutoff of 13_600_000. The
     * check uses insertionTimestamp, not the timestamp that orders feeds.
     */
    fun clearExpiredCache() {
        applicationScope.launch(logExceptionHandler) {
            val isClear = arrayListOf<StatusCache>()
            val lastPossibleCacheTime = System.currentTimeMillis() - LIFE_TIME
            db.inAsyncTransaction {
                Select()
                    .from<StatusCache>()
                    .where(StatusCache_Table.key.notEq("personal_feed_cache"))
                    .queryList()
                    .forEach { item ->
                        if (item.insertionTimestamp <= lastPossibleCacheTime) {
                            item.delete()
                            isClear.add(item)
                        }
                    }
            }
            // The collected rows serve only to log how many were removed.
            if (isClear.isNotEmpty()) {
                Timber.d("removed %d expired status items from cache", isClear.size)
            } else {
                Timber.d("statuses cache is up to date.")
            }
        }
    }

}
