/*
 * Builds an adapter delegate for one profile tag row that binds the tag name and logo and sends
 * row taps and add-icon taps to separate callbacks. The add control is hidden when ownProfile is
 * true.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates.tags

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.profile.databinding.ItemProfileInfoTagBinding
import ru.pelrorex.modules.profile.ui.items.info.tags.ProfileInfoTagItem

fun ProfileInfoTagAdapterDelegate(
        imageLoader: ImageLoader,
        ownProfile: Boolean,
        onClick: (ProfileInfoTagItem) -> Unit,
        onAddClick: (ProfileInfoTagItem) -> Unit
) = adapterDelegateViewBinding<ProfileInfoTagItem, Item, ItemProfileInfoTagBinding>(
          { inflater, parent -> ItemProfileInfoTagBinding.inflate(inflater, parent, false) },
          on = { item, _, _ -> item is ProfileInfoTagItem }
      ) {

    // item is read when the tap happens, so a recycled row passes the item bound at that moment.
    binding.root.setOnClickListener { onClick.invoke(item) }
    binding.addIconArea.setOnClickListener { onAddClick.invoke(item) }

    binding.addIconArea.isVisible = !ownProfile
    binding.addIcon.isVisible = !ownProfile

    bind {
        binding.name.text = item.name
        // A null image becomes an empty string, so loadTagLogo never receives null.
        imageLoader.loadTagLogo(item.image.orEmpty(), binding.image)
    }
}
