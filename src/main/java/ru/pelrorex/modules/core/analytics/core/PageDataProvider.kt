/*
 * Optional page data for a screen. EMPTY supplies null, meaning no page data.
 */
package ru.pelrorex.modules.core.analytics.core

interface PageDataProvider {

    val pageData: Map<String, Any?>?

    companion object {

        val EMPTY = object : PageDataProvider {
            override val pageData: Map<String, Any>?
                get() = null
        }
    }
}
