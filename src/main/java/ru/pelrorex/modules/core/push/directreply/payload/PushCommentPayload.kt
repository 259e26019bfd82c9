package ru.pelrorex.modules.core.push.directreply.payload

/**
 * A push about a comment the user can answer from the notification: the document and comment to
 * answer, the notification to update, and the push's title and message id.
 */
class PushCommentPayload(
    val contentId: Long,
    val commentId: String,
    val eventId: Long,
    val docTypeId: Int,
    val notificationTitle: String,
    override val messageId: String
) : PushPayload
