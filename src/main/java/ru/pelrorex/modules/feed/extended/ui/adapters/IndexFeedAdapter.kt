/*
 * Builds the index feed list from mixed Item rows, diffing new lists off the main thread through
 * AsyncListDifferDelegationAdapter with CommonDiffItemCallback. The adapter keeps no state of its
 * own: each constructor argument goes to the delegate that draws and handles one kind of row.
 * Taps, votes, trend clicks and ad clicks flow straight from that delegate back to the caller's
 * lambdas. Rows are matched to delegates through the view-type constants registered in init, and
 * the ads module helpers add the ad rows.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.ads.util.addCustomAdDelegates
import ru.pelrorex.modules.ads.util.addMainAdDelegates
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.extended.ads.custom.betofday.BetOfDayItem
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed.extended.ui.adapters.delegates.BetOfDayAdapterDelegate
import ru.pelrorex.modules.feed.extended.ui.adapters.delegates.MatchesTeaserAdapterDelegate
import ru.pelrorex.modules.feed.extended.ui.adapters.delegates.MatchesTeaserCallback
import ru.pelrorex.modules.feed.extended.ui.adapters.delegates.PostEditorCtaAdapterDelegate
import ru.pelrorex.modules.feed.extended.ui.adapters.delegates.TrendsAdapterDelegate
import ru.pelrorex.modules.feed.extended.ui.adapters.delegates.VideoGalleryAdapterDelegate
import ru.pelrorex.modules.feed.extended.ui.items.PostEditorCtaItem
import ru.pelrorex.modules.feed.extended.ui.items.TrendItem
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexMatchesBlockItem
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexVideoGalleryItem
import ru.pelrorex.modules.feed.ui.adapter.delegates.ArticlesAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.BlogpostsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.NewsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.PollItemAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.SectionButtonAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.SectionTitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.holders.content.PollHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem
import ru.pelrorex.modules.worldcup.ui.adapters.delegates.WorldCupBannerAdapterDelegate
import ru.pelrorex.modules.worldcup.ui.items.WorldCupBannerItem

/**
 * The suppression covers the sixteen constructor parameters, one per service or row action.
 */
@Suppress("LongParameterList")
class IndexFeedAdapter(
    appLink: AppLink,
    imageLoader: ImageLoader,
    analytics: Analytics,
    uiPrefs: UIPreferences,
    authManager: AuthManager,
    matchCallback: MatchesTeaserCallback,
    onSectionButtonTap: (SectionButtonItem) -> Unit,
    onItemTap: (FeedItem) -> Unit,
    onVideoClick: (IndexVideoGallery?, Int) -> Unit,
    voteCallback: PollHolder.Callback,
    pollTitleClickCallback: () -> Unit,
    onTrendTap: (String) -> Unit,
    onPostEditorCtaClick: () -> Unit,
    onBetOfDayClickCallback: (BetOfDayItem) -> Unit,
    openUrl: (String) -> Unit,
    onWorldCupClick: () -> Unit,
) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    /**
     * All registration happens once, when the adapter is built, so every delegate is in place
     * before any list is submitted or any view type is asked for.
     */
    init {
        // Each view-type constant must be distinct, because registering a delegate under a view
        // type that is already taken makes the delegates manager throw; a new row kind needs its
        // own constant. onItemTap is shared by article, news and blogpost rows. imageLoader
        // reaches the bet-of-day delegate only as a load lambda, and addCustomAdDelegates gets
        // appLink wrapped in a lambda.
        delegatesManager
            .addDelegate(IndexMatchesBlockItem.VIEW_TYPE, MatchesTeaserAdapterDelegate(matchCallback))
            .addDelegate(SectionButtonAdapterDelegate.VIEW_TYPE, SectionButtonAdapterDelegate(onSectionButtonTap))
            .addDelegate(ArticlesAdapterDelegate.VIEW_TYPE, ArticlesAdapterDelegate(uiPrefs, imageLoader, onItemTap))
            .addDelegate(SectionTitleAdapterDelegate.VIEW_TYPE, SectionTitleAdapterDelegate())
            .addDelegate(NewsAdapterDelegate.VIEW_TYPE, NewsAdapterDelegate(onItemTap))
            .addDelegate(IndexVideoGalleryItem.VIEW_TYPE, VideoGalleryAdapterDelegate(uiPrefs, imageLoader, onVideoClick))
            .addDelegate(PollItemAdapterDelegate.VIEW_TYPE, PollItemAdapterDelegate(imageLoader, authManager, voteCallback, pollTitleClickCallback))
            .addDelegate(BlogpostsAdapterDelegate.VIEW_TYPE, BlogpostsAdapterDelegate(imageLoader, onItemTap, true))
            .addDelegate(TrendItem.VIEW_TYPE, TrendsAdapterDelegate(imageLoader, onTrendTap))
            .addDelegate(PostEditorCtaItem.VIEW_TYPE, PostEditorCtaAdapterDelegate(onPostEditorCtaClick))
            .addDelegate(BetOfDayAdapterDelegate.VIEW_TYPE, BetOfDayAdapterDelegate({ url, view -> imageLoader.load(url, view) }, onBetOfDayClickCallback))
            .addMainAdDelegates()
            .addCustomAdDelegates(imageLoader, analytics, openUrl) { appLink }
            .addDelegate(WorldCupBannerItem.VIEW_TYPE, WorldCupBannerAdapterDelegate(onWorldCupClick))
        // An item that no registered delegate claims is drawn by a plain
        // SectionTitleAdapterDelegate, so an unknown row kind does not make the manager throw when
        // the list is bound.
        delegatesManager.setFallbackDelegate(SectionTitleAdapterDelegate())
    }
}
