/*
 * Persists the raw install referrer query and its utm_source value in preferences. saveReferrer
 * parses the query with getQueryMap and filters the source before writing both fields.
 */
package ru.pelrorex.modules.core.referrer

import javax.inject.Inject
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.stringNullable

class ReferrerRepository @Inject constructor(
    prefs: AppPreferences
) {

    private var referrerQuery by prefs.adapter.preferences.stringNullable("referrer_query")
    private var referrerSource by prefs.adapter.preferences.stringNullable("referrer_source")

    fun saveReferrer(query: String?) {
        // Default store sources carry no campaign information
        val source = getQueryMap(query)["utm_source"]
            ?.takeIf { it.isNotEmpty() && it !in DEFAULT_SOURCES }
            ?: ""

        // A null query is stored as an empty string, as is a missing or default source. For
        // example, "utm_source=promo&x=1" stores the source "promo".
        this.referrerQuery = query ?: ""
        this.referrerSource = source
    }

    private fun getQueryMap(query: String?): Map<String, String> {
        if (query == null) return emptyMap()

        return query.split("&")
            .mapNotNull {
                // Pieces without exactly one '=', such as "a" or "a=b=c", are dropped. Values are
                // not URL-decoded, and a repeated key keeps its last value.
                val parts = it.split("=")
                if (parts.size != 2) return@mapNotNull null

                parts
            }
            .associateBy({ it[0] }, { it[1] })
    }

    companion object {

        /**
         * These are compared against undecoded values, hence both the encoded and plain forms of
         * "(not set)".
         */
        private val DEFAULT_SOURCES = listOf(
            "google-play",
            "(not%20set)",
            "(not set)"
        )
    }
}
