/*
 * Sends analytics for comments on the blacklist. A view is sent once per comment id, using a set
 * that lives in this tracker instance. Add, remove and click events are sent on every call. When a
 * comment is bound while off the blacklist, its id leaves the set, so its next blacklisted view is
 * reported again.
 */
package ru.pelrorex.modules.comments.ui.util

import javax.inject.Inject
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.ui.items.Item

class CommentsBlacklistTracker @Inject constructor(
    private val analytics: Analytics
) {

    // ID комментариев из blacklist'а, просмотр которых уже отправлен
    private val trackedViewedIds = mutableSetOf<String>()

    // Событие просмотра отправляется один раз для каждого комментария из blacklist'а
    fun trackView(item: Item, screen: String?) {
        // Items that are not CommentItem are ignored entirely.
        if (item is CommentItem) {
            if (item.isInBlacklist) {
                // Example: binding the same blacklisted comment three times sends one view, and a
                // non-blacklisted bind in between lets the next one send again.
                if (!trackedViewedIds.contains(item.strId)) {
                    analytics.track("comments_blacklist", "view", screen)
                    trackedViewedIds += item.strId
                }
            } else {
                // Комментарий больше не в blacklist'е, забываем его ID
                trackedViewedIds -= item.strId
            }
        }
    }

    fun trackAdd(commentItem: CommentItem, screen: String) {
        // Add and remove share one event type, told apart by the boolean flag, and neither is
        // deduplicated.
        analytics.track(CommentsEvents.Blacklist(commentItem, true, screen))
    }

    fun trackRemove(commentItem: CommentItem, screen: String) {
        analytics.track(CommentsEvents.Blacklist(commentItem, false, screen))
    }

    fun trackClick(screen: String?) {
        analytics.track("comments_blacklist", "click", screen)
    }
}
