/*
 * Builds ordered request bodies for the push server: each starts with the token and platform, then
 * adds the fields for one operation.
 */
package ru.pelrorex.modules.core.push

import java.util.Locale
import java.util.TimeZone

object PushRequestBuilder {
    private fun buildRequestMap(token: String, block: MutableMap<String, Any>.() -> Unit): Map<String, Any> =
        LinkedHashMap<String, Any>().apply {
            put("token", token)
            put("platform", "GCM")
            // block runs after token and platform are put, so a put with either key inside block
            // would replace it.
            block()
        }

    fun unsubscribeAll(token: String): Map<String, Any> = buildRequestMap(token) {
        put("events_rm", true)
        put("fav_tags_rm", true)
        put("sections_rm", true)
    }

    fun updateSettings(
        token: String,
        sandbox: Boolean,
        settings: Map<PushEventType, Boolean>,
        language: PushLanguage = PushLanguage.RU,
        locale: Locale = Locale.getDefault(),
        timezone: TimeZone = TimeZone.getDefault()
    ): Map<String, Any> {
        // Keys become apiKey strings, for example GOAL becomes "GOAL" and FAV_SPORTS becomes
        // "FAV_SECTIONS"; each value stays the enabled flag.
        val types = settings.mapKeys { it.key.apiKey }
        return buildRequestMap(token) {
            put("sandbox", sandbox)
            put("language", language.code)
            put("locale", locale.toString())
            put("timezone", timezone.id)
            put("types", types)
        }
    }

    fun updateSubscriptions(
        token: String,
        tagIds: List<Long>,
        matchIds: List<Long>,
        categoriesIds: List<Long>
    ): Map<String, Any> = buildRequestMap(token) {
        // An empty list leaves its key out, so if all three lists are empty the body holds only
        // token and platform.
        if (tagIds.isNotEmpty()) {
            put("fav_tags", tagIds)
        }
        if (matchIds.isNotEmpty()) {
            put("events", matchIds)
        }
        if (categoriesIds.isNotEmpty()) {
            put("sections", categoriesIds)
        }
    }
}
