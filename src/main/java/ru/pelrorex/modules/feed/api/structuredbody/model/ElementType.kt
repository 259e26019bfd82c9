/*
 * Names the kinds of inline element in the data.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

enum class ElementType(
    val value: String
) {
    TEXT("text"),
    LINK("link"),
    BR("br"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Ignores case, so "LINK" gives LINK. Null or no match gives UNKNOWN.
         */
        fun byValue(s: String?): ElementType {
            return values().firstOrNull { it.value.equals(s, true) } ?: UNKNOWN
        }
    }
}
