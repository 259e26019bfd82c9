/*
 * Gson model of a grouped notification, holding a unique-user count and read and unread id groups;
 * its user list is private.
 */
package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

data class NotificationChunk(
    @SerializedName("lastThreeUsers") private val lastThreeUsers: List<User>? = null,
    @SerializedName("uniqueUsersCount") val uniqueUsersCount: Int = 0,
    @SerializedName("read") val read: NotificationsReadUnread? = null,
    @SerializedName("unread") val unread: NotificationsReadUnread? = null
)
