package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Values are compared by exact rawValue; the client-only UNKNOWN__ absorbs any new platform.
 */
enum class platformType(val rawValue: String) {
    IOS("IOS"),
    ANDROID("ANDROID"),
    DESKTOP_WEB("DESKTOP_WEB"),
    MOBILE_WEB("MOBILE_WEB"),
    /**
     * An enum value that is used when the value returned by the server is not present in this schema file, which can happen when the client doesn't have the latest schema
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "platformType",
            values = listOf("IOS", "ANDROID", "DESKTOP_WEB", "MOBILE_WEB")
        )

        /**
         * Unmatched or differently cased input maps to UNKNOWN__ rather than throwing.
         */
        fun safeValueOf(rawValue: String): platformType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
