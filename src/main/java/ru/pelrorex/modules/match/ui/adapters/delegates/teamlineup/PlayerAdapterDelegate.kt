/*
 * Builds the adapter delegate for a player row in a team line-up. It claims TeamLineUpPlayerItem
 * entries, fills number, name, flags, physical data and logo on each bind, and forwards clicks and
 * image-load targets to the caller's callbacks.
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
import ru.pelrorex.modules.match.databinding.ItemTeamLineupPlayerBinding
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem

fun PlayerAdapterDelegate(
    imageLoader: ImageLoader,
    onPlayerClick: (TeamLineUpPlayerItem) -> Unit,
    onLoadImage: (Target<Drawable>) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<TeamLineUpPlayerItem, Item, ItemTeamLineupPlayerBinding>(
    viewBinding = { inflater, parent -> ItemTeamLineupPlayerBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is TeamLineUpPlayerItem }
) {
    // The listener is set once per view holder but reads item at click time, so it reports the
    // player bound at that moment.
    itemView.setOnClickListener { onPlayerClick(item) }

    bind {
        // A number of zero or below shows a dash: 7 shows "7", while 0 shows "-".
        binding.playerNumber.text = if (item.playerNumber > 0) item.playerNumber.toString() else "-"
        binding.playerName.setText(item.playerName)
        HolderExtensions.bindFlags(binding.playerFlags, item.flagIds)
        binding.playerAge.text = item.age
        binding.playerWeight.text = item.weight
        binding.playerHeight.text = item.height
        val logoUrl = item.logoUrl
        // Each bind starts a new logo load and hands the resulting Glide target to onLoadImage.
        onLoadImage(imageLoader.loadSmallPlayerLogo(logoUrl, binding.playerLogo))
    }
}
