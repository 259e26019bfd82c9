/*
 * Supplies the feed list's delegate for video gallery items. Each row hosts a horizontal pager.
 * Its page adapter is made once per row view and then given the bound item's gallery again on
 * every bind.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed.extended.ui.adapters.pagers.IndexVideoGalleryItemPagerAdapter
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexVideoGalleryItem
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.ItemIndexVideogalleryBinding

fun VideoGalleryAdapterDelegate(
    uiPrefs: UIPreferences,
    imageLoader: ImageLoader,
    onVideoClick: (v: IndexVideoGallery?, position: Int) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<IndexVideoGalleryItem, Item, ItemIndexVideogalleryBinding>(
    { inflater, parent -> ItemIndexVideogalleryBinding.inflate(inflater, parent, false) }
) {
    // Created once per inflated row and captured by the bind block below, so a recycled row reuses
    // the same adapter instance.
    val adapter = IndexVideoGalleryItemPagerAdapter(uiPrefs, imageLoader, onVideoClick).apply {
        binding.pager.adapter = this
    }
    // The dimension is negated, so pages sit closer than their own width and neighbouring pages
    // overlap into view.
    binding.pager.pageMargin = -itemView.resources.getDimensionPixelSize(R.dimen.view_pager_gallery_margin)

    bind {
        // Only non-empty galleries update the pager.
        if (item.videoGallery.size > 0) {
            // Keeps about half the gallery built on each side of the current page; for example, 5
            // videos give a limit of 2. ViewPager raises values below 1 to 1.
            binding.pager.offscreenPageLimit = item.videoGallery.size / 2
            // The gallery is assigned first, so the page count and pages the pager requests after
            // the adapter is set come from the new gallery.
            adapter.videoGallery = item.videoGallery
            // The pager keeps existing pages by default, so the adapter is set again to drop
            // them and build pages for the new videos.
            binding.pager.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }
}
