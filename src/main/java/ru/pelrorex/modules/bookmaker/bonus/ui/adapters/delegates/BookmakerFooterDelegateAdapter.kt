/*
 * Builds a list adapter delegate that draws the footer row for BookmakerFooterItem entries and
 * hands taps on its principles link, with the item and its principlesUrl, to onUrlTap.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerCoefsFooterBinding
import ru.pelrorex.modules.core.ui.items.Item

fun BookmakerFooterDelegateAdapter(
    onUrlTap: (Item, String) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<BookmakerFooterItem, Item, ItemBookmakerCoefsFooterBinding>(
    { inflater, parent -> ItemBookmakerCoefsFooterBinding.inflate(inflater, parent, false) }
) {
    // Set once per created holder; item is read at click time, so a recycled row reports its
    // current footer.
    binding.responsibleBetsPrinciples.setOnClickListener {
        onUrlTap(item, item.principlesUrl)
    }
}
