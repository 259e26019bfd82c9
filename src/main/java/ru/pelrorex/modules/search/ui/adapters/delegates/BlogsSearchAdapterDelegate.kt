/*
 * Builds an adapter delegate that shows BlogSearchItem rows within a list of Item through view
 * binding. A SearchToggleableHolderDelegate is made once per view holder and sends row and
 * add-button clicks to the callbacks. Each bind updates its state from the item. Text and logo are
 * set only on a full bind.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchResultBlogBinding
import ru.pelrorex.modules.core.ui.holders.SearchToggleableHolderDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.search.ui.items.BlogSearchItem

fun BlogsSearchAdapterDelegate(
    imageLoader: ImageLoader,
    onBlogClick: (BlogSearchItem) -> Unit,
    onBlogSubscribeClick: (BlogSearchItem) -> Unit,
    onLoadImage: (Target<Drawable>) -> Unit
) = adapterDelegateViewBinding<BlogSearchItem, Item, ItemSearchResultBlogBinding>(
    viewBinding = { inflater, parent -> ItemSearchResultBlogBinding.inflate(inflater, parent, false) }
) {
    // The click lambdas read item when invoked, so a recycled holder reports the item it currently
    // shows.
    val delegate = SearchToggleableHolderDelegate(
        binding.root,
        binding.addButton,
        { onBlogClick(item) },
        { onBlogSubscribeClick(item) }
    )

    bind { payloads ->
        delegate.setState(item.subscribed, item.inProgress, payloads.isNotEmpty())

        // Full rebind only when there is no partial-update payload
        if (payloads.isEmpty()) {
            binding.name.text = item.name
            // The count picks the plural form and is also passed as the format argument, so 5
            // subscribers give the form for 5 with "5".
            binding.subtitle.text = itemView.context.resources.getQuantityString(R.plurals.subscribers, item.subscribers, item.subscribers.toString())
            // The target from loadTagLogo goes to onLoadImage, which can hold or cancel the
            // request.
            onLoadImage.invoke(imageLoader.loadTagLogo(item.img, binding.logo, R.drawable.ic_search_results_blog))
        }
    }
}
