/*
 * Holds finished ad targeting as keyed parameters plus free-form segment pairs. EMPTY has neither,
 * so isEmpty returns true for it.
 */
package ru.pelrorex.modules.ads.framework.unite.special

class SpecialTargeting(val parameters: Map<SpecialTargetingKey, Any>,
                       val segments: Map<String, String>) {

    fun isEmpty(): Boolean {
        return parameters.isEmpty() && segments.isEmpty()
    }

    companion object {
        val EMPTY = SpecialTargeting(emptyMap(), emptyMap())
    }

}
