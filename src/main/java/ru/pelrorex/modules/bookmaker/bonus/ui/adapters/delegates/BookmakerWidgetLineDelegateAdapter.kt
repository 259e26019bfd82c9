/*
 * Builds a list adapter delegate for BookmakerWidgetLineItem rows that shows the bonus logo and
 * short description and passes the bonus url and name to callback.openWeb on tap.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetLineItem
import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerWidgetLineBinding
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader

fun BookmakerWidgetLineDelegateAdapter(
    imageLoader: ImageLoader,
    callback: UniteCallbackAdapter
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<BookmakerWidgetLineItem, Item, ItemBookmakerWidgetLineBinding>(
    { inflater, parent -> ItemBookmakerWidgetLineBinding.inflate(inflater, parent, false) }
) {
    // Attached once per holder; item is read on each click, so recycled rows need no new listener.
    binding.fakebuttonOpen.setOnClickListener {
        callback.openWeb(item.bonusItem.url, item.bonusItem.name)
    }
    // Runs on every bind, overwriting the previous item's logo and text.
    bind {
        imageLoader.load(item.bonusItem.bigLogo, binding.bookmakerLogo)
        binding.label.text = item.bonusItem.descriptionShort
    }
}
