/*
 * Lists the three kinds of match identifier, each with its string key.
 */
package ru.pelrorex.modules.matchcenter.analytics

internal enum class MatchIdType(val value: String) {
    INTERNATIONAL(value = "international_id"),
    SPORTS(value = "sports_id"),
    TAG(value = "tag_id")
}
