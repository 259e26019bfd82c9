package ru.pelrorex.modules.profile.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.profile.databinding.ItemProfileInfoHeaderBinding
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoHeaderItem

/**
 * Header delegate for the profile info list: avatar, nickname, country flag, balls with their
 * status, rating and place.
 */
fun ProfileInfoHeaderAdapterDelegate(
    imageLoader: ImageLoader
) = adapterDelegateViewBinding<ProfileInfoHeaderItem, Item, ItemProfileInfoHeaderBinding>(
    { inflater, parent -> ItemProfileInfoHeaderBinding.inflate(inflater, parent, false) }
) {
    bind {
        binding.apply {
            item.avatar?.let { imageLoader.loadUserAvatar(it, avatar) }
            title.text = item.title
            flag.setImageResource(item.flagResId)
            balls.setUserBalls(item.balls)
            status.text = item.status
            // A blank status hides its view.
            status.isVisible = item.status.isNotBlank()
            rating.text = item.rating
            place.text = item.place
        }
    }
}
