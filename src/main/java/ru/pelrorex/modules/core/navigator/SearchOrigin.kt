/*
 * Lists the places search can be opened from, each with a string value.
 */
package ru.pelrorex.modules.core.navigator

enum class SearchOrigin(val value: String) {
    DEFAULT(""),
    PROFILE("profile"),
    FAVORITES("favourite");
}
