package ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.adapters.delegates.push.PushSettingAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingItem
import ru.pelrorex.modules.tour.databinding.ItemTourPushHeaderBinding
import ru.pelrorex.modules.tour.databinding.ItemTourPushHelpBinding
import ru.pelrorex.modules.tour.new_tour.ui.item.TourPushHeaderItem

/** The tour's push types are the settings' push rows (a switch each; the tour's have no settings button). */
fun tourPushAdapterDelegate(
    onCheckedChange: (item: PushSettingItem, isChecked: Boolean) -> Unit,
): AdapterDelegate<List<Item>> = PushSettingAdapterDelegate(onCheckedChange, onSettingsClick = {})

/** The header over the tour's push types. */
fun TourPushHeaderAdapterDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<TourPushHeaderItem, Item, ItemTourPushHeaderBinding>(
        { layoutInflater, parent -> ItemTourPushHeaderBinding.inflate(layoutInflater, parent, false) }
    ) {}

/** A push type explained in the tour's help sheet: its icon, title and description. */
fun tourPushHelpAdapterDelegate(): AdapterDelegate<List<PushSettingItem>> =
    adapterDelegateViewBinding<PushSettingItem, PushSettingItem, ItemTourPushHelpBinding>(
        { layoutInflater, parent -> ItemTourPushHelpBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            binding.icon.setImageResource(item.iconResId)
            binding.title.setText(item.titleResId)
            if (item.descriptionResId > 0) binding.description.setText(item.descriptionResId)
        }
    }
