package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * NONE is a real server value for a goal with no special method, distinct from the UNKNOWN__
 * fallback.
 */
enum class statMethodScore(val rawValue: String) {
    NONE("NONE"),
    PENALTY("PENALTY"),
    OWN_GOAL("OWN_GOAL"),
    /**
     * An enum value that is used when the value returned by the server is not present in this schema file, which can happen when the client doesn't have the latest schema
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * UNKNOWN__ is not part of the schema list; the server sends only the three listed
         * methods.
         */
        val type: EnumType = EnumType(
            name = "statMethodScore",
            values = listOf("NONE", "PENALTY", "OWN_GOAL")
        )

        /**
         * An unmatched string returns UNKNOWN__, never NONE, so the two cases stay
         * distinguishable.
         */
        fun safeValueOf(rawValue: String): statMethodScore = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
