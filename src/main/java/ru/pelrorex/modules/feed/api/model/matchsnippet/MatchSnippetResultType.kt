/*
 * Parses a team's form result text, so "Win" gives WIN, ignoring case; null or unknown text yields
 * NONE.
 */
package ru.pelrorex.modules.feed.api.model.matchsnippet

enum class MatchSnippetResultType(val value: String) {
    NONE(""),
    WIN("win"),
    LOSE("lose"),
    DRAW("draw");

    companion object {
        fun fromValue(value: String?) = MatchSnippetResultType.values().firstOrNull {
            it.value.equals(value, true)
        } ?: MatchSnippetResultType.NONE
    }
}
