/*
 * Builds the analytics events for adding a status, sharing one and adding a friend, each tagged
 * with a status or user id.
 */
package ru.pelrorex.modules.statuses.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.statuses.ui.items.StatusItem

object StatusEvents {

    @JvmStatic
    fun Add(item: StatusItem): SimpleEvent = SimpleEvent("status_add", item.statusId)

    @JvmStatic
    fun Share(statusId: Long): SimpleEvent = SimpleEvent("status_share", statusId)

    @JvmStatic
    fun AddFriend(userId: Long): SimpleEvent = SimpleEvent("friend_add", userId)
}
