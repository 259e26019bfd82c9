/*
 * Draws PostDraftItem rows in the drafts list. It claims every Item that is a PostDraftItem and
 * inflates the item_post_draft binding into a PostDraftViewHolder. The holder receives the image
 * loader and the click callback, and binding hands the whole item to holder.bind.
 */
package ru.pelrorex.modules.postseditor.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.posts_editor.databinding.ItemPostDraftBinding
import ru.pelrorex.modules.postseditor.data.model.PostDraftItem
import ru.pelrorex.modules.postseditor.ui.adapter.viewholder.PostDraftViewHolder

class PostDraftAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val onItemClick: (PostDraftItem) -> Unit
) : AbsListItemAdapterDelegate<PostDraftItem, Item, PostDraftViewHolder>() {

    /**
     * The check is only by type; after it returns true, the base class casts the item to
     * PostDraftItem before calling onBindViewHolder.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int) = item is PostDraftItem

    /**
     * Passing false leaves attaching to the RecyclerView, while the parent still supplies the
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        PostDraftViewHolder(
            ItemPostDraftBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            imageLoader,
            onItemClick
        )

    /**
     * Payloads are ignored, so even a partial change rebinds the whole row.
     */
    override fun onBindViewHolder(item: PostDraftItem, holder: PostDraftViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    companion object {
        @LayoutRes
        private val VIEW_TYPE = R.layout.item_post_draft
    }
}
