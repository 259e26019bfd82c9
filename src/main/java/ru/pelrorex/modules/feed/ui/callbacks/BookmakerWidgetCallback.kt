/*
 * Handles clicks from the bookmaker widget: each of the three click handlers first tracks a widget
 * event, tagged with the app link the supplied lambda returns at that moment, and then navigates.
 * Showing all bonuses starts the in-app bookmaker runner. A bonus item opens its URL through an
 * ACTION_VIEW intent. An app-link URL becomes a blog-post feed link for the app-link handler.
 * Image loading is passed straight to the injected loader.
 */
package ru.pelrorex.modules.feed.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.widget.ImageView

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ru.pelrorex.modules.bookmaker.bonus.analytics.BookmakerWidgetEvents
import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.BookmakerInAppRunner
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.FeedContentApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter
import ru.pelrorex.modules.core.ui.util.ImageLoader

class BookmakerWidgetCallback @AssistedInject constructor(
    private val bookmakerRunnerFactory: BookmakerInAppRunner.Factory,
    private val analytics: Analytics,
    private val router: MainRouter,
    private val appLinkHandler: IAppLinkHandler,
    private val imageLoader: ImageLoader,
    @Assisted private val appLink: () -> AppLink?
) : UniteCallbackAdapter() {

    override fun invoke(payload: String) {
        // The lambda is called on every click, so the event carries whatever link the host reports
        // now, including null.
        analytics.track(BookmakerWidgetEvents.ClickAllBonuses(), appLink())
        bookmakerRunnerFactory
            .build()
            .run(router, null)
    }

    override fun openWeb(url: String, payload: String) {
        analytics.track(BookmakerWidgetEvents.ClickBonusItem(payload), appLink())
        router.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openAppLink(url: String, payload: String) {
        // This event is tracked for every app-link click, whatever the URL points to.
        analytics.track(BookmakerWidgetEvents.ClickResponsibleBetsPrinciples(), appLink())
        // The post id comes from the last path segment of the URL. With no segment or a
        // non-numeric one the id falls back to 0.
        val appLink = FeedContentApplinks.FeedContent(DocType.BLOG_POST, Uri.parse(url).lastPathSegment?.toLongOrNull() ?: 0)
        // For example, a URL ending in "/4521" gives FeedContent(BLOG_POST, 4521), and one ending
        // in "/abc" gives id 0.
        appLinkHandler.handleAppLink(appLink)
    }

    override fun loadImage(url: String, view: ImageView) {
        imageLoader.load(url, view)
    }

    @AssistedFactory
    interface Factory {
        /**
         * Dagger supplies everything except the app-link lambda, which the caller passes in here.
         * The link is read at each click, not when the callback is created.
         */
        fun create(appLink: () -> AppLink?): BookmakerWidgetCallback
    }
}
