/*
 * Factory functions for structured ad events, with category "ads", action request or view, and the
 * ad type as label. JvmStatic lets Java callers use them statically.
 */
package ru.pelrorex.modules.core.analytics

import com.snowplowanalytics.snowplow.event.Structured

object AdsEvents {

    @JvmStatic
    fun Request(type: String): Structured =
            Structured("ads", "request")
                    .label(type)

    @JvmStatic
    fun View(type: String): Structured =
            Structured("ads", "view")
                    .label(type)

}
