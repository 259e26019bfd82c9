/*
 * Parses a time line event's type string, ignoring case, so "ZAMENA" gives SUBSTISTUTION; null or
 * unmatched text falls back to NONE.
 */
package ru.pelrorex.modules.feed.api.model.matchsnippet

enum class MatchSnippetEventType(val value: String) {
    NONE(""),
    BALL("ball"),
    SUBSTISTUTION("zamena"),
    YELLOWCARD("yellowcard"),
    REDCARD("redcard"),
    PENALTY("penalty");

    companion object {
        fun fromValue(value: String?) = MatchSnippetEventType.values().firstOrNull {
            it.value.equals(value, true)
        } ?: MatchSnippetEventType.NONE
    }
}
