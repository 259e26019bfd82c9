/*
 * Builds the RecyclerView adapter for a match's coefficient list. Submitted Item lists are diffed
 * asynchronously with CommonDiffItemCallback, and each item is drawn by whichever of three
 * delegates claims it: header, coefficient row or bookmaker footer.
 */
package ru.pelrorex.modules.match.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates.BookmakerFooterDelegateAdapter
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.ui.adapters.delegates.matchcoefs.MatchCoefsHeaderDelegateAdapter
import ru.pelrorex.modules.match.ui.adapters.delegates.matchcoefs.MatchCoefsItemDelegateAdapter

class MatchCoefsAdapter(
    imageLoader: ImageLoader,
    onUrlTap: (Item, Any?) -> Unit
) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        // Each delegate is keyed by its own VIEW_TYPE, so the three constants must stay distinct.
        // The one onUrlTap is shared, so a tap from any row type reaches the same callback.
        delegatesManager
            .addDelegate(MatchCoefsHeaderDelegateAdapter.VIEW_TYPE, MatchCoefsHeaderDelegateAdapter(imageLoader, onUrlTap))
            .addDelegate(MatchCoefsItemDelegateAdapter.VIEW_TYPE, MatchCoefsItemDelegateAdapter(imageLoader, onUrlTap))
            .addDelegate(BookmakerFooterItem.VIEW_TYPE, BookmakerFooterDelegateAdapter(onUrlTap))
    }
}
