package ru.pelrorex.modules.statuses.entities

/**
 * The status a repost shows: its id (to open it) and its author's name, styled for display.
 */
class StatusRepost(
    val id: Long,
    val authorName: CharSequence
)
