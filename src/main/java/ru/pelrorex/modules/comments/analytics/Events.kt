/*
 * Builds analytics values: a prefixed id for the antihate value, and the attribute map sent with
 * the comment_json event once a new comment is posted.
 */
package ru.pelrorex.modules.comments.analytics

import ru.pelrorex.modules.comments.api.params.ReplyData

object Events {

    fun getAntihateValue(id: String, isAnimation: Boolean): String {
        return if (isAnimation) {
            "random/$id"
        } else {
            "comment/$id"
        }
    }

    @JvmStatic
    fun getAttributesMapForAddComment(commentId: String, data: ReplyData?, fromScreen: String): Map<String, Any> {
        // With no reply data this is "add_comment"; replying to comment "42" gives "respond_42".
        val param = if (data == null) "add_comment" else "respond_" + data.commentId

        return mapOf(
            "screen_name" to fromScreen,
            "comment_start" to param,
            "value" to commentId
        )
    }
}
