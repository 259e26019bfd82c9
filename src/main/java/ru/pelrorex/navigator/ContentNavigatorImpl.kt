/*
 * Routes a tapped item or a post id to the right screen and reports whether it was handled. The
 * generic entry points act only on FeedItem. openSingle picks a single-item data source by doc
 * type and passes it to open, which goes on to openFeedItem. A text item is sent to the app link
 * handler, the browser or a ContentActivity hosting ContentFlowFragment, and a video goes to
 * UrlVideoActivity. The router supplies the context and starts each activity.
 */
package ru.pelrorex.navigator

import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.activities.web.UrlVideoActivity
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.cache.articles.ArticleSingleSource
import ru.pelrorex.modules.feed.cache.news.NewsSingleSource
import ru.pelrorex.modules.feed.cache.posts.PostSingleSource
import ru.pelrorex.modules.feed.ui.activities.ContentActivity
import ru.pelrorex.modules.feed.ui.fragments.ContentFlowFragment
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.toItemParams
import ru.pelrorex.modules.feed.util.FeedHelper
import timber.log.Timber

class ContentNavigatorImpl @Inject constructor(
    private val localeHolder: ILocaleHolder,
    private val appLinkHandler: IAppLinkHandler,
    private val appConfig: ApplicationConfig
) : ContentNavigator {

    /**
     * Only feed items can be opened; anything else is logged and reported as not handled. A
     * non-null router is required whenever the item is a feed item.
     */
    override fun <SP : SourceParams> open(router: IRouter?, item: Item,
                                          dataSourceClass: Class<out DataSource<SP, *>>, sourceParams: SP, pushLabel: String?): Boolean {
        return if (item is FeedItem) {
            openFeedItem(item, dataSourceClass, sourceParams, router!!, pushLabel)
        } else {
            logOpenError(item)
            false
        }
    }

    /**
     * Picks a data source that loads just this one item, by doc type, while video skips data
     * sources and plays directly. Non-feed items return false without logging.
     */
    override fun openSingle(router: IRouter?, item: Item, pushLabel: String?): Boolean {
        return if (item is FeedItem) {
            when (item.docType) {
                DocType.NEWS -> open(router, item, NewsSingleSource::class.java, EmptySourceParams, pushLabel)
                DocType.BLOG_POST -> open(router, item, PostSingleSource::class.java, EmptySourceParams, pushLabel)
                DocType.MATERIAL -> open(router, item, ArticleSingleSource::class.java, EmptySourceParams, pushLabel)
                DocType.VIDEO -> {
                    openVideo(item, router!!)
                    true
                }

                else -> {
                    logOpenError(item)
                    false
                }
            }
        } else {
            false
        }
    }

    override fun openPost(router: IRouter?, postId: Long, blogId: Long, pushLabel: String?) {
        open(router!!, PostSingleSource::class.java, EmptySourceParams, ItemParams(blogId, postId, DocType.BLOG_POST), pushLabel)
    }

    /**
     * Opens content from ids alone, with no feed item, so the fragment receives the given item
     * params directly.
     */
    fun <SP : SourceParams> open(router: IRouter, dataSourceClass: Class<out DataSource<SP, *>>, sourceParams: SP,
                                 itemParams: ItemParams, pushLabel: String?) {
        val fragment = ContentFlowFragment.newInstance(dataSourceClass, sourceParams, itemParams, pushLabel)
        router.startActivity(ContentActivity.createIntent(router.getContext(), fragment, false))
    }

    /**
     * Returns true once the item has been handed off, and false only for items that are neither
     * text nor video.
     */
    private fun <SP : SourceParams> openFeedItem(item: FeedItem, dataSourceClass: Class<out DataSource<SP, *>>,
                                                 sourceParams: SP, router: IRouter, pushLabel: String?): Boolean {
        when {
            FeedHelper.isTextFeedItem(item) -> {
                val feed = item.feed
                val hasAppLink = feed.applink.isNotEmpty()
                // An app link takes precedence, so a text item that has both an app link and a
                // browser-only link goes through the app link handler.
                when {
                    hasAppLink -> openAppLink(feed, item, pushLabel)
                    shouldOpenInBrowser(item) -> LinkUtils.openInBrowser(router.getContext(), feed.link!!)
                    else -> openContent(router, dataSourceClass, sourceParams, item, pushLabel)
                }
            }
            item.docType == DocType.VIDEO -> openVideo(item, router)
            else -> return false
        }
        return true
    }

    /**
     * The checks run in order, so the advert-type check overrides the recommendation and bookmark
     * flags. For example, a plain item with a link and null content returns true, but the same
     * item marked as a recommendation returns false.
     */
    private fun shouldOpenInBrowser(item: FeedItem): Boolean {
        val feed = item.feed
        val advertType = FeedHelper.defineAdvertType(feed, localeHolder)

        return when {
            // Adverts of this type are always opened externally
            advertType == 2 -> true
            item.isRecommendation -> false
            item.displayAsBookmark -> false
            feed.link.isNullOrEmpty().not() && feed.content.isNullOrEmpty() -> true
            else -> false
        }
    }

    private fun openAppLink(feed: Feed, item: FeedItem, pushLabel: String?) {
        val appLink = AppLink(feed.applink)
        // The feed's web link is attached as the app link's fallback URL.
        appLink.fallbackUrl = feed.link

        if (item.isRecommendation) {
            appLink.extra.putBoolean("extra_is_recommendation", true)
        }

        // Category and post ids are attached only when positive, so a zero or negative id leaves
        // the app link's own values untouched.
        if (feed.categoryId > 0) {
            appLink.categoryId = feed.categoryId
        }

        // The blog name is sent only together with a positive post id.
        if (feed.postId > 0) {
            appLink.extra.putLong("extra_post_id", feed.postId)
            appLink.extra.putString("extra_blog_name", feed.blogName)
        }

        appLinkHandler.handleAppLink(appLink)
    }

    private fun <SP : SourceParams> openContent(router: IRouter, dataSourceClass: Class<out DataSource<SP, *>>,
                                                sourceParams: SP, item: FeedItem, pushLabel: String?) {
        val fragment = ContentFlowFragment.newInstance(dataSourceClass, sourceParams, item.toItemParams(), pushLabel)

        router.startActivity(ContentActivity.createIntent(router.getContext(), fragment, false))
    }

    private fun openVideo(item: FeedItem, router: IRouter) {
        // The video URL is built from the app config and the item, then played in UrlVideoActivity
        // through the router.
        val intent = UrlVideoActivity.createIntent(router.getContext(), FeedHelper.getVideoUrl(appConfig, item), null)
        router.startActivity(intent)
    }

    private fun logOpenError(item: Item) {
        // The positional format arguments fill in the actual item class name and the expected
        // FeedItem name.
        Timber.e("can not open item: %1\$s can not be cast to %2\$s", item::class.simpleName, FeedItem::class.simpleName)
    }
}
