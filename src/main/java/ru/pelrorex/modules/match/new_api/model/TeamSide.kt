/*
 * Home/away side enum; byValue matches ignoring case and returns null otherwise.
 */
package ru.pelrorex.modules.match.new_api.model

enum class TeamSide(val value: String) {
    HOME("HOME"),
    AWAY("AWAY");

    companion object {
        fun byValue(value: String?): TeamSide? = entries.find { it.value.equals(value, true) }
    }
}
