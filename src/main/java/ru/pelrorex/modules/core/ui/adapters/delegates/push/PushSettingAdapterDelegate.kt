/*
 * Builds a list adapter delegate for PushSettingItem rows in which a switch reports checked
 * changes to the caller and enables or disables a settings button that reports clicks separately.
 * Listeners are created once per view holder and read the currently bound item, while bind
 * refreshes icon, texts, switch state, settings visibility and bottom padding.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.push

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.updatePadding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemPushSettingBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.push.PushSettingItem

fun PushSettingAdapterDelegate(
        onCheckedChange: (item: PushSettingItem, isChecked: Boolean) -> Unit,
        onSettingsClick: (item: PushSettingItem) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<PushSettingItem, Item, ItemPushSettingBinding>(
        { layoutInflater, parent -> ItemPushSettingBinding.inflate(layoutInflater, parent, false) }
) {
    binding.settings.setOnClickListener { onSettingsClick(item) }
    val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onCheckedChange(item, isChecked)
        binding.settings.isEnabled = isChecked
    }

    bind {
        binding.icon.setImageResource(item.iconResId)
        binding.title.setText(item.titleResId)
        binding.description.visibility = if (item.descriptionResId > 0) View.VISIBLE else View.GONE
        if (item.descriptionResId > 0) binding.description.setText(item.descriptionResId)
        // The listener is detached before isChecked is set, so restoring state during bind does
        // not call onCheckedChange as if the user had toggled it.
        binding.switch1.setOnCheckedChangeListener(null)
        binding.switch1.isChecked = item.isChecked
        binding.switch1.setOnCheckedChangeListener(listener)
        // A tap anywhere on the row toggles the switch and so goes through the listener above.
        binding.root.setOnClickListener { binding.switch1.toggle() }

        binding.settings.visibility = if (item.withSettings) View.VISIBLE else View.GONE
        binding.settings.isEnabled = item.isChecked

        // Rows with a settings button get the half vertical margin as bottom padding, others the
        // full one.
        context.resources.getDimensionPixelSize(
                if (item.withSettings) R.dimen.default_margin_ver_half else R.dimen.default_margin_ver)
                .also { ver ->
                    binding.root.updatePadding(bottom = ver)
                }
    }
}
