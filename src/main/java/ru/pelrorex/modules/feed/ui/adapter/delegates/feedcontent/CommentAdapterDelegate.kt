/*
 * Shows CommentItem rows in a delegated list adapter. isForViewType accepts any CommentItem.
 * onCreateViewHolder builds a CommentHolder from the reply, rate and complain callbacks, the user
 * id and the UI preferences given at construction. onBindViewHolder passes each item to
 * holder.bind.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.holders.content.CommentHolder

class CommentAdapterDelegate(
    private val onReply: (CommentItem) -> Unit,
    private val onRate: RateView.RateCallback,
    private val onComplain: CommentHolder.Callback,
    private val userAuthId: Long,
    private val uiPrefs: UIPreferences
) : AbsListItemAdapterDelegate<CommentItem, Item, CommentHolder>() {
    companion object {
        /**
         * The comment layout's resource id is used as the view type number.
         */
        val VIEW_TYPE: Int = R.layout.item_comment
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        CommentHolder(parent, onReply, onRate, onComplain, userAuthId, uiPrefs)

    /**
     * Payloads are ignored, so a partial update rebinds the whole comment.
     */
    override fun onBindViewHolder(item: CommentItem, holder: CommentHolder, payloads: MutableList<Any>) =
        holder.bind(item)

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int) = item is CommentItem
}
