/*
 * Builds a list-adapter delegate for TrendItem entries that fills name, place and logo on each
 * bind and reports taps with the trend's applink.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.extended.ui.items.TrendItem
import ru.pelrorex.modules.feed_extended.databinding.ItemIndexTrendBinding

fun TrendsAdapterDelegate(
    imageLoader: ImageLoader,
    onTrendTap: (String) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<TrendItem, Item, ItemIndexTrendBinding>(
    viewBinding = { inflater, parent -> ItemIndexTrendBinding.inflate(inflater, parent, false) }
) {
    binding.root.setOnClickListener {
        // Read at tap time, so this is the trend last bound to this holder; a null applink makes
        // the tap do nothing.
        item.trend.applink?.let {
            onTrendTap(it)
        }
    }
    bind {
        binding.name.text = item.name
        binding.place.text = item.place
        // A null image reaches the loader as an empty string.
        imageLoader.loadTagLogo(item.image.orEmpty(), binding.image)
    }
}
