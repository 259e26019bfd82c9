/*
 * List adapter for the bonuses screen: it registers three delegates under the items' VIEW_TYPE
 * constants and splits the screen's callback among them.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates.BookmakerBonusAdapterDelegate
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates.BookmakerBonusesHolderCallback
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates.BookmakerFooterDelegateAdapter
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader

/**
 * The bonuses list: bonus cards, the responsible betting footer and the zero-data view.
 */
class BookmakerBonusAdapter(
    imageLoader: ImageLoader,
    callback: Callback,
) : ListDelegationAdapter<List<Item>>() {

    /**
     * The two functions return handlers rather than handle events; they are called once in init,
     * so the handlers are fixed when the adapter is built.
     */
    interface Callback : BookmakerBonusesHolderCallback {

        fun onZeroDataActionClick(): () -> Unit

        fun onUrlTap(): (Item, String) -> Unit
    }

    init {
        // The callback itself goes to the bonus card delegate, since Callback extends
        // BookmakerBonusesHolderCallback.
        delegatesManager
            .addDelegate(BookmakerBonusItem.VIEW_TYPE, BookmakerBonusAdapterDelegate(imageLoader, callback))
            .addDelegate(BookmakerFooterItem.VIEW_TYPE, BookmakerFooterDelegateAdapter(callback.onUrlTap()))
            .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionClick()))
    }
}
