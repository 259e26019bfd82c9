/*
 * Id lists for one read state; either stays null when its key is missing.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class NotificationsReadUnread(
        @SerializedName("ids") private val ids: List<Long>? = null,
        @SerializedName("commentIds") val commentIds: List<Long>? = null)
