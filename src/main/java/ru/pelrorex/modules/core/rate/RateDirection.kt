/*
 * Defines the two rating vote directions and the signed score change each applies.
 */
package ru.pelrorex.modules.core.rate

enum class RateDirection(val delta: Int) {

    GOOD(1),

    BAD(-1)
}
