/*
 * Holds targeting parameters and string segments for ad requests; EMPTY is one shared instance
 * whose isEmpty is true.
 */
package ru.pelrorex.modules.core.ads.special

class SpecialTargeting(val parameters: Map<SpecialTargetingKey, Any>,
                       val segments: Map<String, String>) {

    val isEmpty: Boolean
        get() = parameters.isEmpty() && segments.isEmpty()

    companion object {
        val EMPTY = SpecialTargeting(mapOf(), mapOf())
    }
}
