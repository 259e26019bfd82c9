package ru.pelrorex.modules.comments.repository

import androidx.collection.ArrayMap
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.model.CommentWithThread
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.items.CommentPagingItem
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.core.ui.util.sendChangeEvent
import ru.pelrorex.modules.core.ui.util.sendInsertEvent
import ru.pelrorex.modules.core.ui.util.sendRemoveEvent
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.extensions.exhaustive
import ru.pelrorex.modules.core.util.paginator.Paginator

abstract class AbsCommentsTwoTierSource(
    private val commentsRepository: CommentsRepository,
    private val resourceManager: ResourceManager,
    private val order: CommentsOrder,
    private val initialChildrenCount: Int,
    private val list: MutableList<Item>,
    private val coroutineScope: CoroutineScope
) : CommentsPagingSource {

    private var threads: MutableList<CommentWithThread>? = null

    private var lastPageLoaded = false

    private val _listEvents = Channel<ListEvent>()
    override val listEvents: ReceiveChannel<ListEvent> = _listEvents

    private val _childrenLoadErrors = Channel<Throwable>()
    val childrenLoadErrors: Flow<Throwable> = _childrenLoadErrors.receiveAsFlow()

    /**
     * Хранит оставшиеся дочерние комментарии для каждого thread.id
     */
    private val childrenCache = ArrayMap<String, MutableList<CommentItem>>()
    /**
     * Id дочерних комментариев, исключаемых из загрузки
     */
    private val addedChildrenCommentItems = HashSet<String>()
    /**
     * Список для контроля загрузки дочерних тредов
     */
    private val loadingThreads = HashSet<String>()

    override suspend fun load(
        cursor: String?,
        count: Int,
    ): Paginator.Result.Data<String, Item> {
        // Threads are fetched once and reused for all later pages; they are not refreshed here.
        if (threads == null) {
            threads = getThreads().toMutableList()
        }

        val sourceThreads = requireNotNull(threads)

        if (sourceThreads.isEmpty()) {
            lastPageLoaded = true
            return Paginator.Result.Data(emptyList(), null)
        }

        // capacity with a margin for child comments
        val margin = count * 3 / 2
        val threadsIds = ArrayList<String>(margin)
        val tiers = ArrayList<CommentTier>(margin)

        val pagingIndexToMoreItem = LinkedHashMap<Int, CommentPagingItem>()

        var newCursor = if (cursor != null)
            // If the cursor id is not found, indexOfFirst gives -1 and sourceThreads[-1] throws.
            sourceThreads.indexOfFirst { it.id == cursor }
        else
            0

        // A thread is never split across pages, so a page can exceed count by up to
        // initialChildrenCount children.
        while (newCursor < sourceThreads.size && threadsIds.size < count) {
            val thread = sourceThreads[newCursor]
            val children = thread.children

            // add parent comment
            threadsIds.add(thread.id)
            tiers.add(CommentTier.ONE)

            if (children.isNotEmpty()) {
                // add childs + more button
                val childrenCountToAdd = min(children.size, initialChildrenCount)
                for (i in 0 until childrenCountToAdd) {
                    threadsIds.add(children[i])
                    tiers.add(CommentTier.TWO)
                }

                // Example: 7 children with initialChildrenCount 2 shows 2 now and a More item for
                // 5.
                val moreCount = children.size - initialChildrenCount
                if (moreCount > 0) {
                    val moreText = resourceManager.getQuantityString(R.plurals.comments_more_answers, moreCount, moreCount)
                    val moreItem = createMoreItem(thread, true, moreText)
                    // The More item is keyed by the index of the last comment of this thread, so
                    // it is placed right after that thread's last shown child.
                    pagingIndexToMoreItem[threadsIds.size - 1] = moreItem
                }
            }

            newCursor++
        }

        // The lambda maps a position in threadsIds to its tier, so threadsIds and tiers must stay
        // the same length and order.
        val threads = commentsRepository.getCommentsByIds(threadsIds) {
            tiers[it]
        }

        val items = ArrayList<Item>(threads.size + pagingIndexToMoreItem.size)
        for (i in 0 until threads.size) {
            items.add(threads[i])

            // Assumes the repository returns comments in the order of the requested ids; otherwise
            // More items land after the wrong comment.
            if (pagingIndexToMoreItem.containsKey(i)) {
                items.add(pagingIndexToMoreItem.getValue(i))
            }
        }

        val nextCursor = sourceThreads.getOrNull(newCursor)?.id
        // The page is the last when no thread remains after newCursor.
        lastPageLoaded = nextCursor == null
        return Paginator.Result.Data(items, nextCursor)
    }

    override fun updateUserBlacklistState(userId: Long, inBlacklist: Boolean) {
        // Cached hidden children are updated in place so they show the new blacklist state when
        // revealed later.
        childrenCache.forEach { (_, list) ->
            list.forEachIndexed { index, item ->
                if (item.userId == userId && item.isInBlacklist != inBlacklist) {
                    list[index] = item.copy(isInBlacklist = inBlacklist)
                } else if (item.parentUserId == userId && item.parentIsInBlacklist != inBlacklist) {
                    list[index] = item.copy(parentIsInBlacklist = inBlacklist)
                }
            }
        }
    }

    fun onPagingItemClick(item: CommentPagingItem) {
        when (item.state) {
            CommentPagingItem.State.Loading -> Unit

            is CommentPagingItem.State.More -> showMoreChildren(item)
        }.exhaustive
    }

    private fun showMoreChildren(item: CommentPagingItem) {
        check(item.state is CommentPagingItem.State.More)

        // One load per thread at a time; the id is cleared in invokeOnCompletion, so it is freed
        // after success, early return, error or cancellation.
        if (loadingThreads.contains(item.threadId)) return
        loadingThreads.add(item.threadId)

        coroutineScope.launch {
            val thread = requireNotNull(threads).firstOrNull { thread -> thread.id == item.threadId } ?: return@launch
            val newItems = getNextChildren(thread, item) ?: return@launch

            val index = list.indexOfFirst {
                it is CommentPagingItem && it.threadId == item.threadId
            }
            if (index < 0) return@launch

            // The comment just above the More item gets a "thread_line" change so its connector
            // line can be redrawn once the button below it is removed.
            val removeIndex = index - 1
            if (list.getOrNull(removeIndex) is CommentItem) {
                updateThreadLine(removeIndex)
            }
            removeItem(index)

            // An empty page only removes the More item.
            if (newItems.isEmpty()) {
                return@launch
            }

            addItems(index, newItems)

            val moreCount = getMoreChildrenCount(thread.id)
            if (moreCount > 0) {
                val moreText = resourceManager.getQuantityString(R.plurals.comments_more_answers, moreCount, moreCount)
                val moreItem = createMoreItem(thread, false, moreText)
                // The new More item goes directly after the inserted children.
                val moreIndex = index + newItems.size
                addItem(moreIndex, moreItem)
            }
        }.invokeOnCompletion {
            loadingThreads.remove(item.threadId)
        }
    }

    private suspend fun getNextChildren(thread: CommentWithThread, item: CommentPagingItem): List<CommentItem>? {
        if (!childrenCache.containsKey(thread.id)) {
            val index = list.indexOfFirst { it is CommentPagingItem && it == item }
            setItem(index, item.copy(state = CommentPagingItem.State.Loading))

            try {
                // Children already shown inline are skipped, so the first initialChildrenCount of
                // the result are still children shown in the first page load; clearing that many
                // keeps only the remainder. If fewer ids come back than initialChildrenCount,
                // subList throws and the error path restores the More item.
                val ids = thread.children.filter { !addedChildrenCommentItems.contains(it) }

                // the first children are already shown, only the rest is cached
                childrenCache[thread.id] = commentsRepository
                    .getCommentsByIds(ids) { CommentTier.TWO }
                    .toMutableList()
                    .apply { subList(0, initialChildrenCount).clear() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The item may have moved while loading, so its index is looked up again before
                // restoring the More state.
                val index = list.indexOfFirst { it is CommentPagingItem && it.threadId == item.threadId }
                if (index >= 0) {
                    setItem(index, item)
                }

                _childrenLoadErrors.send(e)
                return null
            }
        }
        val cachedList = childrenCache[thread.id] ?: return null
        if (cachedList.isEmpty()) return emptyList()
        // Reveals at most five cached children per click and removes them from the cache, so the
        // cache size is always the count still hidden.
        val page = cachedList.subList(0, min(cachedList.size, 5))
        val result = page.toList()
        page.clear()
        return result
    }

    private fun getMoreChildrenCount(id: String): Int {
        // Before the cache is filled, the hidden count falls back to all children of the thread.
        return childrenCache[id]?.size ?: threads!!.first { it.id == id }.children.size
    }

    private fun createMoreItem(thread: CommentWithThread, isInline: Boolean, text: String) = CommentPagingItem(
        threadId = thread.id,
        state = CommentPagingItem.State.More(text),
        initial = isInline
    )

    override fun deleteComment(comment: CommentItem): Job = coroutineScope.launch {
        val forthThreads = threads ?: return@launch

        // A child is mapped to its top-level thread by searching each thread's children; a
        // top-level comment is its own thread.
        val threadId = if (comment.hasParent()) {
            forthThreads.firstOrNull { thread ->
                comment.strId in thread.children
            }?.id
        } else {
            comment.strId
        } ?: return@launch

        // Deliver changes to nested List (childrenCache)
        childrenCache[threadId]?.let { childrenList ->
            childrenList.forEachIndexed { index, child ->
                if (child.strId == comment.strId) {
                    childrenList[index] = child.copy(body = resourceManager.getString(R.string.comment_deleted_body), isDeleted = true)
                } else if (child.parentStrId == comment.strId) {
                    childrenList[index] = child.copy(
                        parentBody = resourceManager.getString(R.string.comment_deleted_body),
                        parentIsDeleted = true
                    )
                }
            }
        }

        // Replies to the deleted comment also get their quoted parent replaced with the deleted
        // text.
        list.forEachIndexed { idx, item ->
            if (item !is CommentItem) return@forEachIndexed

            if (item.strId == comment.strId) {
                list[idx] = item.copy(body = resourceManager.getString(R.string.comment_deleted_body), isDeleted = true)
                sendChangeEvent(_listEvents, idx)
            } else if (item.parentStrId == comment.strId) {
                list[idx] = item.copy(
                    parentBody = resourceManager.getString(R.string.comment_deleted_body),
                    parentIsDeleted = true
                )
                sendChangeEvent(_listEvents, idx)
            }
        }
    }

    /* region utils */

    private suspend fun updateThreadLine(position: Int) {
        sendChangeEvent(_listEvents, position, "thread_line")
    }

    private suspend fun setItem(position: Int, item: Item, extra: String? = null) {
        list[position] = item
        sendChangeEvent(_listEvents, position, extra)
    }

    private suspend fun removeItem(position: Int) {
        list.removeAt(position)
        sendRemoveEvent(_listEvents, position)
    }

    private suspend fun addItems(firstPosition: Int, newItems: List<Item>) {
        list.addAll(firstPosition, newItems)
        sendInsertEvent(_listEvents, firstPosition, newItems.size)
    }

    private suspend fun addItem(position: Int, item: Item) {
        list.add(position, item)
        sendInsertEvent(_listEvents, position)
    }

    /* endregion */

    abstract suspend fun getThreads(): List<CommentWithThread>

    companion object
}
