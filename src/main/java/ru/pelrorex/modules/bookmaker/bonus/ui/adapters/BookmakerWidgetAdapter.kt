/*
 * Single-delegate list adapter for the bonuses widget rows, with image loading and clicks handled
 * by the line delegate.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates.BookmakerWidgetLineDelegateAdapter
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetLineItem
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader

/**
 * The rows of the bonuses widget, one bookmaker a line.
 */
class BookmakerWidgetAdapter(
    imageLoader: ImageLoader,
    callback: UniteCallbackAdapter,
) : ListDelegationAdapter<List<Item>>() {

    init {
        // Registered under BookmakerWidgetLineItem.VIEW_TYPE, the only view type this adapter
        // knows; items of any other type have no delegate here.
        delegatesManager.addDelegate(BookmakerWidgetLineItem.VIEW_TYPE, BookmakerWidgetLineDelegateAdapter(imageLoader, callback))
    }
}
