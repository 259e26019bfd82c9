/*
 * Opens TagFeedActivity for lenta links. The tag id comes from the first path segment, and the tag
 * name comes from the extra_tag_name entry in the link's extras.
 */
package ru.pelrorex.modules.match.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.feed.ui.activities.TagFeedActivity

class TagFeedAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.host == "lenta"
    }

    override fun process(appLink: AppLink, context: Context): Intent? {
        // A missing or non-numeric id returns null instead of an intent.
        val id = appLink.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null
        return TagFeedActivity.createIntent(context, id, appLink.extra.getString("extra_tag_name"), appLink.isFromPush)
    }
}
