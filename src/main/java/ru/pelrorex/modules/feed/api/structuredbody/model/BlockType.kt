/*
 * Lists each kind of structured-body block with the string that names it in the data.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

enum class BlockType(
    val type: String
) {

    SUBTITLE("subtitle"),
    PARAGRAPH("paragraph"),
    LIST("list"),
    IMAGE("image"),
    INSTAGRAM("instagram"),
    IFRAME("iframe"),
    HTML_SOURCE("html-source"),
    TWITTER("twitter"),
    LINKED_IMAGE("linked-image"),
    YOUTUBE("youtube"),
    VIMEO("vimeo"),
    DIVIDER("divider"),
    BANNER_AD("ad"),
    POLL_REQUEST("poll"),
    FOOTBALL_MATCH_REQUEST("football-match"),
    TEXT_ONLINE("text-online"),
    TELEGRAM("telegram"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches the wire string or the constant name, case-sensitively, and takes the first hit
         * in declaration order. "ad" and "BANNER_AD" both give BANNER_AD, while "Ad" or null give
         * UNKNOWN.
         */
        fun getBlockTypeByName(name: String?) = entries.firstOrNull {
            (it.type == name) || (it.name == name)
        } ?: UNKNOWN
    }
}
