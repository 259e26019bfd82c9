package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Mirrors a GraphQL enum; rawValue holds the exact string sent over the wire, so renaming a
 * constant is safe but changing rawValue breaks matching.
 */
enum class matchStatus(val rawValue: String) {
    NOT_STARTED("NOT_STARTED"),
    LIVE("LIVE"),
    POSTPONED("POSTPONED"),
    DELAYED("DELAYED"),
    START_DELAYED("START_DELAYED"),
    CANCELED("CANCELED"),

    /**
     * CANCELED and CANCELLED are distinct schema values; both must stay, since each only matches
     * its own spelling.
     */
    CANCELLED("CANCELLED"),

    ENDED("ENDED"),
    CLOSED("CLOSED"),
    ABANDONED("ABANDONED"),
    UNDEFINED("UNDEFINED"),
    /**
     * An enum value that is used when the value returned by the server is not present in this schema file, which can happen when the client doesn't have the latest schema
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "matchStatus",
            values = listOf("NOT_STARTED", "LIVE", "POSTPONED", "DELAYED", "START_DELAYED", "CANCELED", "CANCELLED", "ENDED", "CLOSED", "ABANDONED", "UNDEFINED")
        )

        /**
         * Lookup is case-sensitive and falls back to UNKNOWN__ for any unlisted string, so it
         * never throws.
         */
        fun safeValueOf(rawValue: String): matchStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
