package ru.pelrorex.modules.core.push.directreply.payload

/**
 * What a direct reply needs to know about the push it answers; travels as JSON in the reply
 * intent.
 */
interface PushPayload {
    val messageId: String
}
