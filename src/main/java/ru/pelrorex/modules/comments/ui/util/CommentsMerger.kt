/*
 * Folds the comments a user changed locally into a page loaded from the server. mergeComments
 * first pulls the post's deleted ids and its updated and added comments from LocalCommentsManager
 * into the three fields. It then either builds a list from local items alone, or edits the server
 * list in place: updateAndDelete drops deleted ids and swaps in edited versions, and add inserts
 * local additions that fall inside the page's time range before re-sorting.
 */
package ru.pelrorex.modules.comments.ui.util

import ru.pelrorex.modules.comments.ui.items.CommentItem

class CommentsMerger(
    private val postId: Long,
    private val localCommentsManager: LocalCommentsManager
) {

    /**
     * Filled at the start of every mergeComments call; add and updateAndDelete read them and must
     * not run before that.
     */
    private lateinit var deleted: Set<Long>
    private lateinit var updated: Map<Long, CommentItem>
    private lateinit var added: Map<Long, CommentItem>

    fun mergeComments(
        serverList: MutableList<CommentItem>,
        page: Int,
        order: Int
    ): MutableList<CommentItem> {
        deleted = localCommentsManager.obtainDeletedComments(postId)
        updated = localCommentsManager.obtainUpdatedComments(postId)
        added = localCommentsManager.obtainAddedComments(postId)
        when {
            // With nothing from the server on the first page, the result is built from local
            // updates and additions only, sorted oldest first whatever the order. Deleted ids need
            // no filtering here because LocalCommentsManager.deleteComment removes them from both
            // maps.
            page == 0 && serverList.isEmpty() -> {
                val commentsWithoutServer = ArrayList<CommentItem>()
                commentsWithoutServer.addAll(updated.values)
                commentsWithoutServer.addAll(added.values)
                commentsWithoutServer.sortWith(compareBy { it.comment.postedTime })
                return commentsWithoutServer
            }
            else -> {
                updateAndDelete(serverList)
                // Additions are skipped when the server page is empty, since add compares against
                // its first and last items.
                if (added.isNotEmpty() && serverList.isNotEmpty()) add(serverList, page, order)
                return serverList
            }
        }
    }

    private fun add(
        localComments: MutableList<CommentItem>,
        page: Int,
        order: Int
    ) {
        var comment: CommentItem
        val mergeComments = ArrayList<CommentItem>()
        // Size of the server page after deletions; a count below 30 marks the last, partial page.
        val itemsCount = localComments.size
        mergeComments.addAll(localComments)

        // 30 is the page size; order: 0 - descending by time, 1 - ascending by time, 2 - by rating
        for (i in added.values.indices) {
            comment = added.values.toList()[i]
            if (!mergeComments.contains(comment)) {

                when (order) {
                    // Descending: the first item is the newest and the last is the oldest. With
                    // page 1 holding 30 items timed 500 down to 300, a comment at 400 is kept,
                    // while one at 600 belongs to an earlier page and is dropped. Page 0 also
                    // takes anything newer than its first item.
                    0 -> when {
                        (itemsCount < 30 && page == 0) -> mergeComments.add(comment)
                        (itemsCount < 30 && page != 0
                                && comment.comment.postedTime < localComments.first().comment.postedTime) -> mergeComments.add(comment)
                        (itemsCount >= 30
                                && comment.comment.postedTime < localComments.first().comment.postedTime
                                && comment.comment.postedTime >= localComments.last().comment.postedTime) -> mergeComments.add(comment)
                        (page == 0 && comment.comment.postedTime > localComments.first().comment.postedTime) -> mergeComments.add(comment)
                    }
                    // Same windows mirrored for ascending order, where the first item is the
                    // oldest.
                    1 -> when {
                        (itemsCount < 30 && page == 0) -> mergeComments.add(comment)
                        (itemsCount < 30 && page != 0
                                && comment.comment.postedTime > localComments.first().comment.postedTime) -> mergeComments.add(comment)
                        (itemsCount >= 30
                                && comment.comment.postedTime > localComments.first().comment.postedTime
                                && comment.comment.postedTime <= localComments.last().comment.postedTime) -> mergeComments.add(comment)
                        (page == 0 && comment.comment.postedTime < localComments.first().comment.postedTime) -> mergeComments.add(
                            comment
                        )
                    }
                    // Rating order has no time window, so local additions only go onto a partial
                    // page.
                    2 -> {
                        if (itemsCount < 30) {
                            mergeComments.add(comment)
                        }
                    }
                }
            }
        }
        // Sizes differ only if something was added; the list is then re-sorted and written back
        // into the caller's list, which mergeComments returns.
        if (mergeComments.size != localComments.size) {
            when (order) {
                0 -> mergeComments.sortWith(compareByDescending<CommentItem> { it.comment.postedTime })
                1 -> mergeComments.sortWith(compareBy { it.comment.postedTime })
                2 -> mergeComments.sortWith(
                    compareByDescending<CommentItem> { it.comment.rateTotal }
                        .thenByDescending { it.comment.postedTime }
                )
            }
            localComments.clear()
            localComments.addAll(mergeComments)
        }
    }

    private fun updateAndDelete(serverList: MutableList<CommentItem>) {
        // Loop over a copy so removals from serverList do not shift the items still to visit.
        val iterator = ArrayList<CommentItem>(serverList)
        var index = 0
        val itemsCount = iterator.size - 1
        while (index <= itemsCount) {
            if (deleted.contains(iterator[index].id)) serverList.remove(iterator[index])
            if (updated.containsKey(iterator[index].id)) {
                updated[iterator[index].id]?.let {
                    // positions may have shifted after removals
                    val position = serverList.indexOf(iterator[index])
                    // indexOf returns -1 when the item was just removed as deleted, so nothing is
                    // replaced.
                    if (position >= 0) serverList[position] = it
                }
            }
            index++
        }
    }
}
