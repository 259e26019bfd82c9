package ru.pelrorex.modules.feed.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.activities.TagFeedActivity

/**
 * Opens the transfers feed (OtherFeedApplinks.TransfersTag), the feed of the transfers tag, in the
 * app's own link scheme only.
 */
class TransfersTagAppLinkProcessor @Inject constructor(
    private val appConfig: ApplicationConfig
) : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.authority == "transfers" && (appLink.uri.scheme == null || appLink.uri.scheme == appConfig.appLinkScheme)
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        return TagFeedActivity.createIntent(context, TRANSFERS_TAG_ID, context.getString(R.string.sidebar_transfers), appLink.isFromPush)
    }

    companion object {
        /** The transfers tag, as TransfersTagSidebarRunner opens it. */
        private const val TRANSFERS_TAG_ID = 1685208L
    }
}
