/*
 * Describes a paging row in a comment thread, which is either loading or offers a "more" entry
 * with its label text, and is bound through a single layout-based view type.
 */
package ru.pelrorex.modules.comments.ui.items

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.core.ui.items.Item

data class CommentPagingItem(
    val threadId: String,
    val state: State,
    val initial: Boolean
) : Item() {

    sealed class State {
        object Loading : State()

        data class More(val text: String) : State()
    }

    companion object {
        val VIEW_TYPE = R.layout.item_comment_paging
    }
}
