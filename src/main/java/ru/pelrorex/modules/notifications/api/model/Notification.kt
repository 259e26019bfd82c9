/*
 * Gson model of one notification: id, kind, receive time, read state and nullable payloads for
 * mail, comments, subscriber, document or a grouped chunk.
 */
package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.api.model.Document

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor, and fields
 * absent from JSON keep defaults such as UNKNOWN kind.
 */
data class Notification(
    @SerializedName("id") val notificationId: String = "",
    @SerializedName("kind") val kind: NotificationKind = NotificationKind.UNKNOWN,
    @SerializedName("received") val time: DateTime? = null,
    @SerializedName("unread") val unread: Boolean = true,
    @SerializedName("mail") val userMail: Mail? = null,
    @SerializedName("comment") val comment: CommentNotification? = null,
    @SerializedName("parentComment") val parentComment: CommentNotification? = null,
    @SerializedName("subscriber") val subscriber: User? = null,
    @SerializedName("document") val document: Document? = null,
    @SerializedName("chunk") val notificationChunk: NotificationChunk? = null
)
