/*
 * Named event with optional value. Analytics.track skips the EMPTY instance.
 */
package ru.pelrorex.modules.core.analytics.core

class SimpleEvent(val event: String, val value: Any? = null) {

    companion object {

        val EMPTY = SimpleEvent("", null)
    }
}
