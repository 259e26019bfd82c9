package ru.pelrorex.modules.core.ui.adapters.delegates.push

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemPushSettingsCategoryBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingsCategoryItem

/**
 * Title row of a push settings group: shows the item's title.
 */
fun PushSettingCategoryAdapterDelegate(): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<PushSettingsCategoryItem, Item, ItemPushSettingsCategoryBinding>(
        viewBinding = { layoutInflater, parent -> ItemPushSettingsCategoryBinding.inflate(layoutInflater, parent, false) },
        on = { item, _, _ -> item is PushSettingsCategoryItem },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
        block = { bind { binding.title.setText(item.titleResId) } }
)
