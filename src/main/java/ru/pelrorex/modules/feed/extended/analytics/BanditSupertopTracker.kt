/*
 * Reports views and clicks of feed posts and articles to the bandit repository under the
 * "supertop" key, but only when the remote A/B config puts the user in the BANDIT group. A view
 * becomes a pull and a click becomes a win, both keyed by the feed id as a string. Views are
 * deduplicated per instance by feed id; clicks are not.
 */
package ru.pelrorex.modules.feed.extended.analytics

import javax.inject.Inject
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.extended.config.remoteconfig.IndexFeedAbRemoteConfig
import ru.pelrorex.modules.feed.repositories.BanditRepository
import ru.pelrorex.modules.feed.ui.items.FeedItem

class BanditSupertopTracker @Inject constructor(
    private val banditRepository: BanditRepository,
    indexFeedRemoteConfig: IndexFeedAbRemoteConfig
) {

    /**
     * Read once at construction, so a later change to the config option has no effect on this
     * instance.
     */
    private val banditSupertopEnabled = indexFeedRemoteConfig.option == IndexFeedAbRemoteConfig.Group.BANDIT
    /**
     * Only grows, so each feed id is pulled at most once for this tracker's lifetime.
     */
    private val trackedViewIds = mutableSetOf<Long>()

    fun trackTeaserView(item: Item) {
        if (item is FeedItem && needToTrack(item)) {
            if (trackedViewIds.contains(item.feed.id)) return

            trackedViewIds += item.feed.id
            banditRepository.pull("supertop", item.feed.id.toString())
        }
    }

    fun trackClick(item: Item) {
        if (item is FeedItem && needToTrack(item)) {
            // Every click is reported, including repeated clicks on the same item.
            banditRepository.win("supertop", item.feed.id.toString())
        }
    }

    private fun needToTrack(item: FeedItem): Boolean {
        if (!banditSupertopEnabled) return false
        // Ids of zero or below never produce a pull or a win.
        if (item.feed.id <= 0) return false

        return when {
            item.viewType == FeedItem.VIEW_TYPE_POST -> true
            item.viewType == FeedItem.VIEW_TYPE_ARTICLE -> true
            item.viewType == FeedItem.VIEW_TYPE_PERSONAL_ARTICLE -> true
            else -> false
        }
    }

    companion object
}
