/*
 * Shows one post draft as a list row. bind stores the item, then fills in the blog label with the
 * blog name in link colour, the title, the formatted time and an optional top image. The click
 * listener is set once in init and reads whichever item the latest bind stored, so a reused holder
 * always reports its current row.
 */
package ru.pelrorex.modules.postseditor.ui.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.posts_editor.databinding.ItemPostDraftBinding
import ru.pelrorex.modules.postseditor.data.model.PostDraftItem

class PostDraftViewHolder(
    private val binding: ItemPostDraftBinding,
    private val imageLoader: ImageLoader,
    private val onItemClick: (item: PostDraftItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is lateinit, so a click that arrives before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: PostDraftItem

    init {
        binding.root.setOnClickListener {
            onItemClick(item)
        }
    }

    fun bind(item: PostDraftItem) {
        this.item = item

        binding.blogTitle.text = getBlogTitleSpanned(item)
        binding.title.text = item.title
        binding.time.text = DateTimeUtils.formatDateAndTime(item.time)

        // A null or blank topImage takes the run branch. Both branches set visibility because a
        // recycled holder keeps whatever state the previous row left behind.
        item.topImage?.takeIf { it.isNotBlank() }
            ?.let { topImage ->
                imageLoader.loadAndScaleFullWidth(topImage, binding.image, placeholderRes = R.drawable.img_placeholder)
                binding.image.visibility = View.VISIBLE
            }
            ?: run {
                imageLoader.clear(binding.image)
                binding.image.visibility = View.GONE
            }
    }

    private fun getBlogTitleSpanned(item: PostDraftItem): SpannedString {
        val sb = SpannableStringBuilder()
        sb.append(itemView.resources.getString(R.string.posts_drafts_blog_label))
        sb.append("  ")
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.text_link))
        // The span starts after the label and the two spaces, so only the blog name is coloured.
        // For example, a 5-character label gives a span from 7 to 7 plus the name's length.
        var startSpan = sb.length
        sb.append(item.blogName)
        sb.setSpan(colorSpan, startSpan, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This returns an immutable copy, so the builder cannot change the text after it is set on
        // the view.
        return SpannedString(sb)
    }
}
