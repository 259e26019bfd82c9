/*
 * Keeps, per post id, an in-memory record of comments the user added, edited or deleted. Each
 * change finds or creates the post's LocalComment and refreshes its timestamp. The obtain methods
 * hand those collections to CommentsMerger only while they are at most two minutes old, and
 * otherwise return an empty one.
 */
package ru.pelrorex.modules.comments.ui.util

import ru.pelrorex.modules.comments.ui.items.CommentItem
import javax.inject.Inject

class LocalCommentsManager @Inject constructor() {

    private val localComments: MutableMap<Long, LocalComment> = HashMap()

    fun addComment(postId: Long, comment: CommentItem) {
        val localComment = search(postId)
        localComment.updateTime()
        localComment.added[comment.id] = comment
    }

    /**
     * An edited local addition moves from added to updated. Afterwards it is merged only by
     * replacing a server item with the same id, or in the server-empty first page.
     */
    fun updateComment(postId: Long, comment: CommentItem) {
        val localComment = search(postId)
        if (localComment.added[comment.id] != null) {
            localComment.added.remove(comment.id)
        }
        localComment.updateTime()
        localComment.updated[comment.id] = comment
    }


    fun deleteComment(postId: Long, commentId: Long) {
        val localComment = search(postId)
        localComment.updateTime()
        if (localComment.added[commentId] != null) {
            localComment.added.remove(commentId)
        }
        if (localComment.updated[commentId] != null) {
            localComment.updated.remove(commentId)
        }
        localComment.deleted.add(commentId)
    }

    /**
     * Returns the entry's own set, not a copy. Reads don't refresh the timestamp: after a change
     * at 0 s, a read at 119 s returns data, while a read at 121 s returns empty and isCacheValid
     * clears the entry.
     */
    fun obtainDeletedComments(postId: Long): Set<Long> {
        val comment = getLocalComment(postId)
        return if (comment != null && comment.isCacheValid(System.currentTimeMillis())) {
            comment.deleted
        } else {
            LinkedHashSet()
        }
    }

    fun obtainUpdatedComments(postId: Long): Map<Long, CommentItem> {
        val comment = getLocalComment(postId)
        return if (comment != null && comment.isCacheValid(System.currentTimeMillis())) {
            comment.updated
        } else {
            LinkedHashMap()
        }
    }

    fun obtainAddedComments(postId: Long): Map<Long, CommentItem> {
        val comment = getLocalComment(postId)
        return if (comment != null && comment.isCacheValid(System.currentTimeMillis())) {
            comment.added
        } else {
            LinkedHashMap()
        }
    }

    /**
     * Creates the entry lazily on first write; entries are never removed from the map.
     */
    private fun search(postId: Long): LocalComment {
        return localComments[postId] ?: run {
            val newComment = LocalComment(System.currentTimeMillis(), postId)
            localComments[postId] = newComment
            newComment
        }
    }

    private fun getLocalComment(postId: Long): LocalComment? = localComments[postId]
}
