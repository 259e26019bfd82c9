/*
 * Builds a list adapter delegate that draws the World Cup banner item and reports taps through the
 * given callback. Its setup block runs once per created view holder, so there is no per-item bind
 * step.
 */
package ru.pelrorex.modules.worldcup.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.world_cup.databinding.ItemWorldCupBannerBinding
import ru.pelrorex.modules.worldcup.ui.items.WorldCupBannerItem
import ru.pelrorex.modules.worldcup.utils.WorldCupUtils

fun WorldCupBannerAdapterDelegate(
    onClick: () -> Unit
): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<WorldCupBannerItem, Item, ItemWorldCupBannerBinding>(
        viewBinding = { layoutInflater, parent ->
            ItemWorldCupBannerBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        binding.root.setOnClickListener {
            onClick()
        }
        // The gradient background is built from the holder's context and stays fixed for every
        // banner bound later.
        binding.content.background = WorldCupUtils.createBackgroundGradient(context)
    }
}
