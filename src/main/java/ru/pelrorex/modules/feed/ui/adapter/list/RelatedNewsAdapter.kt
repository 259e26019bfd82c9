/*
 * Shows a related-news list made only of section titles and news rows, diffed with
 * FeedContentDiffUtilCallback. Taps on news rows go to onItemTap, which stays public on the
 * adapter.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.NewsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.SectionTitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.diffutil.FeedContentDiffUtilCallback
import ru.pelrorex.modules.feed.ui.items.FeedItem

class RelatedNewsAdapter(
    val onItemTap: (item: FeedItem) -> Unit
) : AsyncListDifferDelegationAdapter<Item>(FeedContentDiffUtilCallback()) {

    init {
        delegatesManager
            .addDelegate(SectionTitleAdapterDelegate.VIEW_TYPE, SectionTitleAdapterDelegate())
            .addDelegate(NewsAdapterDelegate.VIEW_TYPE, NewsAdapterDelegate(onItemTap))

    }
}
