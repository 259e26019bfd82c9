/*
 * Builds the adapter delegate that draws a coach row in a team line-up list; it claims
 * TeamLineUpTrainerItem entries, inflates their layout with view binding, and on each bind fills
 * the name, the flag icons and a small logo.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamlineup

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadSmallPlayerLogo
import ru.pelrorex.modules.core.util.HolderExtensions
import ru.pelrorex.modules.match.databinding.ItemTeamLineupTrainerBinding
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpTrainerItem

fun TrainerAdapterDelegate(
        imageLoader: ImageLoader,
        onTrainerClick: (TeamLineUpTrainerItem) -> Unit,
        onLoadImage: (Target<Drawable>) -> Unit
): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<TeamLineUpTrainerItem, Item, ItemTeamLineupTrainerBinding>(
        viewBinding = { inflater, parent -> ItemTeamLineupTrainerBinding.inflate(inflater, parent, false) },
        block = {
            itemView.setOnClickListener { onTrainerClick(item) }

            bind {
                binding.trainerName.text = item.name
                HolderExtensions.bindFlags(binding.trainerFlags, item.flagIds)

                val logoUrl = item.logoUrl
                // The returned Glide target goes to onLoadImage, so the caller can track this
                // view's load.
                onLoadImage(imageLoader.loadSmallPlayerLogo(logoUrl, binding.trainerLogo))
            }
        }
    )
}
