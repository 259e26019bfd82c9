/*
 * Renders a podcasts list of Item values through adapter delegates, with list diffs computed by
 * AsyncListDiffer using CommonDiffItemCallback. Each delegate is registered under its own view
 * type, which is a layout resource id, and all of them draw their callbacks from the single
 * Callback passed in.
 */
package ru.pelrorex.modules.podcasts.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.podcasts.ui.delegates.PodcastAdapterDelegate
import ru.pelrorex.modules.podcasts.ui.delegates.PodcastsHeaderAdapterDelegate
import ru.pelrorex.modules.podcasts.ui.holders.PodcastViewHolder

class PodcastsAdapter(
    callback: Callback
) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    /**
     * Registration keys must equal the items' viewType values, because each delegate matches items
     * by that value.
     */
    init {
        delegatesManager
            .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionClick()))
            .addDelegate(PodcastAdapterDelegate.VIEW_TYPE, PodcastAdapterDelegate(callback))
            .addDelegate(PodcastsHeaderAdapterDelegate.VIEW_TYPE, PodcastsHeaderAdapterDelegate(callback))
    }

    interface Callback : PodcastViewHolder.Callback {

        /**
         * This is called once, during construction, and the returned lambda is kept by the
         * zero-data delegate for every later click.
         */
        fun onZeroDataActionClick(): () -> Unit

        fun openPodcastsStore(url: String)

    }

}
