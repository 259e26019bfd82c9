/*
 * Builds the thread list for a top-ordered comment feed by running two repository queries in
 * parallel, one for all threads ordered by NEW and one for up to count top comment ids. Each top
 * id is matched to its own thread or, when it is a reply, to the thread holding it. For replies,
 * parent metadata is fetched in one batch and a sub-thread rooted at that reply is built. The
 * result follows the order of the top ids.
 */
package ru.pelrorex.modules.comments.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import ru.pelrorex.graphql.comments.CommentParentQuery
import ru.pelrorex.modules.comments.model.CommentWithThread
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.ResourceManager

internal class CommentsTopByAllSource(
    private val commentsRepository: CommentsRepository,
    resourceManager: ResourceManager,
    private val params: FeedCommentsParams,
    private val count: Int,
    pageSize: Int,
    list: MutableList<Item>,
    coroutineScope: CoroutineScope
) : AbsCommentsTwoTierSource(commentsRepository, resourceManager, CommentsOrder.TOP, pageSize, list, coroutineScope) {

    /**
     * coroutineScope waits for both async queries, and a failure in one cancels the other.
     */
    override suspend fun getThreads(): List<CommentWithThread> = coroutineScope {
        val allThreads = async {
            getAllThreads()
        }
        val topCommentsIds = async {
            getTopComments()
        }

        createThreads(topCommentsIds.await(), allThreads.await())
    }

    private suspend fun getAllThreads(): List<CommentWithThread> {
        return commentsRepository.getCommentIdsWithThreads(params.objectId, params.docType, CommentsOrder.NEW)
    }

    private suspend fun getTopComments(): List<String> {
        return commentsRepository.getCommentIds(params.objectId, params.docType, CommentsOrder.TOP, count)
    }

    private suspend fun createThreads(
        topCommentsIds: List<String>,
        allThreads: List<CommentWithThread>
    ): List<CommentWithThread> {
        val topCommentsIdsSet = topCommentsIds.toHashSet()
        val threadsMap = linkedMapOf<String, CommentWithThread>()
        val threadsForParentComments = linkedSetOf<CommentWithThread>()
        allThreads.forEach {
            if (it.id in topCommentsIdsSet) {
                threadsMap[it.id] = it
            }

            // A top id found among a thread's children maps to the containing thread, which is
            // also collected so its children's parents can be looked up.
            it.children.forEach { child ->
                if (child in topCommentsIdsSet) {
                    threadsMap[child] = it
                    threadsForParentComments += it
                }
            }
        }

        val ids = threadsForParentComments.flatMapTo(mutableListOf()) { it.children }

        // The metadata request is skipped when no top comment is a reply.
        val parentsMap = if (ids.isEmpty()) {
            emptyMap()
        } else {
            commentsRepository.getCommentParentMeta(ids).associateBy { it.id }
        }

        val comments = topCommentsIds.map {
            // getValue throws if a top id is in no thread returned by getAllThreads.
            var thread = threadsMap.getValue(it)
            if (thread.id != it) {
                thread = createSubThread(thread, parentsMap, it)
            }
            thread
        }

        return comments
    }

    private fun createSubThread(
        thread: CommentWithThread,
        parentsMap: Map<String, CommentParentQuery.Comment>,
        commentParent: String
    ): CommentWithThread {
        val threadedIds = mutableSetOf(commentParent)
        val children = ArrayList<String>()

        // A child is kept only when its parent is already kept, so parents must come before their
        // replies. With commentParent 1, child 2 is kept, then 4; children 0, 3, 5 and 6 are
        // dropped.
        thread.children.forEach {
            /*
                    commentId
                    |- 0
                    |- 1 - 2 - 4
                    |- 3 - 5 - 6
             */
            val parentId = parentsMap[it]?.parentComment?.id
            if (threadedIds.contains(parentId)) {
                children += it
                threadedIds += it
            }
        }

        // isDeleted is taken from the outer thread.
        return CommentWithThread(
            id = commentParent,
            isDeleted = thread.isDeleted,
            children = children
        )
    }
}
