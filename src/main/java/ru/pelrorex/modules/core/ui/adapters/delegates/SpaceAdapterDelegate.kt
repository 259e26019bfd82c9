/*
 * Builds a delegate with the view-binding DSL that shows SpaceItem entries as blank rows. Each
 * bind sets the row's height from the item's dp value.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemSpaceBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.SpaceItem
import ru.pelrorex.modules.core.util.extensions.dpToPx

fun SpaceAdapterDelegate(): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<SpaceItem, Item, ItemSpaceBinding>(
    { layoutInflater, parent -> ItemSpaceBinding.inflate(layoutInflater, parent, false) }
) {
    bind {
        val hPx = item.dp.dpToPx(context)
        // Only touch the layout params when the height actually changes
        if (binding.root.layoutParams.height != hPx) {
            // updateLayoutParams reassigns layoutParams, which requests layout. A recycled row
            // that already has this height skips that pass, for example a 16 dp row reused for
            // another 16 dp item.
            binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                height = hPx
            }
        }
    }
}
