/*
 * Binds one blog post search result. A tap on the row opens the post through handleTap with its
 * app link and web link, a tap on the blog name opens the blog through handleBlogTap, and the
 * callback loads the image. The title is rendered from HTML.
 */
package ru.pelrorex.modules.core.ui.holders.search

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.databinding.ItemSearchResultBlogpostBinding
import ru.pelrorex.modules.core.ui.items.search.BlogpostSearchItem
import ru.pelrorex.modules.utils.text.TextUtils

class BlogpostSearchHolder(
    private val binding: ItemSearchResultBlogpostBinding,
    private val callback: Callback
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BlogpostSearchItem) {
        binding.root.setOnClickListener {
            callback.handleTap(item.appLink, item.link)
        }

        callback.loadImage(item.img, binding.logo)
        binding.blogName.text = item.blogName
        // The name's own listener takes its taps, so they open the blog rather than the post.
        binding.blogName.setOnClickListener {
            callback.handleBlogTap(item.blogApplink, item.webname)
        }
        binding.name.text = TextUtils.fromHtml(item.name)
    }

    interface Callback {
        fun loadImage(img: String, image: ImageView)
        fun handleTap(appLink: String, link: String)
        fun handleBlogTap(blogApplink: String, webname: String)
    }
}
