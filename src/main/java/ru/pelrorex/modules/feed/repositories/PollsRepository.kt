/*
 * Fetches polls and votes from the network API and keeps a local DBFlow cache of polls, their
 * variants and the feed keys that polls are linked to. The suspending getPoll and vote methods
 * call the API first. They then do the cache work in one async database transaction and resume the
 * caller once it succeeds. Cached variant selections are merged into freshly fetched polls, so a
 * locally stored vote appears as the selected variant and as savedVote. The Blocking methods query
 * on the calling thread and run either inside those transactions or directly for callers.
 */
package ru.pelrorex.modules.feed.repositories

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.innerJoin
import com.raizlabs.android.dbflow.kotlinextensions.on
import com.raizlabs.android.dbflow.kotlinextensions.queryList
import com.raizlabs.android.dbflow.kotlinextensions.querySingle
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import ru.pelrorex.modules.feed.api.PollsApi
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.api.model.poll.PollVariant
import ru.pelrorex.modules.feed.api.model.poll.PollVote
import ru.pelrorex.modules.feed.db.PollCacheMapper
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.polls.FeedPollCache
import ru.pelrorex.modules.storage.model.polls.FeedPollCache_Table
import ru.pelrorex.modules.storage.model.polls.PollCache
import ru.pelrorex.modules.storage.model.polls.PollCache_Table
import ru.pelrorex.modules.storage.model.polls.PollVariantCache
import ru.pelrorex.modules.storage.model.polls.PollVariantCache_Table

class PollsRepository @Inject constructor(
    private val api: PollsApi,
    private val mapper: PollCacheMapper
) {
    private val db = FlowManager.getDatabase(SportsDatabase::class.java)

    /**
     * Merging runs before caching, so the selection it reads is the one stored before this fetch.
     * Cancelling the coroutine cancels the transaction, and an error that arrives after
     * cancellation is dropped.
     */
    suspend fun getPoll(id: Long): Poll {
        val poll = api.getPoll(id)
        return suspendCancellableCoroutine { cont ->
            var mergedPoll: Poll? = null
            val transaction = db.beginTransactionAsync {
                mergedPoll = mergeWithCache(poll)
                cachePollBlocking(null, poll)
            }
                .success {
                    mergedPoll?.let { cont.resume(it) }
                }
                .error { _, error ->
                    if (!cont.isCancelled) {
                        cont.resumeWithException(error)
                    }
                }
                .build()
            transaction.execute()
            cont.invokeOnCancellation {
                transaction.cancel()
            }
        }
    }

    /**
     * Only the cached variants change here; the vote object from the API is returned as received.
     */
    suspend fun vote(pollId: Long, variantId: Long): PollVote {
        val vote = api.voteForPoll(pollId, variantId)
        return suspendCancellableCoroutine { cont ->
            var mergedVote: PollVote? = null
            val transaction = db.beginTransactionAsync {
                mergedVote = vote
                saveVoteBlocking(pollId, variantId)
            }
                .success {
                    mergedVote?.let { cont.resume(it) }
                }
                .error { _, error ->
                    if (!cont.isCancelled) {
                        cont.resumeWithException(error)
                    }
                }
                .build()
            transaction.execute()
            cont.invokeOnCancellation {
                transaction.cancel()
            }
        }
    }

    /**
     * Returns the network poll untouched when this poll was never cached; otherwise savedVote is
     * true if any cached variant is selected.
     */
    fun mergeWithCache(poll: Poll): Poll {
        val cachePoll = readFromCacheBlocking(poll.id) ?: return poll
        val cacheVote = cachePoll.variants.firstOrNull { it.selected }
        return poll.copy(
            variants = mergeVariantsWithCache(poll.variants, cachePoll.variants),
            savedVote = cacheVote != null
        )
    }

    private fun mergeVariantsWithCache(
        netVariants: List<PollVariant>,
        cacheVariants: List<PollVariant>
    ): List<PollVariant> {
        // With no cached variants, the selected flags from the network are kept as they are.
        if (cacheVariants.isEmpty()) {
            return netVariants
        }
        // Example: network ids 1, 2, 3 with cached 1 unselected and 2 selected give 1 false, 2
        // true, 3 false, because a variant missing from the cache becomes unselected.
        return netVariants.map { variant ->
            val cacheVariant = cacheVariants.firstOrNull { it.id == variant.id }
            variant.copy(selected = cacheVariant?.selected ?: false)
        }
    }

    private fun readFromCacheBlocking(id: Long): Poll? {
        val cachePoll = (select from PollCache::class where (PollCache_Table.id eq id))
            .querySingle()

        return cachePoll?.let(mapper::map)
    }

    /**
     * Marks only the variant whose id equals variantId as selected and clears the rest. If the
     * poll has no cached variants, or variantId is not among them, nothing ends up selected.
     */
    internal fun saveVoteBlocking(pollId: Long, variantId: Long) {
        val cacheVariants = (select from PollVariantCache::class where (PollVariantCache_Table.pollId eq pollId))
            .queryList()

        cacheVariants.forEach {
            it.isSelected = it.id == variantId
            it.save()
        }
    }

    /**
     * The old cached variants go to the mapper together with the new poll. A null feedKey stores
     * the poll without linking it to any feed.
     */
    fun cachePollBlocking(feedKey: String?, poll: Poll) {
        val cacheOldVariants = (select from PollVariantCache::class where (PollVariantCache_Table.pollId eq poll.id))
            .queryList()

        val cachePoll = mapper.map(poll, cacheOldVariants)
        cachePoll.save()

        if (feedKey != null) {
            FeedPollCache(feedKey, poll.id).save()
        }
    }

    /**
     * Removes only the feed links for this key; the PollCache rows themselves stay.
     */
    fun clearFeedPollCacheBlocking(key: String) {
        val items = (select from FeedPollCache::class where (FeedPollCache_Table.key eq key))
            .queryList()

        items.forEach { it.delete() }
    }

    /**
     * Returns only the PollCache columns of polls linked to the key. withTable qualifies each
     * column with its table so the join and the filter refer to the intended columns.
     */
    fun readFromCacheBlocking(key: String): List<Poll> =
        (select(*PollCache_Table.ALL_COLUMN_PROPERTIES)
                from PollCache::class
                innerJoin FeedPollCache::class
                on (FeedPollCache_Table.pollId.withTable() eq PollCache_Table.id.withTable())
                where (FeedPollCache_Table.key.withTable() eq key))
            .queryList()
            .map { mapper.map(it) }
}
