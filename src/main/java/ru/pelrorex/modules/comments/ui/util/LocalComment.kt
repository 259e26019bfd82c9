package ru.pelrorex.modules.comments.ui.util

import ru.pelrorex.modules.comments.ui.items.CommentItem

/**
 * Comment stored in local memory.
 */
class LocalComment(
    private var time: Long,
    private val postId: Long
) {
    /**
     * Keyed by comment id, so a repeated add or update replaces the earlier entry.
     */
    val updated: MutableMap<Long, CommentItem> = HashMap()
    val added: MutableMap<Long, CommentItem> = HashMap()
    val deleted: MutableSet<Long> = HashSet()

    /**
     * Checks that no more than two minutes have passed since the last update.
     * Clears local comments otherwise.
     *
     * @param time millis time for check
     *
     * @return true if the cache is still valid, otherwise false
     */
    fun isCacheValid(time: Long): Boolean {
        // two minutes
        val result = time - this.time <= 120000L
        if (!result) {
            // Expiry wipes all three collections, so later reads see nothing until new local
            // changes arrive.
            clean()
        }
        return result
    }

    /**
     * Updates time for this comment.
     */
    fun updateTime() {
        // Every local change resets the two-minute window for the whole post.
        time = System.currentTimeMillis()
    }

    /**
     * Clear local comments.
     */
    private fun clean() {
        updated.clear()
        added.clear()
        deleted.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalComment

        // Equality includes the mutable time and collections, so the hash changes whenever any of
        // them changes.
        if (time != other.time) return false
        if (postId != other.postId) return false
        if (updated != other.updated) return false
        if (added != other.added) return false
        if (deleted != other.deleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + updated.hashCode()
        result = 31 * result + added.hashCode()
        result = 31 * result + deleted.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalComment(time=$time, postId=$postId)"
    }
}
