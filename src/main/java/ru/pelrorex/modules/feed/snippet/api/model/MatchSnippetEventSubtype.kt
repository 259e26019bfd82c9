/*
 * Maps an event subtype string to a constant, ignoring case, with NONE for null or unmatched
 * input.
 */
package ru.pelrorex.modules.feed.snippet.api.model

enum class MatchSnippetEventSubtype(val value: String) {
    NONE(""),
    PENALTY("penalty"),
    AUTOGOAL("autogoal");

    companion object {
        fun fromValue(value: String?) = values().find { it.value.equals(value, true) } ?: NONE
    }
}
