package ru.pelrorex.modules.feed.cache

import android.content.Context
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Select
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.db.FeedCacheMapper
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.feed.FeedCache
import ru.pelrorex.modules.storage.model.feed.FeedCache_Table
import ru.pelrorex.modules.storage.util.inAsyncTransaction
import ru.pelrorex.modules.utils.text.StringUtils
import javax.inject.Inject

/**
 * Keeps the feed lists the app has loaded, one list per key (FeedCache rows in load order), and
 * when each list was last loaded from the server, so a source can tell whether to ask the server
 * first or show the cache.
 */
class FeedCacheManager @Inject constructor(
    ctx: Context,
    private val mapper: FeedCacheMapper
) {

    private val db: DatabaseDefinition = FlowManager.getDatabase(SportsDatabase::class.java)
    private val prefs: PreferencesAdapter = PreferencesAdapter.forDefault(ctx)

    /**
     * Caches a page loaded from the server. The first page (offset 0) or a reload replaces the
     * list; a later page is appended without the documents the list already holds, and only those
     * new documents are returned. The list's load time is stored under [lastCacheTimeKey].
     */
    suspend fun filterAndCache(
        key: String,
        lastCacheTimeKey: String,
        feeds: List<Feed>,
        reload: Boolean,
        offset: Int
    ): List<Feed> = withContext(Dispatchers.IO) {
        val fresh = if (reload || offset <= 0) {
            feeds
        } else {
            val cachedIds = queryFeedCacheList(key, -1, -1).map { it.id }.toSet()
            feeds.filter { it.id !in cachedIds }
        }
        db.inAsyncTransaction {
            if (reload || offset <= 0) {
                queryFeedCacheList(key, -1, -1).forEach { it.delete() }
            }
            mapper.map(key, fresh).forEach { it.save() }
        }
        prefs.put(prefsKey(lastCacheTimeKey), System.currentTimeMillis())
        fresh
    }

    /**
     * Caches one opened document: the row of the same document in the list is updated in place,
     * else the document is added at the end of the list.
     */
    suspend fun cache(key: String, lastCacheTimeKey: String, feed: Feed) = withContext(Dispatchers.IO) {
        val cache = mapper.map(key, feed)
        querySingle(key, feed.id)?.let { cache.orderId = it.orderId }
        cache.save()
    }

    /** The cached documents of the list, in load order; offset and count -1 read the whole list. */
    suspend fun readListFromCache(key: String, offset: Int, count: Int): List<Feed> = withContext(Dispatchers.IO) {
        mapper.map(queryFeedCacheList(key, offset, count))
    }

    /** The cached rows of the list (what the list holds, without building documents). */
    suspend fun readMetaListFromCache(key: String, offset: Int, count: Int): List<FeedCache> = withContext(Dispatchers.IO) {
        queryFeedCacheList(key, offset, count)
    }

    suspend fun readElementFromCache(key: String, id: Long): Feed? = withContext(Dispatchers.IO) {
        querySingle(key, id)?.let { mapper.map(it) }
    }

    suspend fun queryFeedCacheElement(key: String, id: Long): FeedCache? = withContext(Dispatchers.IO) {
        querySingle(key, id)
    }

    suspend fun save(cache: FeedCache) = withContext(Dispatchers.IO) {
        cache.save()
    }

    suspend fun clearCache(key: String) = withContext(Dispatchers.IO) {
        db.inAsyncTransaction { queryFeedCacheList(key, -1, -1).forEach { it.delete() } }
        prefs.put(prefsKey(key), 0L)
    }

    /** Whether the list was last loaded from the server longer than [EXPIRATION_TIME] ago (or never). */
    fun expired(lastCacheTimeKey: String): Boolean {
        val lastCacheTime = prefs.get(prefsKey(lastCacheTimeKey), 0L)
        return System.currentTimeMillis() - lastCacheTime >= EXPIRATION_TIME
    }

    fun queryFeedCacheList(key: String, offset: Int, count: Int): List<FeedCache> {
        var query = Select().from(FeedCache::class.java)
            .where(FeedCache_Table.key.eq(key))
            .orderBy(FeedCache_Table.orderId, true)
        if (offset >= 0 && count >= 0) {
            query = query.limit(count).offset(offset)
        }
        return query.queryList()
    }

    private fun querySingle(key: String, id: Long): FeedCache? = Select().from(FeedCache::class.java)
        .where(FeedCache_Table.key.eq(key))
        .and(FeedCache_Table.id.eq(id))
        .querySingle()

    private fun prefsKey(lastCacheTimeKey: String) = StringUtils.md5("key_feed_last_cache_time_$lastCacheTimeKey")

    companion object {
        private const val EXPIRATION_TIME = 1000L * 60 * 5 // 5 minutes
    }
}
