/*
 * Builds a list adapter delegate that renders ProfileSectionTitleItem rows as a title plus an
 * optional button or label chosen by the item's extra. The click listener is attached once per
 * view holder, and each bind refreshes text, visibility and icon.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.databinding.ItemProfileSectionTitleBinding
import ru.pelrorex.modules.profile.ui.items.info.ProfileSectionTitleItem

fun ProfileSectionTitleAdapterDelegate(
    onButtonClick: ((ProfileSectionTitleItem<*>) -> Unit)? = null
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ProfileSectionTitleItem<*>, Item, ItemProfileSectionTitleBinding>(
    viewBinding = { inflater, parent -> ItemProfileSectionTitleBinding.inflate(inflater, parent, false) }
) {

    // The item is read at click time, so a recycled holder reports the item it currently shows;
    // with no callback, clicks do nothing.
    binding.button.setOnClickListener {
        onButtonClick?.invoke(item)
    }

    bind {

        binding.title.setText(item.title)

        // Visibility is reset on every bind so a reused view never keeps the previous row's button
        // or label.
        binding.button.isVisible = item.extra is ProfileSectionTitleItem.Extra.Button
        binding.label.isVisible = item.extra is ProfileSectionTitleItem.Extra.Label

        when (val extra = item.extra) {
            is ProfileSectionTitleItem.Extra.Button -> {
                binding.button.setText(extra.text)
                // An iconResId of zero or less clears the icon so a reused button shows no stale
                // icon.
                if (extra.iconResId > 0) {
                    binding.button.setIconResource(extra.iconResId)
                } else {
                    binding.button.icon = null
                }
            }

            is ProfileSectionTitleItem.Extra.Label -> {
                binding.label.setText(extra.text)
            }

            ProfileSectionTitleItem.Extra.None -> {
                // do nothing
            }
        }

    }

}
