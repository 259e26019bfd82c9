/*
 * Shows comment answers in a RecyclerView as an adapter delegate. It claims every CommentItem,
 * inflates ItemCommentAnswerBinding for it, and fills the row from the item. Reply taps, avatar
 * loading and rating go to the three callbacks passed in, so the delegate itself keeps no state.
 */
package ru.pelrorex.modules.comments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.databinding.ItemCommentAnswerBinding
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.RateView

/**
 * onAvatarLoad gets the avatar URL string and the target ImageView; the Target it returns is not
 * kept.
 */
class CommentAnswerAdapterDelegate(
    val onReplyClick: (CommentItem) -> Unit,
    val onAvatarLoad: (String, ImageView) -> Target<GlideDrawable>,
    val onRate: RateView.RateCallback
) : AdapterDelegate<List<Item?>?>() {

    companion object {
        val VIEW_TYPE = R.layout.item_comment_answer
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentAnswerViewHolder(
            ItemCommentAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Any CommentItem matches, and onBindViewHolder's cast relies on this check.
     */
    override fun isForViewType(items: List<Item?>, position: Int): Boolean {
        return items[position] is CommentItem
    }

    /**
     * Payloads are ignored, so each bind fills the whole row again.
     */
    override fun onBindViewHolder(items: List<Item?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(items[position] as CommentItem) {
            (holder as CommentAnswerViewHolder).bind(this)
        }
    }

    private inner class CommentAnswerViewHolder(
        private val binding: ItemCommentAnswerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners and the rate item are set again on every bind, so a recycled holder works with
         * the item it now shows rather than an old one.
         */
        fun bind(item: CommentItem) {
            with(binding) {
                // The click lambda captures this bind's item, so a tap reports the comment
                // currently shown.
                reply.setOnClickListener { onReplyClick(item) }
                onAvatarLoad(item.userAvatar, userAvatar)
                commentBody.text = item.commentBody
                userName.text = item.userName
                time.text = item.time
                // The rate view gets its callback before setRate, and setItemToRate links it to
                // this item.
                rate.setRateCallback(onRate)
                rate.setRate(item.rate)
                with(rate) {
                    setItemToRate(item)
                    setRateCallback(onRate)
                    item.rate.rateAfter
                }

            }
        }
    }
}
