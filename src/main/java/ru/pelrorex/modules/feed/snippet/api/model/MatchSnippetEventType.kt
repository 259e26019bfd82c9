/*
 * Maps a timeline event type string to a constant, ignoring case. Null or unmatched strings, such
 * as "goal", give NONE.
 */
package ru.pelrorex.modules.feed.snippet.api.model

enum class MatchSnippetEventType(val value: String) {
    NONE(""),
    BALL("ball"),
    SUBSTISTUTION("zamena"),
    YELLOWCARD("yellowcard"),
    REDCARD("redcard"),
    PENALTY("penalty");

    companion object {
        fun fromValue(value: String?) = values().find { it.value.equals(value, true) } ?: NONE
    }
}
