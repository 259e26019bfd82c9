package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue must match the schema spelling exactly for safeValueOf to find it.
 */
enum class stageType(val rawValue: String) {
    QUALIFICATION_STAGE("QUALIFICATION_STAGE"),
    GROUP_STAGE("GROUP_STAGE"),
    PLAYOFF_STAGE("PLAYOFF_STAGE"),
    REGULAR_STAGE("REGULAR_STAGE"),
    /**
     * An enum value that is used when the value returned by the server is not present in this schema file, which can happen when the client doesn't have the latest schema
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * The schema list holds four stages; UNKNOWN__ is added only on the client.
         */
        val type: EnumType = EnumType(
            name = "stageType",
            values = listOf("QUALIFICATION_STAGE", "GROUP_STAGE", "PLAYOFF_STAGE", "REGULAR_STAGE")
        )

        /**
         * Strings outside the four stages, including empty ones, resolve to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): stageType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
