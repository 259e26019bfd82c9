/*
 * Stores pages of a personal feed response in the local DBFlow database and rebuilds them later.
 * Each stored page becomes a chunk row keyed by the object id, type and timestamp it was requested
 * from. Each kept element gets a meta row that points to a feed or status row saved under one
 * shared key. cache writes the elements and the chunk in an async transaction and then records the
 * save time in preferences, while readFromCache finds the chunk by the same three values and maps
 * each meta back into a document. The save time drives expiry, and a first page that arrives after
 * expiry, or any forced page, clears the stored data first.
 */
package ru.pelrorex.modules.feed.extended.cache.personalfeed

import android.content.Context
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Select
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.storage.util.inAsyncTransaction
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.db.FeedCacheMapper
import ru.pelrorex.modules.feed.extended.api.model.personalfeed.PersonalFeedResponse
import ru.pelrorex.modules.feed.extended.entities.personalfeed.PersonalFeedState
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.statuses.api.model.Status
import ru.pelrorex.modules.statuses.db.StatusCacheMapper
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.feed.FeedCache
import ru.pelrorex.modules.storage.model.feed.FeedCache_Table
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedChunkCache
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedChunkCache_Table
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedElementMeta
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedElementMeta_Table
import ru.pelrorex.modules.storage.model.statuses.StatusCache
import ru.pelrorex.modules.storage.model.statuses.StatusCache_Table
import ru.pelrorex.modules.utils.text.StringUtils
import javax.inject.Inject

class PersonalFeedCacheManager @Inject constructor(
        ctx: Context,
        private val feedCacheMapper: FeedCacheMapper,
        private val statusCacheMapper: StatusCacheMapper,
        private val chunkCacheMapper: PersonalFeedChunkCacheMapper
) {

    /**
     * Database whose async transactions wrap every write in cache and clearCache.
     */
    private val db: DatabaseDefinition = FlowManager.getDatabase(SportsDatabase::class.java)
    private val prefs: PreferencesAdapter = PreferencesAdapter.forDefault(ctx)

    suspend fun cache(
            fromObjectId: String,
            fromObjectType: String,
            fromObjectTimestamp: Long,
            response: PersonalFeedResponse,
            force: Boolean
    ) {
        // Any state other than OK returns before anything is touched, so an error page neither
        // wipes old data nor refreshes the save time.
        if (PersonalFeedState.Status.fromName(response.state) != PersonalFeedState.Status.OK) {
            // Не кешируем сообщение об ошибке
            return
        }
        // An empty id, an empty type and a zero timestamp mark the first page. A later page never
        // clears, even when expired, so it is added beside the chunks already stored.
        if (force || (expired() && (fromObjectId == "" && fromObjectType == "" && fromObjectTimestamp == 0L))) {
            // При принудительном обновлении или устаревшем кеше первой страницы очистим кеш
            clearCache()
        }
        db.inAsyncTransaction {
            val list = mutableListOf<PersonalFeedElementMeta>()
            // A null docs list is treated as empty, so a chunk with no meta rows is still saved.
            response.docs.orEmpty().forEach { docTypable ->
                when(docTypable.docType) {
                    // These types, and any type that is neither Feed nor Status, get no meta row,
                    // so readFromCache can never return them.
                    DocType.MATERIAL, DocType.POLL, DocType.VIDEO -> { }
                    else -> {
                        // A feed meta keeps postId and whether the content text is non-empty. The
                        // full item is saved under PERSONAL_FEED_CACHE_KEY so that clearCache and
                        // the readers can find it.
                        if (docTypable is Feed) {
                            list.add(PersonalFeedElementMeta(
                                    elementDocTypeId = docTypable.docType.id,
                                    postId = docTypable.postId,
                                    elementId = docTypable.id,
                                    hasContent = StringUtils.notEmpty(docTypable.content)
                            ))

                            val cache = feedCacheMapper.map(PERSONAL_FEED_CACHE_KEY, docTypable)
                            cache.save()
                        } else if (docTypable is Status) {
                            // A status meta has no postId and always has hasContent set to false.
                            list.add(PersonalFeedElementMeta(
                                    elementDocTypeId = docTypable.docType.id,
                                    elementId = docTypable.id,
                                    hasContent = false
                            ))

                            val cache = statusCacheMapper.map(PERSONAL_FEED_CACHE_KEY, docTypable)
                            cache.save()
                        }
                    }
                }
            }

            // The chunk and its meta rows are written in the same transaction as the element rows.
            addNewChunk(
                    fromObjectId,
                    fromObjectType,
                    fromObjectTimestamp,
                    response,
                    list
            )
        }

        // The time is stored under the md5 of the key name. expired and markAsExpired hash the
        // same name, so all three use one preference.
        prefs.put(StringUtils.md5(PREF_KEY_LAST_CACHE_TIME), System.currentTimeMillis())
    }

    /**
     * Every chunk row is deleted whatever its source, while feed and status rows are deleted only
     * under the shared key.
     */
    suspend fun clearCache() {
        db.inAsyncTransaction {
            Select().from(PersonalFeedChunkCache::class.java).queryList()
                    .forEach { it.delete() }

            readFeedCache().forEach { it.delete() }

            readStatusesCache().forEach { it.delete() }
        }
    }

    private fun addNewChunk(
            fromObjectId: String,
            fromObjectType: String,
            fromObjectTimestamp: Long,
            response: PersonalFeedResponse,
            list: List<PersonalFeedElementMeta>
    ) {
        // The mapper builds the chunk from the request values and response.last, which
        // readFromCache later maps back.
        val chunkCache = chunkCacheMapper.map(
                fromObjectId,
                fromObjectType,
                fromObjectTimestamp,
                response.last
        )
        // The chunk is saved before its meta rows, which are linked to chunkCache.id as read after
        // the save.
        chunkCache.save()

        list.forEach {
            it.setParentChunkId(chunkCache.id)
            it.save()
        }
    }

    // Разворачивает данные из кеша в ленту
    suspend fun readFromCache(
            fromObjectId: String,
            fromObjectType: String,
            fromObjectTimestamp: Long
    ): PersonalFeedResponse? = withContext(Dispatchers.IO) {

        // The three values must equal those passed to cache, for example an empty id, an empty
        // type and 0 for the first page. Otherwise null is returned.
        val personalFeedChunkCache: PersonalFeedChunkCache? = Select().from(PersonalFeedChunkCache::class.java)
                .where(PersonalFeedChunkCache_Table.fromObjectId.eq(fromObjectId))
                .and(PersonalFeedChunkCache_Table.fromObjectType.eq(fromObjectType))
                .and(PersonalFeedChunkCache_Table.fromObjectTimestamp.eq(fromObjectTimestamp))
                .querySingle()

        if (personalFeedChunkCache == null) {
            return@withContext null
        }

        // mapNotNull drops metas whose element row is gone or whose type is unreadable. If meta
        // itself is null, the response carries null entities.
        val entities = personalFeedChunkCache.meta?.mapNotNull {
            readDocTypableCache(it)
        }

        // The state is always OK here, since only OK responses were ever stored.
        PersonalFeedResponse(
                PersonalFeedState.Status.OK.name,
                entities,
                chunkCacheMapper.map(personalFeedChunkCache)
        )
    }

    // Возвращает все Meta сущности из кеша
    suspend fun readAllElementsMetaFromCache(): List<PersonalFeedElementMeta> = withContext(Dispatchers.IO) {
        Select().from(PersonalFeedElementMeta::class.java).queryList()
    }

    /**
     * Returns null when no meta matches the type and id, or when the meta's element row is
     * missing.
     */
    suspend fun readElementFromCache(docType: DocType, id: Long) = withContext(Dispatchers.IO) {
        Select().from(PersonalFeedElementMeta::class.java)
                .where(PersonalFeedElementMeta_Table.elementDocTypeId.eq(docType.id))
                .and(PersonalFeedElementMeta_Table.elementId.eq(id))
                .querySingle()
                ?.let { readDocTypableCache(it) }
    }

    private fun readDocTypableCache(meta: PersonalFeedElementMeta): DocTypable? {

        val docId = meta.elementId
        val docType = DocType.byId(meta.elementDocTypeId)

        // Text feed types, as judged by FeedHelper, are read from the feed rows. Only STATUS goes
        // to the status rows, and every other type yields null.
        return if (FeedHelper.isTextFeedItem(docType)) {
            readFeedCache(docId)?.let { feedCacheMapper.map(it) }
        } else if (docType == DocType.STATUS) {
            readStatusCache(docId)?.let { statusCacheMapper.map(it) }
        } else {
            null
        }
    }

    /**
     * Lists all feed rows under the shared key, for clearCache.
     */
    private fun readFeedCache(): List<FeedCache> = Select().from(FeedCache::class.java)
            .where(FeedCache_Table.key.eq(PERSONAL_FEED_CACHE_KEY))
            .queryList()

    private fun readFeedCache(id: Long) = Select().from(FeedCache::class.java)
            .where(FeedCache_Table.key.eq(PERSONAL_FEED_CACHE_KEY))
            .and(FeedCache_Table.id.eq(id))
            .querySingle()

    private fun readStatusesCache(): List<StatusCache> = Select().from(StatusCache::class.java)
            .where(StatusCache_Table.key.eq(PERSONAL_FEED_CACHE_KEY))
            .queryList()

    private fun readStatusCache(id: Long) = Select().from(StatusCache::class.java)
            .where(StatusCache_Table.key.eq(PERSONAL_FEED_CACHE_KEY))
            .and(StatusCache_Table.id.eq(id))
            .querySingle()

    /**
     * A missing preference reads as 0, so data that was never saved counts as expired. For
     * example, with a save at 100000 ms, a check at 160000 ms gives 60000, which reaches the
     * one-minute timeout.
     */
    fun expired(): Boolean {
        val lastSaveTime = prefs.get(StringUtils.md5(PREF_KEY_LAST_CACHE_TIME), 0L)
        return System.currentTimeMillis() - lastSaveTime >= CACHE_TIME_OUT
    }

    companion object {

        /**
         * Public, so that the mappers' rows and these queries share one key.
         */
        const val PERSONAL_FEED_CACHE_KEY = "personal_feed_cache"
        private const val PREF_KEY_LAST_CACHE_TIME = "key_personal_feed_last_cache_time"
        private const val CACHE_TIME_OUT = 1000L * 60L

        @JvmStatic
        fun markAsExpired(context: Context) {
            // Writing 0 makes the next expired() call return true, so the next first page clears
            // the stored data before saving.
            PreferencesAdapter.forDefault(context).put(StringUtils.md5(PREF_KEY_LAST_CACHE_TIME), 0L)
        }
    }
}
