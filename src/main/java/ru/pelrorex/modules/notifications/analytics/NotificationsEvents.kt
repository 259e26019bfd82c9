/*
 * Builds analytics SimpleEvent values from notification items and app links, each with a fixed
 * event name and a string label.
 */
package ru.pelrorex.modules.notifications.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem

object NotificationsEvents {
    fun ClickNotification(item: NotificationItem): SimpleEvent {
        // The label joins the lowercased kind name and the id, e.g. USER_COMMENT with id 42 gives
        // user_comment/42.
        return SimpleEvent("notifications/click", "${item.kind.name.lowercase()}/${item.notificationId}")
    }

    fun P2R(appLink: AppLink): SimpleEvent {
        return SimpleEvent("ptr", appLink.toString())
    }
}
