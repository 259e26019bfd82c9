/*
 * Declares the feed feature's member-injection entry points: one inject overload for each
 * activity, fragment, adapter or data source whose dependencies are filled in after it already
 * exists. The caller passes the finished instance, and Kotlin picks the overload from the
 * argument's compile-time type. A new feed class that needs injection must get its own overload
 * here.
 */
package ru.pelrorex.modules.feed.di.components

import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.ui.activities.web.UrlVideoActivity
import ru.pelrorex.modules.feed.bookmarks.BookmarksSource
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.feed.ui.activities.ContentActivity
import ru.pelrorex.modules.feed.ui.activities.TagFeedActivity
import ru.pelrorex.modules.feed.ui.adapter.list.FeedContentAdapter
import ru.pelrorex.modules.feed.ui.adapter.list.RecommenderAdapter
import ru.pelrorex.modules.feed.ui.fragments.ArticlesFragment
import ru.pelrorex.modules.feed.ui.fragments.BlogFragment
import ru.pelrorex.modules.feed.ui.fragments.BlogsFragment
import ru.pelrorex.modules.feed.ui.fragments.BookmarksFragment
import ru.pelrorex.modules.feed.ui.fragments.BookmarksPagerFragment
import ru.pelrorex.modules.feed.ui.fragments.ContentFlowFragment
import ru.pelrorex.modules.feed.ui.fragments.FeedContentFragment
import ru.pelrorex.modules.feed.ui.fragments.FeedHistoryFragment
import ru.pelrorex.modules.feed.ui.fragments.FeedHistorySectionFragment
import ru.pelrorex.modules.feed.ui.fragments.FeedListFragment
import ru.pelrorex.modules.feed.ui.fragments.NewsFragment

interface FeedComponent {

    fun inject(activity: UrlVideoActivity)

    /**
     * Overloads are chosen at compile time from the static type. A BookmarksSource held in a
     * variable of a wider type would therefore not reach this overload.
     */
    fun inject(source: BookmarksSource)

    /**
     * This overload names exactly one parameterization, FeedDataSource<SourceParams, ListParams>,
     * so the argument's declared type must fit it.
     */
    fun inject(source: FeedDataSource<SourceParams, ListParams>)

    fun inject(activity: ContentActivity)

    fun inject(activity: TagFeedActivity)

    fun inject(adapter: FeedContentAdapter)

    fun inject(adapter: RecommenderAdapter)

    fun inject(fragment: ArticlesFragment)

    fun inject(fragment: BlogFragment)

    fun inject(fragment: BlogsFragment)

    fun inject(fragment: BookmarksFragment)

    fun inject(fragment: BookmarksPagerFragment)

    fun inject(fragment: ContentFlowFragment)

    fun inject(fragment: FeedContentFragment)

    fun inject(fragment: FeedHistoryFragment)

    fun inject(fragment: FeedHistorySectionFragment)

    fun inject(fragment: FeedListFragment)

    fun inject(fragment: NewsFragment)

}
