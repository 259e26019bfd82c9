/*
 * A short-lived activity with no UI that turns an incoming link into an AppLink, passes it to the
 * shared appLinkHandler and then finishes. The link comes from the intent's data URI, or else from
 * a parcelled AppLink extra, or else falls back to the index feed after an error toast.
 * BaseActivity.onCreate injects before calling super, so appLinkUrlResolver and analytics are
 * ready when this onCreate body runs. pushIntent builds the intent that carries both the link
 * extra and the push flag.
 */
package ru.pelrorex.modules.core.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.push.AppmetricaPushEvents
import ru.pelrorex.modules.core.analytics.push.PushEvents
import ru.pelrorex.modules.core.applinks.IndexFeedApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkUrlResolver
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.utils.ToastUtils

class AppLinkActivity : BaseActivity() {

    @Inject
    lateinit var appLinkUrlResolver: AppLinkUrlResolver

    /**
     * BaseActivity.onCreate checks this flag, so fullscreenAdsManager.launch is skipped for this
     * activity.
     */
    override val canShowFullscreenAds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the intent has both a data URI and an EXTRA_APP_LINK extra, the URI wins and the
        // parcelled link is replaced.
        val uri = intent.data
        var link: AppLink? = intent.getParcelableExtra(EXTRA_APP_LINK)

        if (uri != null) {
            // When the resolver returns null, the raw URI string is wrapped in a plain AppLink so
            // that it is still dispatched.
            link = appLinkUrlResolver.createAppLink(uri, null) ?: AppLink(uri.toString())
            link.isFromPush = true
        } else if (link != null) {
            link.isFromPush = true
        } else {
            // With neither data nor extra, the user sees an error toast and lands on the index
            // feed instead.
            ToastUtils.show(this, R.string.error_opening_applink)
            link = IndexFeedApplinks.IndexFeed()
        }

        // Every branch reaches this line, so each dispatched link asks to be reordered to the
        // front.
        link.reorderToFrontFlag = true
        appLinkHandler.handleAppLink(link)

        // Only pushIntent sets this extra, and OpenPush is tracked only when the link also carries
        // a non-empty pushMessageId.
        if (intent.getBooleanExtra(EXTRA_FROM_PUSH, false)) {
            val messageId = link.pushMessageId
            if (!messageId.isNullOrEmpty()) {
                analytics.trackDeferred(PushEvents.OpenPush(messageId))
            }
        }

        // This event needs both a string extra under this key and a data URI; either one alone
        // tracks nothing.
        if (intent.getStringExtra(".extra.payload") != null && uri != null) {
            analytics.trackDeferred(AppmetricaPushEvents.Open(uri.toString()))
        }

        finish()
    }

    override fun inject(injector: Injector) {
        injector.component<CoreComponent>().inject(this)
    }

    companion object {
        private const val EXTRA_APP_LINK = "extra_app_link"
        private const val EXTRA_FROM_PUSH = "extra_from_push"

        /**
         * Marks the intent as from a push, which enables the OpenPush tracking in onCreate.
         */
        @JvmStatic
        fun pushIntent(ctx: Context, appLink: AppLink) = Intent(ctx, AppLinkActivity::class.java).apply {
            putExtra(EXTRA_APP_LINK, appLink)
            putExtra(EXTRA_FROM_PUSH, true)
        }
    }
}
