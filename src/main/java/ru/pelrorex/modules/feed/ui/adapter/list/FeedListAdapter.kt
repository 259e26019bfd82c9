/*
 * Builds the general feed list adapter, which diffs new lists off the main thread with
 * CommonDiffItemCallback. Each entry is routed to one of seven delegates: news, blog posts,
 * articles, video, a next-page progress row, a next-page error row and an empty row. All
 * constructor callbacks are passed down to those delegates, and the adapter keeps none of them
 * itself.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.delegates.EmptyItemAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ErrorNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.adapter.delegates.ArticlesAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.BlogpostsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedVideoAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.NewsAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.FeedItem

/**
 * Open so subclasses can register further delegates. onLoadImage defaults to null and is forwarded
 * as is to the blog post, article and video delegates.
 */
open class FeedListAdapter(
    uiPrefs: UIPreferences,
    imageLoader: ImageLoader,
    onItemTap: (item: FeedItem) -> Unit,
    retry: () -> Unit,
    onLoadImage: ((target: Target<Drawable>) -> Unit)? = null
) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        // Blog posts are always shown with tags hidden in this list. retry is wrapped in a lambda
        // so the error row can call it whenever that row asks for a retry.
        delegatesManager
            .addDelegate(NewsAdapterDelegate.VIEW_TYPE, NewsAdapterDelegate(onItemTap))
            .addDelegate(BlogpostsAdapterDelegate.VIEW_TYPE,
                BlogpostsAdapterDelegate(
                    imageLoader = imageLoader,
                    onItemTap = onItemTap,
                    hideTags = true,
                    onLoadImage = onLoadImage
                ))
            .addDelegate(ArticlesAdapterDelegate.VIEW_TYPE,
                ArticlesAdapterDelegate(uiPrefs, imageLoader, onItemTap, onLoadImage))
            .addDelegate(FeedVideoAdapterDelegate.VIEW_TYPE,
                FeedVideoAdapterDelegate(imageLoader, onItemTap, onLoadImage))
            .addDelegate(ProgressNextPageAdapterDelegate.VIEW_TYPE, ProgressNextPageAdapterDelegate())
            .addDelegate(ErrorNextPageAdapterDelegate.VIEW_TYPE,
                ErrorNextPageAdapterDelegate { retry() })
            .addDelegate(EmptyItemAdapterDelegate.VIEW_TYPE, EmptyItemAdapterDelegate())
    }
}
