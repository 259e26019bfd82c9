/*
 * Gson id lists for one read state; only the string comment ids are publicly readable.
 */
package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

data class NotificationsReadUnread(
    @SerializedName("ids") private val ids: List<Long>? = null,
    @SerializedName("serviceCommentIds") val commentIds: MutableList<String>? = null
)
