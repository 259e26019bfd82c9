/*
 * Renders an article's content as a RecyclerView list of Item objects, picking a view delegate for
 * each item by its view type and diffing new lists off the main thread through
 * FeedContentDiffUtilCallback. The constructor first fills the injected fields from FeedComponent,
 * then registers the adapter as an observer of the fragment's view lifecycle, creates the
 * ContentJS handler and registers the fixed set of delegates. setupPoll, setupMatchSnippet and
 * setupTextOnline add the delegates that need a controller; each should run before items of those
 * types are submitted, because until then such items go to the fallback delegate. Lifecycle
 * callbacks pause and resume banners in the current list and release ContentJS when the view is
 * destroyed.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import android.graphics.drawable.Drawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import ru.pelrorex.modules.ads.framework.banner.AbsBannerAdItem
import ru.pelrorex.modules.ads.util.addMainAdDelegates
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.util.UserAgent
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.navigator.MatchNavigator
import ru.pelrorex.modules.core.ui.adapters.delegates.DividerAdapterDelegate
import ru.pelrorex.modules.core.ui.delegates.EmptyItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.web.ContentJS
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.HostChangeHelper
import ru.pelrorex.modules.feed.ads.postscript.PostscriptAdAdapterDelegate
import ru.pelrorex.modules.feed.ads.whowin.adapter.WhoWinAdAdapterDelegate
import ru.pelrorex.modules.feed.api.model.Tag
import ru.pelrorex.modules.feed.databinding.FragmentContentBinding
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.live.ui.TextOnlineController
import ru.pelrorex.modules.feed.live.ui.adapter.delegates.TextOnlineErrorAdapterDelegate
import ru.pelrorex.modules.feed.live.ui.adapter.delegates.TextOnlineFiltersAdapterDelegate
import ru.pelrorex.modules.feed.live.ui.adapter.delegates.TextOnlineLoadingAdapterDelegate
import ru.pelrorex.modules.feed.live.ui.adapter.delegates.TextOnlineNewNotesSeparatorAdapterDelegate
import ru.pelrorex.modules.feed.live.ui.adapter.delegates.TextOnlineShowMoreAdapterDelegate
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineErrorItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineFiltersItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineLoadingItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineNewNotesSeparatorItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlinePagingItem
import ru.pelrorex.modules.feed.snippet.MatchSnippetController
import ru.pelrorex.modules.feed.snippet.ui.adapter.delegates.matchSnippetEventAdapterDelegate
import ru.pelrorex.modules.feed.snippet.ui.adapter.delegates.matchSnippetHeaderAdapterDelegate
import ru.pelrorex.modules.feed.snippet.ui.adapter.delegates.matchSnippetLineupAdapterDelegate
import ru.pelrorex.modules.feed.snippet.ui.adapter.delegates.matchSnippetMoreLessAdapterDelegate
import ru.pelrorex.modules.feed.snippet.ui.adapter.delegates.matchSnippetSectionTitleAdapterDelegate
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetEventItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetHeaderItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetLineupItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetMoreLessItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetSectionTitleItem
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentAuthorsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentBlogTitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentPublishedByAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentSourceAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentTimeAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentTitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentWebViewAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedDetailsTagsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.PollItemAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.SectionTitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.BulletListAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.DotsDividerAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.HtmlSourceAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.IframeAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.ImgAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.InstagramAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.LinkedImageAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.ParagraphAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.RawAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.SubtitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.TwitterAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.VimeoAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.YoutubeAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.diffutil.FeedContentDiffUtilCallback
import ru.pelrorex.modules.feed.ui.fragments.ContentFlowFragment
import ru.pelrorex.modules.feed.ui.fragments.FeedContentFragment
import ru.pelrorex.modules.feed.ui.holders.content.PollHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.HtmlSourceItem
import ru.pelrorex.modules.feed.ui.viewmodels.PollController
import ru.pelrorex.modules.feed.util.web.JsRetellTracker
import ru.pelrorex.modules.utils.extensions.viewLifecycle

/**
 * fragment, binding and most callbacks are plain constructor parameters, used only while building
 * delegates in init and not kept as properties; onUrlClick and openAppLink are kept because
 * setupPoll and openMatchSnippetAppLink call them later. The fullscreenCallback initializer still
 * captures fragment, so the adapter holds a reference to it.
 */
class FeedContentAdapter(
        fragment: FeedContentFragment,
        binding: FragmentContentBinding,
        private val onUrlClick: Function1<String, Unit>,
        private val openAppLink: Function1<AppLink, Unit>,
        onImageClick: Function1<String, Unit>,
        onTagClick: Function1<Tag, Unit>,
        onBlogClick: Function2<Long, String, Unit>,
        onLoadImage: Function1<Target<Drawable>, Unit>,
        onWebViewContentPageReady: Function1<Boolean, Unit>,
        appLink: () -> AppLink
) : AsyncListDifferDelegationAdapter<Item>(FeedContentDiffUtilCallback()), DefaultLifecycleObserver {

    /**
     * These lateinit fields are set by the inject call at the start of init; reading any of them
     * before that throws UninitializedPropertyAccessException, which is why every delegate is
     * built only after injection.
     */
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appConfig: ApplicationConfig
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var hostChangeHelper: HostChangeHelper
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var matchNavigator: MatchNavigator
    @Inject lateinit var mobileFunctionsJsHandler: MobileFunctionsJsHandler
    @Inject lateinit var showAd: ShowAdHolder
    @Inject lateinit var uiPrefs: UIPreferences
    @Inject internal lateinit var userAgent: UserAgent

    /**
     * Shared by the Twitter and Iframe delegates; it forwards the fullscreen flag only when the
     * fragment's flowFragment is a ContentFlowFragment, and does nothing otherwise, for example
     * when flowFragment is null.
     */
    private val fullscreenCallback: VideoEnabledWebChromeClient.ToggledFullscreenCallback =
            VideoEnabledWebChromeClient.ToggledFullscreenCallback {
                (fragment.flowFragment as? ContentFlowFragment)?.toggleFullscreen(it)
            }
    /**
     * Created once in init and handed to FeedContentWebViewAdapterDelegate, so every web view item
     * uses this one instance until onDestroy releases it.
     */
    private lateinit var contentJsHandler: ContentJS

    /**
     * Injection must come first: the delegate constructors below read uiPrefs, appConfig,
     * imageLoader and the other injected fields. The cast throws ClassCastException if the
     * application does not implement InjectorProvider.
     */
    init {
        (fragment.requireActivity().application as InjectorProvider)
                .injector.component<FeedComponent>()
                .inject(this)
        // Observing the view lifecycle rather than the fragment's own lifecycle means onDestroy
        // fires when the fragment's view is torn down, even if the fragment instance survives.
        fragment.viewLifecycle.addObserver(this)
        // Must be assigned before the web view delegate is constructed further down, since that
        // delegate receives this instance.
        contentJsHandler = ContentJS(fragment.requireActivity())

        // Each delegate is keyed by an explicit view type constant, some taken from the delegate
        // class and some from the item class such as HtmlSourceItem and DividerItem. The
        // adapterdelegates library rejects a second delegate for a view type that is already
        // registered, so calling any setup method twice fails the same way.
        delegatesManager
                .addDelegate(ParagraphAdapterDelegate.VIEW_TYPE, ParagraphAdapterDelegate(
                        onUrlClick, uiPrefs))
                .addDelegate(TwitterAdapterDelegate.VIEW_TYPE, TwitterAdapterDelegate(
                        fragment.viewLifecycle,
                        binding.videoLayout, binding.nonVideoLayout, fullscreenCallback))
                .addDelegate(BulletListAdapterDelegate.VIEW_TYPE, BulletListAdapterDelegate(
                        onUrlClick, uiPrefs))
                .addDelegate(IframeAdapterDelegate.VIEW_TYPE, IframeAdapterDelegate(
                        hostChangeHelper,
                        binding.videoLayout, binding.nonVideoLayout, fullscreenCallback,
                        fragment.viewLifecycle, appConfig.apiBaseUrl, mobileFunctionsJsHandler))
                .addDelegate(HtmlSourceItem.VIEW_TYPE, HtmlSourceAdapterDelegate(
                        fragment.requireContext(), appConfig, uiPrefs, showAd))
                .addDelegate(ImgAdapterDelegate.VIEW_TYPE, ImgAdapterDelegate(
                        onImageClick, onLoadImage, uiPrefs, imageLoader))
                .addDelegate(InstagramAdapterDelegate.VIEW_TYPE, InstagramAdapterDelegate(
                        fragment.viewLifecycle))
                .addDelegate(SubtitleAdapterDelegate.VIEW_TYPE, SubtitleAdapterDelegate(uiPrefs))
                .addDelegate(YoutubeAdapterDelegate.VIEW_TYPE, YoutubeAdapterDelegate(
                        fragment.viewLifecycle))
                .addDelegate(LinkedImageAdapterDelegate.VIEW_TYPE, LinkedImageAdapterDelegate(
                        onUrlClick, onLoadImage, imageLoader, uiPrefs))
                .addDelegate(VimeoAdapterDelegate.VIEW_TYPE, VimeoAdapterDelegate())
                .addDelegate(DotsDividerAdapterDelegate.VIEW_TYPE, DotsDividerAdapterDelegate())
                .addDelegate(RawAdapterDelegate.VIEW_TYPE, RawAdapterDelegate(
                        appConfig, onUrlClick))
                .addDelegate(FeedContentTimeAdapterDelegate.VIEW_TYPE, FeedContentTimeAdapterDelegate(
                        uiPrefs))
                .addDelegate(SectionTitleAdapterDelegate.VIEW_TYPE, SectionTitleAdapterDelegate())
                .addDelegate(FeedDetailsTagsAdapterDelegate.VIEW_TYPE, FeedDetailsTagsAdapterDelegate(
                        onTagClick, onLoadImage, imageLoader))
                .addDelegate(FeedContentTitleAdapterDelegate.VIEW_TYPE, FeedContentTitleAdapterDelegate(
                        uiPrefs))
                .addDelegate(FeedContentAuthorsAdapterDelegate.VIEW_TYPE, FeedContentAuthorsAdapterDelegate(
                        uiPrefs))
                .addDelegate(FeedContentPublishedByAdapterDelegate.VIEW_TYPE, FeedContentPublishedByAdapterDelegate(
                        uiPrefs))
                .addDelegate(FeedContentSourceAdapterDelegate.VIEW_TYPE, FeedContentSourceAdapterDelegate(
                        uiPrefs, onUrlClick))
                .addDelegate(FeedContentBlogTitleAdapterDelegate.VIEW_TYPE, FeedContentBlogTitleAdapterDelegate(
                        uiPrefs, onBlogClick))
                .addDelegate(EmptyItemAdapterDelegate.VIEW_TYPE, EmptyItemAdapterDelegate())
                .addDelegate(DividerItem.VIEW_TYPE, DividerAdapterDelegate())
        // Adds the shared ad delegates to the same manager, between the article body delegates and
        // the feed-specific ad delegates registered next.
        delegatesManager.addMainAdDelegates()
        // Feed ads and the web view body come last. The fallback SectionTitleAdapterDelegate
        // renders any item that no registered delegate claims, so the library does not fail on it.
        delegatesManager
                .addDelegate(WhoWinAdAdapterDelegate.VIEW_TYPE, WhoWinAdAdapterDelegate({
                    // The click lambda gets the clicked ad item and opens its promoUrl through the
                    // same onUrlClick path used for links in the article body.
                    onUrlClick(it.promoUrl)
                }, onLoadImage, imageLoader))
                .addDelegate(PostscriptAdAdapterDelegate.VIEW_TYPE, PostscriptAdAdapterDelegate(
                        uiPrefs, onUrlClick, onLoadImage, imageLoader))
                .addDelegate(FeedContentWebViewAdapterDelegate.VIEW_TYPE, FeedContentWebViewAdapterDelegate(
                        showAd, appConfig.apiBaseUrl,
                        uiPrefs, onUrlClick, onWebViewContentPageReady, contentJsHandler,
                        mobileFunctionsJsHandler, JsRetellTracker(analytics, appLink),
                        fragment.viewLifecycle
                ))
                .setFallbackDelegate(SectionTitleAdapterDelegate())
    }

    /**
     * Registers the poll delegate against the given controller. URL taps go to onUrlClick and
     * votes go to controller.vote, so the adapter itself keeps no poll state.
     */
    fun setupPoll(controller: PollController) {
        delegatesManager
                .addDelegate(PollItemAdapterDelegate.VIEW_TYPE, PollItemAdapterDelegate(imageLoader,
                        authManager, object : PollHolder.Callback {
                    override fun handleUrlTap(url: String) {
                        onUrlClick(url)
                    }

                    // teamId and matchId are passed to the controller unchanged and in the same
                    // order.
                    override fun handleVote(teamId: Long, matchId: Long) {
                        controller.vote(teamId, matchId)
                    }
                }))
    }

    /**
     * Header, lineup and event delegates route every link through openMatchSnippetAppLink. The
     * event delegate is registered twice, under VIEW_TYPE_FIRST_TEAM with true and under
     * VIEW_TYPE_SECOND_TEAM with false, so one delegate class draws both teams' sides. More/less
     * clicks go straight to the controller method reference.
     */
    fun setupMatchSnippet(controller: MatchSnippetController) {
        delegatesManager
                .addDelegate(MatchSnippetHeaderItem.VIEW_TYPE, matchSnippetHeaderAdapterDelegate
                (imageLoader, matchNavigator, fun(link: String?) = openMatchSnippetAppLink(link)))
                .addDelegate(MatchSnippetLineupItem.VIEW_TYPE, matchSnippetLineupAdapterDelegate
                (imageLoader, fun(link: String?) = openMatchSnippetAppLink(link)))
                .addDelegate(MatchSnippetSectionTitleItem.VIEW_TYPE, matchSnippetSectionTitleAdapterDelegate())
                .addDelegate(MatchSnippetEventItem.VIEW_TYPE_FIRST_TEAM, matchSnippetEventAdapterDelegate
                (fun(link: String?) = openMatchSnippetAppLink(link), true))
                .addDelegate(MatchSnippetEventItem.VIEW_TYPE_SECOND_TEAM, matchSnippetEventAdapterDelegate
                (fun(link: String?) = openMatchSnippetAppLink(link), false))
                .addDelegate(MatchSnippetMoreLessItem.VIEW_TYPE, matchSnippetMoreLessAdapterDelegate
                (controller::onMatchSnippetMoreLessClick))
    }

    /**
     * Filters, error and paging delegates hold the controller, so user actions on those rows reach
     * it directly; the loading and new-notes separator delegates take no callbacks.
     */
    fun setupTextOnline(controller: TextOnlineController) {
        delegatesManager
                .addDelegate(TextOnlineFiltersItem.VIEW_TYPE, TextOnlineFiltersAdapterDelegate(controller))
                .addDelegate(TextOnlineLoadingItem.VIEW_TYPE, TextOnlineLoadingAdapterDelegate())
                .addDelegate(TextOnlineErrorItem.VIEW_TYPE, TextOnlineErrorAdapterDelegate(controller))
                .addDelegate(TextOnlinePagingItem.VIEW_TYPE, TextOnlineShowMoreAdapterDelegate(controller))
                .addDelegate(TextOnlineNewNotesSeparatorItem.VIEW_TYPE, TextOnlineNewNotesSeparatorAdapterDelegate())
    }

    /**
     * Walks the list the differ currently holds and pauses the banner of each AbsBannerAdItem;
     * items with a null banner are skipped by the safe call, and items that have been removed from
     * the list are not touched.
     */
    override fun onPause(owner: LifecycleOwner) {
        for (item in items) {
            (item as? AbsBannerAdItem)?.banner?.pause()
        }
    }

    /**
     * Mirrors onPause over the current list, so a banner that was replaced while the view was
     * paused is not resumed here.
     */
    override fun onResume(owner: LifecycleOwner) {
        for (item in items) {
            (item as? AbsBannerAdItem)?.banner?.resume()
        }
    }

    /**
     * Releases the ContentJS instance shared with the web view delegate when the fragment's view
     * is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        contentJsHandler.destroy()
    }

    /**
     * Turns a match snippet link into an AppLink with the football category and forwards it to
     * openAppLink.
     */
    private fun openMatchSnippetAppLink(link: String?) {
        // A null or empty link is dropped without any navigation; for example, a header with no
        // link makes a tap do nothing.
        if (link.isNullOrEmpty()) return
        val appLink = AppLink(link)
        // The category is forced to FOOTBALL for every snippet link, whatever the link string
        // contains.
        appLink.categoryId = Categories.FOOTBALL.id
        openAppLink(appLink)
    }
}
