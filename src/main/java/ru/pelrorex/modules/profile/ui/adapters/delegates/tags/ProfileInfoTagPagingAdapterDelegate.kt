/*
 * Builds an adapter delegate for ProfileInfoTagPagingItem rows; it shows the dummy content block
 * only for the Placeholder variant and sends taps on a placeholder to retry.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates.tags

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.databinding.ItemProfileInfoTagPagingBinding
import ru.pelrorex.modules.profile.ui.items.info.tags.ProfileInfoTagPagingItem

fun ProfileInfoTagPagingAdapterDelegate(
    ownProfile: Boolean,
    retry: (ProfileInfoTagPagingItem) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ProfileInfoTagPagingItem, Item, ItemProfileInfoTagPagingBinding>(
    {layoutInflater, parent -> ItemProfileInfoTagPagingBinding.inflate(layoutInflater, parent, false) },
    { item, _, _ -> item is ProfileInfoTagPagingItem }) {

    // The listener is attached once per view holder and reads the currently bound item at click
    // time, so taps on other variants do nothing.
    binding.root.setOnClickListener {
        if (item is ProfileInfoTagPagingItem.Placeholder) {
            retry(item)
        }
    }

    // ownProfile is fixed for the delegate, so the add-icon visibility is set once at creation
    // rather than on every bind.
    with(binding.contentDummy) {
        addIconArea.isVisible = !ownProfile
        addIcon.isGone = ownProfile
    }

    bind {
        binding.contentDummy.root.isVisible = item is ProfileInfoTagPagingItem.Placeholder
    }
}
