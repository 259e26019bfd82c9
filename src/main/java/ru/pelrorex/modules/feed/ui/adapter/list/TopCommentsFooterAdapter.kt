/*
 * Shows a one-item footer under the top comments that follows the paging state: a progress row, an
 * error row with retry, an empty-state prompt to add a comment, or an "all comments" button.
 * Callers push state through setState, and the observable state property turns each new state into
 * a list of zero or one item. It then sends the matching insert, remove or change notification for
 * position 0. Each item type is bound by a delegate registered in init, which also routes taps to
 * the constructor callbacks.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import android.content.Context

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import kotlin.LazyThreadSafetyMode
import kotlin.properties.Delegates

import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.adapters.delegates.LoadingMoreErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.ZeroDataNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.items.ProgressNextPageItem
import ru.pelrorex.modules.core.ui.feed.items.ZeroDataNextPageItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.LoadingMoreErrorItem
import ru.pelrorex.modules.core.util.paginator.Paginator.LoadState
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.SectionButtonAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem

class TopCommentsFooterAdapter(
    context: Context,
    params: FeedCommentsParams,
    retry: () -> Unit,
    onAllCommentsTap: (SectionButtonItem) -> (Unit),
    onNewCommentTap: () -> Unit
) : ListDelegationAdapter<List<Item>>() {

    companion object {
        private const val SECTION = "top_comments"
    }

    /**
     * Built once and reused for every Loaded, non-empty state, so each such state shows the same
     * button instance. The lazy has no locking, so it must only be touched from one thread.
     */
    val allCommentsButton: SectionButtonItem by lazy(LazyThreadSafetyMode.NONE) {
        SectionButtonItem(
            context.getString(R.string.btn_all_comments),
            DocType.COMMENT,
            params.feedId,
            params.docType
        )
    }

    /**
     * The handler runs on every assignment, even when the new State equals the old one. The
     * starting State is NotLoading and empty, which maps to an empty list.
     */
    private var state: State by Delegates.observable(State()) { _, _, newState ->
        val prevSize = items?.size ?: 0
        val items = when (newState.loadState) {
            LoadState.Loading -> listOf(ProgressNextPageItem())
            is LoadState.Error -> listOf(LoadingMoreErrorItem())
            LoadState.NotLoading -> emptyList()
            LoadState.Loaded -> {
                if (newState.isEmpty) listOf(
                    ZeroDataNextPageItem(
                        section = SECTION,
                        action = R.string.action_add_comment,
                        message = R.string.error_no_comments
                    )
                ) else listOf(allCommentsButton)
            }
        }

        super.setItems(items)
        val newSize = items.size

        // The footer holds at most one item, so comparing sizes is enough. For example, 0 to 1
        // inserts, 1 to 0 removes, and 1 to 1 (say Loading to Error) rebinds position 0. 0 to 0
        // sends nothing.
        when {
            prevSize < newSize -> {
                notifyItemInserted(0)
            }
            prevSize > newSize -> {
                notifyItemRemoved(0)
            }
            newSize == 1 -> {
                notifyItemChanged(0)
            }
            else -> Unit
        }
    }

    init {
        delegatesManager
            .addDelegate(ProgressNextPageAdapterDelegate.VIEW_TYPE, ProgressNextPageAdapterDelegate())
            .addDelegate(LoadingMoreErrorAdapterDelegate.VIEW_TYPE, LoadingMoreErrorAdapterDelegate { retry() })
            .addDelegate(SectionButtonAdapterDelegate.VIEW_TYPE, SectionButtonAdapterDelegate(onAllCommentsTap))
            .addDelegate(ZeroDataNextPageItem.VIEW_TYPE, ZeroDataNextPageAdapterDelegate { onNewCommentTap() })
    }

    /**
     * Each call replaces the whole state and runs the observer, so repeating the same values still
     * rebinds a visible item.
     */
    fun setState(loadState: LoadState, isEmpty: Boolean) {
        state = State(loadState, isEmpty)
    }

    private data class State(
        val loadState: LoadState = LoadState.NotLoading,
        val isEmpty: Boolean = true
    )

}
