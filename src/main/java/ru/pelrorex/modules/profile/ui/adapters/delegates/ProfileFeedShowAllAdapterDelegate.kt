/*
 * Creates an adapter delegate that shows each ProfileFeedShowAllItem as one text row and passes
 * the row's section to the click callback.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.databinding.ItemProfileShowAllBinding
import ru.pelrorex.modules.profile.ui.items.info.feed.ProfileFeedShowAllItem
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection

fun ProfileFeedShowAllAdapterDelegate(
        onShowAllClick: (ProfileFeedSection) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ProfileFeedShowAllItem, Item, ItemProfileShowAllBinding>(
        { inflater, parent -> ItemProfileShowAllBinding.inflate(inflater, parent, false) }
) {
    // Set once per view holder rather than in bind; item is read when the click happens, so a
    // recycled row reports its current section.
    binding.root.setOnClickListener {
        onShowAllClick(item.section)
    }

    bind {
        // The root view's text comes from the section's show-all string resource.
        binding.root.setText(item.section.showAllTextResId)
    }
}
