/*
 * Builds the analytics events for the comment antihate flow, from sending through the popup to its
 * edit, send or decline outcome. Every builder funnels into AntihateEvent, which pairs the event
 * type with a value naming either the comment or the antihate session.
 */
package ru.pelrorex.modules.comments.analytics

import ru.pelrorex.modules.comments.model.AntiHateSessionData
import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object AntihateEvents {

    /**
     * An empty or null id marks a new comment and yields comments/send; an id such as 42 yields
     * comments/send_edited with the value comment/42.
     */
    fun ClickSend(commentId: String?, session: AntiHateSessionData): SimpleEvent {
        val type = if (commentId.isNullOrEmpty()) "comments/send" else "comments/send_edited"
        return AntihateEvent(type, commentId, session)
    }

    fun ShowPopup(commentId: String?, session: AntiHateSessionData): SimpleEvent {
        return AntihateEvent("comments/antihate_show", commentId, session)
    }

    fun EditAfterPopup(commentId: String?, session: AntiHateSessionData): SimpleEvent {
        return AntihateEvent("comments/antihate_edit", commentId, session)
    }

    fun SentAfterAntihate(commentId: String, session: AntiHateSessionData): SimpleEvent {
        return AntihateEvent("comments/antihate_send", commentId, session)
    }

    fun DeclinedAfterAntihate(commentId: String?, session: AntiHateSessionData): SimpleEvent {
        return AntihateEvent("comments/antihate_declined", commentId, session)
    }

    // Without a comment id the event is keyed by the antihate session
    private fun AntihateEvent(type: String, commentId: String?, session: AntiHateSessionData): SimpleEvent {
        return SimpleEvent(
            type,
            if (commentId.isNullOrEmpty()) "random/${session.sessionId}" else "comment/$commentId"
        )
    }
}
