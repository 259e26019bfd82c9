/*
 * Maps a time line event's subtype string to an enum, ignoring case; null or unknown text gives
 * NONE.
 */
package ru.pelrorex.modules.feed.api.model.matchsnippet

enum class MatchSnippetEventSubtype(val value: String) {
    NONE(""),
    PENALTY("penalty"),
    AUTOGOAL("autogoal");

    companion object {
        fun fromValue(value: String?) = MatchSnippetEventSubtype.values().firstOrNull {
            it.value.equals(value, true)
        } ?: MatchSnippetEventSubtype.NONE
    }
}
