/*
 * Supplies the list adapter with a delegate for divider rows. It claims any
 * PushSettingsDividerItem and inflates the divider layout into the parent without attaching it.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.push

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemPushSettingsDividerBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingsDividerItem

fun PushSettingsDividerAdapterDelegate(): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<PushSettingsDividerItem, Item, ItemPushSettingsDividerBinding>(
        viewBinding = { layoutInflater, parent -> ItemPushSettingsDividerBinding.inflate(layoutInflater, parent, false) },
        on = { item, _, _ -> item is PushSettingsDividerItem },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
        block = { }
)
