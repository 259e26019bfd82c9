package ru.pelrorex.modules.core.ui.adapters.delegates.push

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import ru.pelrorex.modules.core.databinding.ItemPushSettingsCategoryBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingsCategoryItem

/**
 * Static row with an empty bind block: the layout is inflated once per holder and nothing from the
 * item is written into it, so changes to the item never show on screen.
 */
fun PushSettingCategoryAdapterDelegate(): AdapterDelegate<List<Item>> = DslViewBindingListAdapterDelegate<PushSettingsCategoryItem, Item, ItemPushSettingsCategoryBinding>(
        { layoutInflater, parent -> ItemPushSettingsCategoryBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ ->
            item is PushSettingsCategoryItem
        },
        { },
        { parent -> LayoutInflater.from(parent.context) }
)
