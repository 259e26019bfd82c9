/*
 * Builds the list delegate for the sort and importance filter row: two sort buttons and a switch
 * pass user input to the controller, and each bind copies the item's order and flag back into the
 * views. The selector is re-anchored under the active sort button through constraints, with
 * animation only when the bind carries an order payload.
 */
package ru.pelrorex.modules.feed.live.ui.adapter.delegates

import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemTextOnlineFiltersBinding
import ru.pelrorex.modules.feed.live.model.TextOnlineOrder
import ru.pelrorex.modules.feed.live.ui.TextOnlineController
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineFiltersItem

fun TextOnlineFiltersAdapterDelegate(
    controller: TextOnlineController
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<TextOnlineFiltersItem, Item, ItemTextOnlineFiltersBinding>(
    viewBinding = { layoutInflater, parent -> ItemTextOnlineFiltersBinding.inflate(layoutInflater, parent, false) },
    on = { item, _, _ -> item is TextOnlineFiltersItem },
) {
    binding.apply {
        sortNew.setOnClickListener { controller.setSort(TextOnlineOrder.NEW) }
        sortOld.setOnClickListener { controller.setSort(TextOnlineOrder.OLD) }

        switchImportant.setOnCheckedChangeListener { _, isChecked ->
            controller.setOnlyImportant(isChecked)
        }
    }
    bind {
        // Payloads are read from the first element only. A nested list such as
        // listOf("PAYLOAD_ORDER") enables the animation, while anything else, including a full
        // bind with no payloads, yields an empty list.
        val payloads = it.firstOrNull() as? List<*> ?: listOf<Any>()
        with(binding) {
            sortNew.isSelected = item.order == TextOnlineOrder.NEW
            sortOld.isSelected = item.order == TextOnlineOrder.OLD
            switchImportant.isChecked = item.onlyImportant

            if (payloads.contains("PAYLOAD_ORDER")) {
                val transition = AutoTransition().apply {
                    addTarget(binding.selector)
                }
                // Starting the delayed transition before the constraint change lets it record the
                // old selector position and slide it to the new one.
                TransitionManager.beginDelayedTransition(root, transition)
            }

            // Move the selector under the active sort button
            val target = if (item.order == TextOnlineOrder.NEW) R.id.sort_new else R.id.sort_old
            // Cloning the root keeps every other constraint, and only the selector's start and end
            // are re-pointed at the target button.
            ConstraintSet().apply {
                clone(root)
                connect(R.id.selector, ConstraintSet.START, target, ConstraintSet.START)
                connect(R.id.selector, ConstraintSet.END, target, ConstraintSet.END)
                applyTo(root)
            }
        }
    }
}
