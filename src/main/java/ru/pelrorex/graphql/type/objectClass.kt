package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue strings are compared verbatim with server data; constant order has no effect on lookup.
 */
enum class objectClass(val rawValue: String) {
    NEWS("NEWS"),

    /**
     * Юзерновость
     */
    USER_NEWS("USER_NEWS"),
    POST("POST"),
    ARTICLE("ARTICLE"),
    STATUS("STATUS"),
    FORUM("FORUM"),
    POLL("POLL"),
    VIDEO("VIDEO"),
    CHAT("CHAT"),
    CHAT_MESSAGE("CHAT_MESSAGE"),
    BOOKMAKER_OPINION("BOOKMAKER_OPINION"),
    PHOTO("PHOTO"),

    COMMENT("COMMENT"),
    /**
     * An enum value that is used when the value returned by the server is not present in this schema file, which can happen when the client doesn't have the latest schema
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * UNKNOWN__ is left out of the schema values because the server never sends it.
         */
        val type: EnumType = EnumType(
            name = "objectClass",
            values = listOf("NEWS", "USER_NEWS", "POST", "ARTICLE", "STATUS", "FORUM", "POLL", "VIDEO", "CHAT", "CHAT_MESSAGE", "BOOKMAKER_OPINION", "PHOTO", "COMMENT")
        )

        /**
         * Returns UNKNOWN__ for any string not listed, so new server classes degrade instead of
         * failing to parse.
         */
        fun safeValueOf(rawValue: String): objectClass = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
