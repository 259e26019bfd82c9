package ru.pelrorex.modules.feed.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.activities.TagFeedActivity

/**
 * Opens the rumours feed (OtherFeedApplinks.Rumors), the feed of the rumours tag.
 */
class RumorsAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.authority == "rumors"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        return TagFeedActivity.createIntent(context, RUMORS_TAG_ID, context.getString(R.string.sidebar_rumors), appLink.isFromPush)
    }

    companion object {
        /** The tag of the rumours feed, as RumorsSidebarRunner opens it. */
        private const val RUMORS_TAG_ID = 1685207L
    }
}
