/*
 * Builds the list delegate that shows a TextOnlineErrorItem as a zero-data view with a retry
 * action, sending clicks to the controller's retry and updating only the message on each bind.
 */
package ru.pelrorex.modules.feed.live.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemTextOnlineErrorBinding
import ru.pelrorex.modules.feed.live.ui.TextOnlineController
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineErrorItem

fun TextOnlineErrorAdapterDelegate(
    controller: TextOnlineController
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<TextOnlineErrorItem, Item, ItemTextOnlineErrorBinding>(
    viewBinding = { layoutInflater, parent -> ItemTextOnlineErrorBinding.inflate(layoutInflater, parent, false) },
    on = { item, _, _ -> item is TextOnlineErrorItem },
) {
    // The action label and callback are set once per created view holder, so rebinding it to
    // another error item reuses them.
    binding.zeroData.apply {
        setAction(R.string.action_retry)
        setCallback { controller.retry() }
    }
    bind {
        binding.zeroData.setMessage(item.message)
    }
}
