/*
 * Binds the footer row. Its only behavior is a tap on the responsible betting principles link,
 * which passes the footer item and its principlesUrl to the adapter's onUrlTap lambda. That lambda
 * accepts a null url.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.holders

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerCoefsFooterBinding
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.core.ui.items.Item

class BookmakerFooterViewHolder(
    private val binding: ItemBookmakerCoefsFooterBinding,
    private val onUrlTap: (item: Item, url: String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BookmakerFooterItem) {
        with(binding) {
            responsibleBetsPrinciples.setOnClickListener { onUrlTap.invoke(item, item.principlesUrl) }
        }
    }
}
