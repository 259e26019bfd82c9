/*
 * Gson model for one notification entry, whose type string comes with optional nested payloads: a
 * mail, comment and parent comment, subscriber, document or an aggregated chunk.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class Notification (
        @SerializedName("id") val notificationId: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("received") val time: DateTime? = null,
        @SerializedName("unread") val unread: Boolean = true,
        @SerializedName("mail") val userMail: Mail? = null,
        @SerializedName("comment") val comment: CommentNotification? = null,
        @SerializedName("parentComment") val parentComment: CommentNotification? = null,
        @SerializedName("subscriber") val subscriber: User? = null,
        @SerializedName("document") val document: Document? = null,
        @SerializedName("chunk") val notificationChunk: NotificationChunk? = null)
