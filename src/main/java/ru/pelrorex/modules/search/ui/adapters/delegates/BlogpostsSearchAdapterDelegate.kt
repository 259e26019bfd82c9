/*
 * Renders blogpost search results inside a list of Item by inflating a view-binding layout for
 * each BlogpostSearchItem. Click handlers are attached once per created holder, and the bind step
 * fills the views for each item it shows.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import android.graphics.drawable.Drawable

import androidx.core.view.isVisible

import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.search.databinding.ItemSearchResultBlogpostBinding
import ru.pelrorex.modules.search.ui.items.BlogpostSearchItem

fun BlogpostsSearchAdapterDelegate(
    imageLoader: ImageLoader,
    onBlogpostClick: (item: BlogpostSearchItem) -> Unit,
    onBlogClick: (item: BlogpostSearchItem) -> Unit,
    onLoadImage: (target: Target<Drawable>) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<BlogpostSearchItem, Item, ItemSearchResultBlogpostBinding>(
    { inflater, parent -> ItemSearchResultBlogpostBinding.inflate(inflater, parent, false) }
) {
    with(binding) {
        // These listeners are set when the holder is created, but `item` is read at click time, so
        // they report whichever item is bound then.
        root.setOnClickListener {
            onBlogpostClick(item)
        }
        blogName.setOnClickListener {
            onBlogClick(item)
        }
    }

    bind {
        with(binding) {
            // The Glide Target from the logo load is passed to onLoadImage rather than dropped.
            onLoadImage(imageLoader.loadTagLogo(item.img, logo))
            // A null or empty blogName hides the whole blog group, yet the text is still assigned
            // below.
            blogGroup.isVisible = !item.blogName.isNullOrEmpty()
            blogName.text = item.blogName
            name.text = item.name
        }
    }
}
