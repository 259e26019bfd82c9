/*
 * Maps scoring-method strings, such as own goal or penalty, to constants, ignoring case.
 */
package ru.pelrorex.modules.match.new_api.model

enum class ScoreMethod(val value: String) {
    AUTOGOAL(value = "own_goal"),
    PENALTY(value = "penalty");

    companion object {
        /**
         * Null input short-circuits to null, and unmatched strings also give null.
         */
        fun byValue(value: String?) = value?.let { v ->
            values().firstOrNull {
                it.value.equals(v, ignoreCase = true)
            }
        }
    }
}
