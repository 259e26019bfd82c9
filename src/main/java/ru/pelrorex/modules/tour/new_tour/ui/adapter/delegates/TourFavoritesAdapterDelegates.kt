/*
 * Builds the list delegates for the tour's favorites step: one renders a clickable, selectable
 * favorite row, the other a title row.
 */
package ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.tour.databinding.ItemTourFavoritesBinding
import ru.pelrorex.modules.tour.databinding.ItemTourFavoritesTitleBinding
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteTitleItem

fun tourFavoritesAdapterDelegate(
    imageLoader: ImageLoader,
    onClick: (TourFavoriteItem) -> Unit
) = adapterDelegateViewBinding<TourFavoriteItem, Item, ItemTourFavoritesBinding>(
    viewBinding = { layoutInflater, parent -> ItemTourFavoritesBinding.inflate(layoutInflater, parent, false) },
    block = {
        binding.root.setOnClickListener {
            // The handler runs before isSelected is set, so any change it makes to item.isChecked
            // shows at once, without waiting for a rebind.
            onClick.invoke(item)
            binding.root.isSelected = item.isChecked
        }
        bind {
            // Each bind creates a new TourFavoriteBindAction from the holder scope, which carries
            // the binding and the current item.
            TourFavoriteBindAction(this, imageLoader).bind()
        }
    }
)


/**
 * The block is empty, so the title row binds no data and shows the inflated layout as is.
 */
fun tourFavoritesTitleAdapterDelegate() =
    adapterDelegateViewBinding<TourFavoriteTitleItem, Item, ItemTourFavoritesTitleBinding>(
        viewBinding = { layoutInflater, parent ->
            ItemTourFavoritesTitleBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        },

        block = {

        }
    )
