/*
 * Lists the known segment names. getByValue matches them case-insensitively, so "BETTING" finds
 * BETTING, and it returns null for unknown values.
 */
package ru.pelrorex.modules.ads.framework.unite.special

enum class SpecialTargetingSegment(val value: String) {

    BETTING("betting"),
    BOTH_SITES("both_sites");

    companion object {

        fun getByValue(value: String): SpecialTargetingSegment? {
            return values().find { it.value.equals(value, true) }
        }

    }

}
