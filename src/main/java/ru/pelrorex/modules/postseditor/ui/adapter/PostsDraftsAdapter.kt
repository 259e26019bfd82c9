/*
 * Backs the drafts list, diffing each submitted Item list asynchronously with
 * CommonDiffItemCallback. Each item goes to one delegate: draft rows, full-screen progress,
 * next-page progress, the next-page error row or the zero-data state. Clicks on draft rows reach
 * onItemClick, and both the error row and the zero-data state call the same retry callback.
 */
package ru.pelrorex.modules.postseditor.ui.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ErrorNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.postseditor.data.model.PostDraftItem
import ru.pelrorex.modules.postseditor.ui.adapter.delegate.PostDraftAdapterDelegate

class PostsDraftsAdapter(
    imageLoader: ImageLoader,
    onItemClick: (PostDraftItem) -> Unit,
    retry: () -> Unit
) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        // The draft delegate is added without a view type, so the delegates manager assigns one.
        // The other delegates register under their own VIEW_TYPE constants, which must not collide
        // with it.
        delegatesManager
            .addDelegate(PostDraftAdapterDelegate(imageLoader, onItemClick))
            .addDelegate(ProgressAdapterDelegate.VIEW_TYPE, ProgressAdapterDelegate())
            .addDelegate(ProgressNextPageAdapterDelegate.VIEW_TYPE, ProgressNextPageAdapterDelegate())
            .addDelegate(ErrorNextPageAdapterDelegate.VIEW_TYPE, ErrorNextPageAdapterDelegate({ retry.invoke() }))
            .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(retry))
    }
}
