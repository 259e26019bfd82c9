/*
 * Builds a list adapter delegate that shows one country card per WorldCupDiscoveryCountryItem,
 * with its name, team logo and favorite star. Taps go straight to the view model. A bind with no
 * payloads renders the whole card, while any payload only animates the star. Both paths use
 * bindStar, which reads the item's current isFavorite.
 */
package ru.pelrorex.modules.worldcup.ui.adapters.delegates

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.world_cup.R
import ru.pelrorex.modules.world_cup.databinding.ItemWorldCupDiscoveryCountryBinding
import ru.pelrorex.modules.worldcup.ui.items.WorldCupDiscoveryCountryItem
import ru.pelrorex.modules.worldcup.ui.viewmodels.WorldCupCountriesDiscoveryViewModel

fun WorldCupDiscoveryCountryAdapterDelegate(
    imageLoader: ImageLoader,
    viewModel: WorldCupCountriesDiscoveryViewModel
): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<WorldCupDiscoveryCountryItem, Item, ItemWorldCupDiscoveryCountryBinding>(
        viewBinding = { inflater, parent ->
            ItemWorldCupDiscoveryCountryBinding.inflate(inflater, parent, false)
        }
    ) {
        // The listener is set once per holder but reads item when tapped, so it reports whichever
        // item is bound at that moment.
        binding.root.setOnClickListener {
            viewModel.onCountryClick(item)
        }

        bind { payloads ->
            if (payloads.isEmpty()) {
                bindStar()
                binding.name.setText(item.country.name)
                // The logo gets the team-logo transformations from ImageLoader, spread into a
                // typed array for the transformations argument.
                imageLoader.load(
                    item.country.image,
                    binding.image,
                    transformations = arrayOf<Transformation<Bitmap>>(*ImageLoader.getCountryTeamLogoTransformations(context))
                )
            } else {
                // A payload means only the favorite state changed: animate the star swap
                AnimUtils.minimizeMaximize(binding.star) {
                    // The drawable swap runs inside the animation callback rather than before the
                    // animation starts.
                    bindStar()
                }
            }
        }
    }
}

/**
 * Chooses the selected or default big star drawable from isFavorite, for both the full bind and
 * the payload animation.
 */
private fun AdapterDelegateViewBindingViewHolder<WorldCupDiscoveryCountryItem, ItemWorldCupDiscoveryCountryBinding>.bindStar() {
    binding.star.setImageResource(
        if (item.isFavorite) {
            R.drawable.ic_star_big_selected
        } else {
            R.drawable.ic_star_big_default
        }
    )
}
