/*
 * Lists the chat kinds, each paired with its lowercase string form.
 */
package ru.pelrorex.modules.match.api.model

enum class ChatType(val value: String) {
    MATCH("match"),
    SECTION("section")
}
