/*
 * Routes app links whose host is main or main_feed to the main activity, opening the feed as its
 * initial item.
 */
package ru.pelrorex.modules.feed.extended.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity

class IndexFeedAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    /**
     * Only the URI host is compared, so any path or query is ignored, and a null host falls to
     * false.
     */
    override fun matches(appLink: AppLink) =
        when (appLink.uri.host) {
            "main" -> true
            "main_feed" -> true
            else -> false
        }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing main activity in the task
     * instead of stacking a new copy on top.
     */
    override fun process(appLink: AppLink, context: Context): Intent? =
        MainActivity.createIntent(context, openFeedAsInitialItem = true)
            .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
}
