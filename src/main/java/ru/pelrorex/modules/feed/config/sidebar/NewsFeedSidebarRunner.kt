/*
 * Opens a tag-based news feed for a team or tournament app. run builds a Tag applink whose type
 * follows the application type, on the "news" tab. It then asks TagFeedNavigator for a fragment
 * for tagId, filtered to FeedApi.typesNews and titled with the sidebar news string.
 */
package ru.pelrorex.modules.feed.config.sidebar

import android.os.Bundle

import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator

class NewsFeedSidebarRunner(
    private val tagFeedNavigator: TagFeedNavigator,
    private val applicationType: ApplicationType,
    private val id: Long,
    private val tagId: Long
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        // Only ETALON_TEAM and ETALON_TOURNAMENT are accepted. Any other ApplicationType throws
        // IllegalArgumentException when run is called, not when the runner is constructed.
        val links = TagApplinks.Tag(when (applicationType) {
            ApplicationType.ETALON_TEAM -> TagApplinks.Type.TEAM
            ApplicationType.ETALON_TOURNAMENT -> TagApplinks.Type.TOURNAMENT
            else -> throw java.lang.IllegalArgumentException("Unsupported ApplicationType")
        }, tagId, TagTabId.OTHER("news"), true)

        router.showFragment(tagFeedNavigator.createFragment(
            tagId, false, FeedApi.typesNews, R.string.sidebar_news,
            null, links, true
        ))
    }
}
