package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each constant's rawValue equals its name; safeValueOf matches on rawValue, not on the name.
 */
enum class mcKindOfSport(val rawValue: String) {
    TEASER_FOOTBALL("TEASER_FOOTBALL"),
    TEASER_ICEHOCKEY("TEASER_ICEHOCKEY"),
    TEASER_DOTA("TEASER_DOTA"),
    TEASER_CS("TEASER_CS"),
    /**
     * An enum value that is used when the value returned by the server is not present in this schema file, which can happen when the client doesn't have the latest schema
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * The schema value list omits UNKNOWN__, which is client-only and never sent by the
         * server.
         */
        val type: EnumType = EnumType(
            name = "mcKindOfSport",
            values = listOf("TEASER_FOOTBALL", "TEASER_ICEHOCKEY", "TEASER_DOTA", "TEASER_CS")
        )

        /**
         * Linear scan over values(); an unrecognised or empty string yields UNKNOWN__ instead of
         * an exception.
         */
        fun safeValueOf(rawValue: String): mcKindOfSport = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
