/*
 * Maps the API's period strings to period types, matched case-insensitively.
 */
package ru.pelrorex.modules.match.new_api.model

enum class PeriodType(val value: String) {
    REGULAR(value = "regular_period"),
    OVERTIME(value = "overtime");

    companion object {
        /**
         * Null or unknown input yields null.
         */
        fun byValue(value: String?) = values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        }
    }
}
