/*
 * Aggregated notification summary: a preview list of users, a count of distinct users, and id
 * lists split by read state.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class NotificationChunk (
    @SerializedName("lastThreeUsers") private val lastThreeUsers: List<User>? = null,
    @SerializedName("uniqueUsersCount") val uniqueUsersCount: Int = 0,
    @SerializedName("read") val read: NotificationsReadUnread? = null,
    @SerializedName("unread") val unread: NotificationsReadUnread? = null)
