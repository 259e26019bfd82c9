/*
 * Contract for an A/B test. By default, targets are null and property tracking is off.
 */
package ru.pelrorex.modules.core.ab

interface ABTest {

    fun getKey(): String

    fun getTargets(): Pair<String, String>? {
        return null
    }

    fun activate(value: Int)

    fun trackProperty(): Boolean {
        return false
    }

}
