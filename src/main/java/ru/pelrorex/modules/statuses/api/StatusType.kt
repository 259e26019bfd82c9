/*
 * Enumerates the status feed kinds and maps an integer code or a constant name back to a kind,
 * giving UNDEFINED for anything unrecognised.
 */
package ru.pelrorex.modules.statuses.api

enum class StatusType(id: Int, title: String) {

    /**
     * Статус "Свои"
     */
    MY(0, "my"),

    /**
     * Статус "Свежие"
     */
    NEW(1, "new"),

    /**
     * Статус "Топ"
     */
    TOP(2, "top"),

    /**
     * Статус на основной ленте тега
     */
    MAIN_TAG(3, "main"),

    /**
     * Статус на новой ленте тега
     */
    NEW_TAG(4, "new"),

    UNDEFINED(-1, "undefined");

    companion object {
        @JvmStatic
        fun getById(statusType: Int): StatusType {
            // Codes are matched literally, because the constructor id is a plain parameter and is
            // not kept on the constants; for example, 3 gives MAIN_TAG and 7 gives UNDEFINED.
            return when (statusType) {
                0 -> MY
                1 -> NEW
                2 -> TOP
                3 -> MAIN_TAG
                4 -> NEW_TAG
                else -> UNDEFINED
            }
        }

        @JvmStatic
        fun getByName(name: String): StatusType {
            // Compares against the constant name such as "MAIN_TAG", not the title, and the match
            // is case-sensitive.
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            return UNDEFINED
        }
    }
}
