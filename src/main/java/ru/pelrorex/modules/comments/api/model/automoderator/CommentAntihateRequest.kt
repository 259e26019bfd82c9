package ru.pelrorex.modules.comments.api.model.automoderator

/**
 * The text of a comment sent to the automoderator for the antihate check.
 */
class CommentAntihateRequest(val text: String)
