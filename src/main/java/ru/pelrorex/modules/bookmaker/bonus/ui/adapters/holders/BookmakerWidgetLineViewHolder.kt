/*
 * Fills a compact bookmaker row inside the widget from the wrapped bonusItem: logo, short
 * description and an open button. Logo loading, and opening the bonus url together with the
 * bookmaker's name, are delegated to the UniteCallbackAdapter.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.holders

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerWidgetLineBinding
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerLineItem
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter

class BookmakerWidgetLineViewHolder(
    private val binding: ItemBookmakerWidgetLineBinding,
    private val callback: UniteCallbackAdapter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BookmakerLineItem) {
        callback.loadImage(item.bonusItem.bigLogo, binding.bookmakerLogo)
        binding.label.text = item.bonusItem.descriptionShort
        // Set on each bind, so a reused holder opens the url of the item it now shows.
        binding.fakebuttonOpen.setOnClickListener {
            callback.openWeb(item.bonusItem.url, item.bonusItem.name)
        }
    }
}
