package ru.pelrorex.modules.profile.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.profile.databinding.ItemProfileInfoHeaderBinding
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoHeaderItem

/**
 * Header delegate for the profile info list that shows the avatar and the text lines that are
 * present.
 */
fun ProfileInfoHeaderAdapterDelegate(
    imageLoader: ImageLoader
) = adapterDelegateViewBinding<ProfileInfoHeaderItem, Item, ItemProfileInfoHeaderBinding>(
    { inflater, parent -> ItemProfileInfoHeaderBinding.inflate(inflater, parent, false) }
) {
    bind {
        binding.apply {
            ivAvatar.load(item.avatar, imageLoader)
            tvName.text = item.name
            // A null or blank name hides its view, and the nickname is handled the same way.
            tvName.isVisible = !item.name.isNullOrBlank()
            tvNickname.text = item.nickname
            tvNickname.isVisible = !item.nickname.isNullOrBlank()
        }
    }
}
