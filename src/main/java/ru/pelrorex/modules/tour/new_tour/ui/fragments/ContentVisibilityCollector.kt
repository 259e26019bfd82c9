package ru.pelrorex.modules.tour.new_tour.ui.fragments

import androidx.core.view.isVisible
import ru.pelrorex.modules.tour.databinding.FragmentTourFavoritesBinding

/**
 * What the favourites step shows while its choices load: the progress until the first page is in,
 * then the content (list, search bar, buttons).
 */
internal fun contentVisibilityCollector(binding: FragmentTourFavoritesBinding): suspend (Boolean) -> Unit = { visible ->
    binding.contentGroup.isVisible = visible
    binding.progressView.isVisible = !visible
}
