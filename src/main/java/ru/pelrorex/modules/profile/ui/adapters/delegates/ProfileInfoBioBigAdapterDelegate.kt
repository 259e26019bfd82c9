package ru.pelrorex.modules.profile.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.databinding.ItemProfileInfoBioBigBinding
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioBigItem

/**
 * A bio line of the profile info: its title as the key, its content as the value.
 */
internal fun ProfileInfoBioBigAdapterDelegate() = adapterDelegateViewBinding<ProfileInfoBioBigItem, Item, ItemProfileInfoBioBigBinding>(
    { inflater, parent -> ItemProfileInfoBioBigBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is ProfileInfoBioBigItem }
) {
    bind {
        binding.key.text = item.title
        binding.value.text = item.content
    }
}
