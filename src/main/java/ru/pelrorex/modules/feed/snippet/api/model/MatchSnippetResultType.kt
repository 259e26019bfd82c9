/*
 * Maps a match result string, ignoring case, to WIN, LOSE or DRAW, with NONE for null or unmatched
 * input.
 */
package ru.pelrorex.modules.feed.snippet.api.model

enum class MatchSnippetResultType(val value: String) {
    NONE(""),
    WIN("win"),
    LOSE("lose"),
    DRAW("draw");

    companion object {
        fun fromValue(value: String?) = values().find { it.value.equals(value, true) } ?: NONE
    }
}
