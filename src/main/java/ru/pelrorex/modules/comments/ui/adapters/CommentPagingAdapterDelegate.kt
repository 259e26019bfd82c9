/*
 * Adapter delegate for a paging row that shows a progress indicator in the Loading state or a
 * tappable "more" group with text in the More state. It claims only positions holding a
 * CommentPagingItem. Each holder keeps the item it last bound so that its debounced click listener
 * can pass that item to click.
 */
package ru.pelrorex.modules.comments.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.comments.databinding.ItemCommentPagingBinding
import ru.pelrorex.modules.comments.ui.items.CommentPagingItem
import ru.pelrorex.modules.core.ui.items.Item

class CommentPagingAdapterDelegate(val click: (CommentPagingItem) -> Unit):
    AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is CommentPagingItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemCommentPagingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentPagingViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as CommentPagingViewHolder).bind(items, position)
    }

    inner class CommentPagingViewHolder(
        private val binding: ItemCommentPagingBinding
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned in bind; a tap before the first bind would hit an uninitialised lateinit.
         */
        lateinit var item: CommentPagingItem
        private var lastClick =  0L

        init {
            binding.root.setOnClickListener {
                // Ignore repeated clicks within 500 ms
                if (System.currentTimeMillis() - lastClick > 500L) {
                    lastClick = System.currentTimeMillis()
                    click(item)
                }
            }
        }

        fun bind(items: List<Item>, position: Int) {
            binding.apply {
                item = items[position] as CommentPagingItem
                progress.isVisible = item.state == CommentPagingItem.State.Loading
                // A state that is neither Loading nor More hides both views.
                groupMore.isVisible = item.state is CommentPagingItem.State.More
                moreText.refreshTextSize()
                (item.state as? CommentPagingItem.State.More)?.let {
                    // Text changes only in the More state; otherwise the label keeps text from an
                    // earlier bind.
                    moreText.setText(it.text)
                }
            }
        }
    }
}
