/*
 * Builds a list adapter delegate that shows tag search results in a view-binding layout. Clicks
 * and favourite toggling go through a holder delegate. A full bind fills the name, description and
 * logo, while a bind with payloads only refreshes the favourite state.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.holders.SearchToggleableHolderDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.search.databinding.ItemSearchResultTagBinding
import ru.pelrorex.modules.search.ui.items.TagSearchItem

fun TagSearchAdapterDelegate(
        imageLoader: ImageLoader,
        onTagClick: (TagSearchItem) -> Unit,
        onToggleTagFavoriteClick: (TagSearchItem) -> Unit,
        onLoadImage: (Target<Drawable>) -> Unit
) = adapterDelegateViewBinding<TagSearchItem, Item, ItemSearchResultTagBinding>(
        { layoutInflater, parent -> ItemSearchResultTagBinding.inflate(layoutInflater, parent, false) }
) {
    // Created once per view holder, but its lambdas read item when clicked, so they act on
    // whichever tag is bound at that moment.
    val holderDelegate = SearchToggleableHolderDelegate(
            itemView = itemView,
            toggleButton = binding.addButton,
            onClick = { onTagClick(item) },
            onToggleClick = { onToggleTagFavoriteClick(item) }
    )
    bind { payloads ->
        holderDelegate.setState(item.isFavourite, false, payloads.isNotEmpty())

        // Partial updates (with payloads) only refresh the favourite state
        if (payloads.isEmpty()) {
            binding.name.text = item.name
            binding.description.text = item.description
            // The Glide target that loadTagLogo returns is handed to the caller through
            // onLoadImage.
            val target = imageLoader.loadTagLogo(item.logo, binding.logo)
            onLoadImage(target)
        }
    }
}
