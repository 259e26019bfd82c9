/*
 * Helpers for the comments list: scroll a RecyclerView to a comment and highlight it once its view
 * holder is on screen, update blacklist flags in a list of items in place, and keep one shared
 * avatar blur transformation. scrollAndHighlightComment highlights at once when the target row is
 * completely visible. Otherwise it starts a smooth scroll and highlights when scrolling goes idle,
 * or on the next animation frame if the scroll state never changed. The blur transformation lives
 * in a field of this object, so the context from the first call builds the instance every later
 * caller reuses.
 */
package ru.pelrorex.modules.comments.ui.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.comments.ui.adapters.CommentAdapterDelegate
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.gilde.BlurTransformation

object CommentsViewUtils {

    /**
     * Created on the first getBlurTransformation call and returned unchanged afterwards.
     */
    private var avatarBlurTransformation: BlurTransformation? = null

    /**
     * The list's layout manager must be a LinearLayoutManager, or the cast below throws.
     * NO_POSITION returns without scrolling or highlighting. forceScroll skips the visibility
     * shortcut and always scrolls.
     */
    fun scrollAndHighlightComment(lifecycle: Lifecycle, list: RecyclerView, position: Int, commentItem: CommentItem, scroller: LinearSmoothScroller, forceScroll: Boolean = false) {
        if (position == RecyclerView.NO_POSITION) return
        val manager = list.layoutManager as LinearLayoutManager

        if (!forceScroll) {
            val firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()
            val lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition()

            // Only completely visible rows take the shortcut, so a partly visible target is
            // scrolled to. If highlighting fails here, because the holder is missing or bound to
            // another comment, control falls through to scrolling.
            if (firstVisiblePosition != RecyclerView.NO_POSITION &&
                    lastVisiblePosition != RecyclerView.NO_POSITION &&
                    position in firstVisiblePosition..lastVisiblePosition) {
                if (highlightComment(lifecycle, list, position, commentItem)) {
                    return
                }
            }
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            // Set on any state change and read by the postOnAnimation check to tell whether the
            // smooth scroll actually moved the list.
            var scrollStateChanged = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollStateChanged = true
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    highlightComment(lifecycle, list, position, commentItem)
                }

                // The listener stays attached while SETTLING so the later IDLE can trigger the
                // highlight. It is removed on IDLE or DRAGGING, so a user drag cancels the pending
                // highlight.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    list.removeOnScrollListener(this)
                }
            }
        }

        list.addOnScrollListener(scrollListener)
        scroller.targetPosition = position
        manager.startSmoothScroll(scroller)
        // If the scroller never changes the scroll state, for example because the target is
        // already in place, this next-frame check highlights and detaches the listener instead.
        list.postOnAnimation {
            if (!scrollListener.scrollStateChanged) {
                highlightComment(lifecycle, list, position, commentItem)
                list.removeOnScrollListener(scrollListener)
            }
        }
    }

    private fun highlightComment(lifecycle: Lifecycle, view: RecyclerView, position: Int, item: CommentItem): Boolean {
        val holder = view.findViewHolderForAdapterPosition(position)

        // Comparing strId stops a recycled holder at this position that now shows a different
        // comment from being highlighted.
        if (holder is CommentAdapterDelegate.CommentViewHolder &&
                holder.item.strId == item.strId) {
            holder.highlight(lifecycle)
            return true
        }
        return false
    }

    /**
     * Sets the blacklist state of the user's comments, and of replies quoting them, in place;
     * onChanged gets the position of each item that changed.
     */
    inline fun replaceBlacklistedStateForComments(items: MutableList<Item>, userId: Long, inBlacklist: Boolean, onChanged: (Int) -> Unit) {
        // The two branches are exclusive. An item whose own userId matches and whose own flag
        // differs gets only isInBlacklist updated, even if parentUserId also matches. An item
        // whose own flag already matches falls through to the parent check.
        items.forEachIndexed { index, item ->
            if (item !is CommentItem) return@forEachIndexed
            if (item.userId == userId && item.isInBlacklist != inBlacklist) {
                items[index] = item.copy(isInBlacklist = inBlacklist)
                onChanged(index)
            } else if (item.parentUserId == userId && item.parentIsInBlacklist != inBlacklist) {
                items[index] = item.copy(parentIsInBlacklist = inBlacklist)
                onChanged(index)
            }
        }
    }

    /**
     * Lazily creates the shared instance; the context argument is ignored once the field is set.
     */
    fun getBlurTransformation(context: Context): BlurTransformation =
            avatarBlurTransformation ?: BlurTransformation(context, 4, 2).also {
                avatarBlurTransformation = it
            }
}
