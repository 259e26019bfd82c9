/*
 * Sends a comment view event at most once per comment id for the life of this tracker, plus a
 * separate one-time event when a viewed comment is blacklisted. Items other than CommentItem are
 * ignored.
 */
package ru.pelrorex.modules.comments.analytics

import javax.inject.Inject

import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item

class CommentsTracker @Inject constructor(private val analytics: Analytics) {

    private val trackedViewedIds = mutableSetOf<String>()
    private val trackedViewedIdsInBlacklist = mutableSetOf<String>()

    fun track(item: Item, link: AppLink?, extra: Map<String, Any?>? = null) {
        if (item is CommentItem) {
            if (!trackedViewedIds.contains(item.strId)) {
                analytics.track(CommentsEvents.View(item), link, extra)
                trackedViewedIds.add(item.strId)
            }
            if (item.isInBlacklist) {
                if (!trackedViewedIdsInBlacklist.contains(item.strId)) {
                    analytics.track(CommentsEvents.ViewBlacklistedComment(), link, extra)
                    trackedViewedIdsInBlacklist.add(item.strId)
                }
            } else {
                // Forgetting the id once the comment leaves the blacklist lets the
                // blacklisted-view event fire again if it is blacklisted later.
                trackedViewedIdsInBlacklist.remove(item.strId)
            }
        }
    }
}
