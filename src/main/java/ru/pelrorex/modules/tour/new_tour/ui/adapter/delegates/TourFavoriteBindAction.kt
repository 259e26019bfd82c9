package ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.tour.databinding.ItemTourFavoritesBinding
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteItem

/**
 * Shows a choice of the tour's favourites step in its row: a sport's icon or a tag's logo, its
 * name, whether it is picked (the row's selected state) and the progress while like tags load.
 */
class TourFavoriteBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<TourFavoriteItem, ItemTourFavoritesBinding>,
    private val imageLoader: ImageLoader,
) {

    fun bind() = with(holder) {
        when (val choice = item) {
            is TourFavoriteItem.Category -> binding.image.setImageResource(choice.iconRes)
            is TourFavoriteItem.Tag -> imageLoader.loadTagLogo(choice.imageUrl.orEmpty(), binding.image)
        }
        binding.title.text = item.name
        binding.root.isSelected = item.isChecked
        binding.progress.isVisible = item.isLoadingMore
    }
}
