/*
 * Builds the three row types of the favourites search list, each tied to its item class and view
 * binding so the adapter can pick a delegate by item type. The found-tag row reports clicks with
 * its position. The title row stays as laid out. The empty row sets its text from the item.
 */
package ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.tour.databinding.ItemTourFavoritesSearchBinding
import ru.pelrorex.modules.tour.databinding.ItemTourFavoritesSearchTitleBinding
import ru.pelrorex.modules.tour.databinding.ItemTourFavoritesSearchZeroDataBinding
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteSearchItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteSearchTitleItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoritesSearchZeroDataItem

/** A found tag: its logo, name and sport, and whether it is picked; a click hands its position on. */
fun tourFavoritesSearchAdapterDelegate(
    imageLoader: ImageLoader,
    onClick: (Int, TourFavoriteSearchItem) -> Unit,
) = adapterDelegateViewBinding<TourFavoriteSearchItem, Item, ItemTourFavoritesSearchBinding>(
    { layoutInflater, parent -> ItemTourFavoritesSearchBinding.inflate(layoutInflater, parent, false) }
) {
    // The listener is set once per holder and reads item at click time. bindingAdapterPosition can
    // be RecyclerView.NO_POSITION (-1) while the adapter is updating.
    binding.root.setOnClickListener {
        onClick(bindingAdapterPosition, item)
        // The selected state is read after onClick returns, so a change the callback makes to this
        // item's checked shows without waiting for a rebind.
        binding.root.isSelected = item.checked
    }
    bind {
        imageLoader.loadTagLogo(item.imageUrl.orEmpty(), binding.image)
        binding.title.text = item.name
        binding.description.text = item.categoryName
        // Rows are recycled for other tags, so the selected state is set on every bind, not only
        // on clicks.
        binding.root.isSelected = item.checked
    }
}

/** The title over the found tags; it shows its layout as it is. */
fun tourFavoritesSearchTitleAdapterDelegate() =
    adapterDelegateViewBinding<TourFavoriteSearchTitleItem, Item, ItemTourFavoritesSearchTitleBinding>(
        { layoutInflater, parent -> ItemTourFavoritesSearchTitleBinding.inflate(layoutInflater, parent, false) }
    ) {}

/** The row shown when the search finds nothing. */
fun tourFavoritesSearchZeroDataAdapterDelegate() =
    adapterDelegateViewBinding<TourFavoritesSearchZeroDataItem, Item, ItemTourFavoritesSearchZeroDataBinding>(
        { layoutInflater, parent -> ItemTourFavoritesSearchZeroDataBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind { binding.root.setText(item.textRes) }
    }
