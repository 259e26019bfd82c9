/*
 * Stores a feed screen's mixed list of entities in the local database under a key built from a
 * numeric id, and reads it back in display order. Writing first deletes every row under that key,
 * then saves each entity through its type's mapper or repository inside an async database
 * transaction wrapped as a cancellable suspend call. Reading loads each entity kind concurrently
 * on the IO dispatcher, joins them in a fixed order, then splices section titles and buttons back
 * in at their saved positions. A preferences timestamp, written after each successful save, drives
 * the five-minute expiry check.
 */
package ru.pelrorex.modules.feed.extended.cache.index

import android.content.Context
import androidx.core.os.bundleOf
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Select
import java.util.ArrayDeque
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.db.FeedCacheMapper
import ru.pelrorex.modules.feed.entities.SectionButton
import ru.pelrorex.modules.feed.entities.SectionTitle
import ru.pelrorex.modules.feed.extended.api.model.Trend
import ru.pelrorex.modules.feed.extended.db.IndexVideoGalleryCacheMapper
import ru.pelrorex.modules.feed.extended.db.MatchesBlockCacheMapper
import ru.pelrorex.modules.feed.extended.db.TrendCacheMapper
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed.extended.entities.MatchesBlock
import ru.pelrorex.modules.feed.repositories.PollsRepository
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.IndexVideoGalleryCache
import ru.pelrorex.modules.storage.model.IndexVideoGalleryCache_Table
import ru.pelrorex.modules.storage.model.SectionButtonCache
import ru.pelrorex.modules.storage.model.SectionButtonCache_Table
import ru.pelrorex.modules.storage.model.SectionTitleCache
import ru.pelrorex.modules.storage.model.SectionTitleCache_Table
import ru.pelrorex.modules.storage.model.TrendCache
import ru.pelrorex.modules.storage.model.TrendCache_Table
import ru.pelrorex.modules.storage.model.feed.FeedCache
import ru.pelrorex.modules.storage.model.feed.FeedCache_Table
import ru.pelrorex.modules.storage.model.match.MatchesBlockCache
import ru.pelrorex.modules.storage.model.match.MatchesBlockCache_Table
import ru.pelrorex.modules.utils.IOUtils
import ru.pelrorex.modules.utils.text.StringUtils

/**
 * Equals 300000 ms; expired compares the age of the last save timestamp against it.
 */
private const val EXPIRATION_TIME = 1000L * 60 * 5 // 5 minutes

/**
 * Keeps one cache set and one timestamp per id, so different ids never share or overwrite each
 * other's rows.
 */
class IndexFeedCacheManager @Inject constructor(
    ctx: Context,
    private val feedMapper: FeedCacheMapper,
    private val trendsMapper: TrendCacheMapper,
    private val matchesBlockMapper: MatchesBlockCacheMapper,
    private val videoGalleryMapper: IndexVideoGalleryCacheMapper,
    private val pollsRepository: PollsRepository
) {
    /**
     * All write transactions go through this database definition.
     */
    private val db: DatabaseDefinition = FlowManager.getDatabase(SportsDatabase::class.java)
    /**
     * Holds the last-save time per id under the hashed key from getPrefsKey.
     */
    private val prefs = PreferencesAdapter.forDefault(ctx)

    /**
     * Locale.US keeps the digits ASCII, so id 42 always gives "index_cache_42".
     */
    private fun getCacheKey(id: Long): String = String.format(Locale.US, "index_cache_%d", id)

    /**
     * Replaces everything cached for this id and then stamps the save time.
     */
    suspend fun cache(entities: List<DocTypable>, id: Long) {
        val key = getCacheKey(id)
        // Runs as a separate transaction before the insert transaction, so a failure between them
        // leaves this key empty.
        clearCache(key)

        // Each entity's position in the input list is passed as currentIndex, so saved section
        // titles and buttons keep their place in that combined list.
        suspendCancellableCoroutine<Unit> { cont ->
            db.beginTransactionAsync { _ ->
                entities.forEachIndexed { currentIndex, entity ->
                    when (entity.docType) {
                        // An entity whose docType does not match its expected class is skipped
                        // without error, as are doc types not listed here.
                        DocType.MATCH -> if (entity is MatchesBlock) cacheMatchesBlock(key, entity)
                        DocType.NEWS, DocType.MATERIAL, DocType.BLOG_POST -> if (entity is Feed) cacheFeed(key, entity)
                        DocType.VIDEO -> if (entity is IndexVideoGallery) cacheVideos(key, entity)
                        DocType.TREND -> if (entity is Trend) cacheTrend(key, entity)
                        DocType.POLL -> if (entity is Poll) cachePoll(key, entity)
                        DocType.SECTION_TITLE -> if (entity is SectionTitle) cacheSectionTitle(key, entity, currentIndex)
                        DocType.SECTION_BUTTON -> if (entity is SectionButton) cacheSectionButton(key, entity, currentIndex)
                        else -> {
                        }
                    }
                }
            }.success {
                // The isActive check prevents resuming a coroutine that was already cancelled or
                // resumed.
                if (cont.isActive) cont.resume(Unit)
            }.error { _, error ->
                if (cont.isCancelled.not()) cont.resumeWithException(error)
            }.build().run {
                // The cancellation handler is registered after execute, so cancelling the caller
                // cancels the running transaction.
                execute()
                cont.invokeOnCancellation { cancel() }
            }
        }

        // Reached only when the transaction succeeded; an error is rethrown from the suspend point
        // above and skips this write.
        prefs.put(getPrefsKey(id), System.currentTimeMillis())
    }

    /**
     * Refreshes one feed item in place; the timestamp is updated even when no matching row exists
     * and nothing is written.
     */
    fun cacheSingle(entity: Feed, id: Long) {
        saveOrUpdateSingle(getCacheKey(id), entity)
        prefs.put(getPrefsKey(id), System.currentTimeMillis())
    }

    /**
     * Matches by both cache key and feed id, so a feed not already cached under this key is
     * ignored.
     */
    private fun saveOrUpdateSingle(key: String, feed: Feed) {
        val cache = Select().from(FeedCache::class.java)
            .where(FeedCache_Table.key.eq(key))
            .and(FeedCache_Table.id.eq(feed.id))
            .querySingle()
        // Maps the passed feed for this key and updates the stored row (its orderId) with it, so
        // the row's fields are replaced with the new feed's data.
        if (cache != null) feedMapper.map(key, feed).apply { orderId = cache.orderId }.update()
    }

    /**
     * Removes rows of every cached kind for the key in one transaction; trends, galleries and
     * match blocks are deleted row by row through their model objects rather than by a bulk
     * delete.
     */
    private suspend fun clearCache(key: String) {
        suspendCancellableCoroutine<Unit> { cont ->
            db.beginTransactionAsync {
                Delete().from(FeedCache::class.java).where(FeedCache_Table.key.eq(key)).execute()
                // Poll rows live in the polls repository, so their removal is delegated to it
                // inside the same transaction.
                pollsRepository.clearFeedPollCacheBlocking(key)
                readTrendsCache(key).forEach(TrendCache::delete)
                readVideoGalleryCache(key).forEach(IndexVideoGalleryCache::delete)
                readMatchesBlocksCache(key).forEach(MatchesBlockCache::delete)
                Delete().from(SectionTitleCache::class.java).where(SectionTitleCache_Table.key.eq(key)).execute()
                Delete().from(SectionButtonCache::class.java).where(SectionButtonCache_Table.key.eq(key)).execute()
            }.success {
                // Same resume and cancellation handling as in cache.
                if (cont.isActive) cont.resume(Unit)
            }.error { _, error ->
                if (cont.isCancelled.not()) cont.resumeWithException(error)
            }.build().run {
                // The cancellation handler cancels the delete transaction if the caller is
                // cancelled.
                execute()
                cont.invokeOnCancellation { cancel() }
            }
        }
    }


    /**
     * The save calls below run on the transaction thread started by cache.
     */
    private fun cacheFeed(key: String, feed: Feed) {
        feedMapper.map(key, feed).save()
    }

    private fun cachePoll(key: String, poll: Poll) {
        pollsRepository.cachePollBlocking(key, poll)
    }

    private fun cacheTrend(key: String, trend: Trend) {
        trendsMapper.map(key, trend).save()
    }

    private fun cacheVideos(key: String, videos: IndexVideoGallery) {
        videoGalleryMapper.map(key, videos).save()
    }

    private fun cacheMatchesBlock(key: String, mb: MatchesBlock) {
        matchesBlockMapper.map(key, mb).save()
    }

    private fun cacheSectionTitle(key: String, title: SectionTitle, position: Int) {
        // Stores the title's doc type id and text with its position in the original list.
        SectionTitleCache(key, title.docType.id, title.title, position).save()
    }

    private fun cacheSectionButton(key: String, button: SectionButton, position: Int) {
        // The button's target doc type is stored as a serialized bundle under
        // PARAM_BUTTON_DOC_TYPE.
        val buttonParamsBase64 = IOUtils.serializeBundle(bundleOf(PARAM_BUTTON_DOC_TYPE to button.buttonDocType))
        SectionButtonCache(key, button.buttonTitle, buttonParamsBase64, position).save()
    }

    /**
     * supervisorScope lets the five reads run concurrently; any failure is rethrown by its await.
     */
    suspend fun readFromCache(id: Long): List<DocTypable> = supervisorScope {
        val key = getCacheKey(id)

        val matchesDeferred = async { readMatchesBlocks(key) }
        val feedsDeferred = async { readFeed(key) }
        val videosDeferred = async { readVideoGalleries(key) }
        val trendsDeferred = async { readTrends(key) }
        val pollsDeferred = async { readPolls(key) }

        // Order before splicing: match blocks, feeds, video galleries, trends, polls.
        ArrayList<DocTypable>().apply {
            addAll(matchesDeferred.await())
            addAll(feedsDeferred.await())
            // video galleries go right before the first blog post, or at the end if there is none
            val videoPosition = indexOfFirst { it.docType == DocType.BLOG_POST }
            if (videoPosition < 0) {
                addAll(videosDeferred.await())
            } else {
                addAll(videoPosition, videosDeferred.await())
            }
            addAll(trendsDeferred.await())
            addAll(pollsDeferred.await())
        }.let { list ->
            appendSectionTitlesAndButtons(key, list)
        }
    }

    /**
     * The read helpers below each query on the IO dispatcher and map cache rows back to entities.
     */
    internal suspend fun readMatchesBlocks(key: String): List<DocTypable> = withContext(Dispatchers.IO) {
        matchesBlockMapper.map(readMatchesBlocksCache(key))
    }

    internal suspend fun readFeed(key: String): List<DocTypable> = withContext(Dispatchers.IO) {
        feedMapper.map(readFeedCache(key))
    }

    internal suspend fun readTrends(key: String): List<DocTypable> = withContext(Dispatchers.IO) {
        trendsMapper.map(readTrendsCache(key))
    }

    internal suspend fun readPolls(key: String): List<DocTypable> = withContext(Dispatchers.IO) {
        pollsRepository.readFromCacheBlocking(key)
    }

    internal suspend fun readVideoGalleries(key: String): List<DocTypable> = withContext(Dispatchers.IO) {
        videoGalleryMapper.map(readVideoGalleryCache(key))
    }

    internal fun readVideoGalleryCache(key: String): List<IndexVideoGalleryCache> {
        return Select().from(IndexVideoGalleryCache::class.java).where(IndexVideoGalleryCache_Table.key.eq(key)).queryList()
    }

    internal fun readMatchesBlocksCache(key: String): List<MatchesBlockCache> {
        return Select().from(MatchesBlockCache::class.java).where(MatchesBlockCache_Table.key.eq(key)).queryList()
    }

    private fun readFeedCache(key: String): List<FeedCache> {
        return Select().from(FeedCache::class.java).where(FeedCache_Table.key.eq(key)).queryList()
    }

    internal fun readTrendsCache(key: String): List<TrendCache> {
        return Select().from(TrendCache::class.java).where(TrendCache_Table.key.eq(key)).queryList()
    }

    //------- R E A D    S I N G L E -------
    suspend fun readSingleFromCache(id: Long, feedId: Long): DocTypable? {
        // The query runs on the IO dispatcher; mapping the row happens back on the caller's
        // context, and a missing row gives null.
        val key = getCacheKey(id)
        return withContext(Dispatchers.IO) {
            Select().from(FeedCache::class.java)
                .where(FeedCache_Table.key.eq(key))
                .and(FeedCache_Table.id.eq(feedId))
                .querySingle()
        }?.let { feedMapper.map(it) }
    }

    /**
     * Rebuilds the saved order by walking positions from 0 to the combined size and taking a title
     * or button stored for that position, otherwise the next plain entity.
     */
    private suspend fun appendSectionTitlesAndButtons(key: String, entities: List<DocTypable>): List<DocTypable> = withContext(Dispatchers.IO) {
        // With no plain entities, no titles or buttons are returned either, even if some are
        // stored.
        if (entities.isEmpty()) return@withContext emptyList()
        val arrayDeque = ArrayDeque(entities)

        val secitonTitles = Select().from(SectionTitleCache::class.java).where(SectionTitleCache_Table.key.eq(key)).queryList()
        val sectionButtons = Select().from(SectionButtonCache::class.java).where(SectionButtonCache_Table.key.eq(key)).queryList()

        // Example: three entities, a title at position 0 and a button at 2 give size 5, built as
        // title, E1, button, E2, E3.
        val requiredSize = arrayDeque.size + secitonTitles.size + sectionButtons.size

        ArrayList<DocTypable>(requiredSize).apply {
            for (index in 0 until requiredSize) {
                // The lookup is given the current index and each row's position.
                val title = CollectionUtils.binarySeacrh(secitonTitles, index, null, SectionTitleCache::position)
                val button = CollectionUtils.binarySeacrh(sectionButtons, index, null, SectionButtonCache::position)

                if (title != null) {
                    add(SectionTitle(title))
                }
                if (button != null) {
                    // A button whose bundle has no doc type falls back to NEWS, and a null title
                    // becomes an empty string.
                    val buttonDocType = IOUtils.deserializeBundle(button.buttonParamsBase64).getSerializable(PARAM_BUTTON_DOC_TYPE) as DocType? ?: DocType.NEWS
                    val sectionButton = SectionButton(button.buttonTitle ?: "", buttonDocType)
                    add(sectionButton)
                }

                // A plain entity is taken only at positions with no title and no button, so the
                // queue order of the joined list is preserved.
                if (title == null && button == null && arrayDeque.isNotEmpty()) {
                    add(arrayDeque.poll())
                }
            }
        }
    }

    // E X P I R A T I O N
    // -------------------

    private fun getPrefsKey(id: Long): String = StringUtils.md5(String.format(Locale.US, "key_index_last_cache_time_%d", id))

    /**
     * With no timestamp stored the default 0 makes the age huge, so a never-cached id counts as
     * expired.
     */
    fun expired(id: Long): Boolean {
        val lastCacheTime = prefs.get(getPrefsKey(id), 0L)
        // Example: saved at 1000 ms and checked at 301000 ms gives exactly 300000, which counts as
        // expired.
        return System.currentTimeMillis() - lastCacheTime >= EXPIRATION_TIME
    }

    companion object {
        /**
         * Bundle key shared by cacheSectionButton when writing and appendSectionTitlesAndButtons
         * when reading.
         */
        private const val PARAM_BUTTON_DOC_TYPE = "button_doc_type"
    }
}
