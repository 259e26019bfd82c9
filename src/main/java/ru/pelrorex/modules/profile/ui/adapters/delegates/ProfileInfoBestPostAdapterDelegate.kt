package ru.pelrorex.modules.profile.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.profile.databinding.ItemProfileInfoBestPostBinding
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBestPostItem

/**
 * One of the user's best posts: title, date, rating and its picture (hidden when the post has
 * none); a click opens the post.
 */
internal fun ProfileInfoBestPostAdapterDelegate(
    imageLoader: ImageLoader,
    onClick: (item: ProfileInfoBestPostItem) -> Unit
) = adapterDelegateViewBinding<ProfileInfoBestPostItem, Item, ItemProfileInfoBestPostBinding>(
    { inflater, parent -> ItemProfileInfoBestPostBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is ProfileInfoBestPostItem }
) {
    binding.root.setOnClickListener { onClick(item) }

    bind {
        binding.title.text = item.title
        binding.date.text = item.date
        binding.rateValue.rate = item.rate
        binding.image.isVisible = item.image != null
        imageLoader.load(item.image, binding.image)
    }
}
