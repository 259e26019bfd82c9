/*
 * Builds search analytics events. The newer functions return Snowplow Structured events in the
 * "search" category, with the action, label, value or property varying by event. The *Old
 * functions return the older SimpleEvent and CoreEvents forms. Result labels include a block name
 * taken from the document type.
 */
package ru.pelrorex.modules.search.analytics

import com.snowplowanalytics.snowplow.event.Structured

import ru.pelrorex.modules.core.analytics.CoreEvents
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.params.DocType

object SearchEvents {

    fun getScreenData(): Map<String, Any> = hashMapOf("type" to "search")

    fun StartSearch() = Structured("search", "start")

    /**
     * The clicked tag id is sent as the numeric event value, so it is converted to Double.
     */
    fun OpenSuggestion(tagId: Long): Structured = Structured("search", "click")
        .label("popular")
        .value(tagId.toDouble())

    /**
     * The raw query text goes into the event property.
     */
    fun RequestSearch(query: String): Structured = Structured("search", "enter")
        .label("request")
        .property(query)

    fun OpenSearchResult(docType: DocType, docId: Long): Structured = Structured("search", "click")
        .label("request/${docType.toBlockName()}")
        .value(docId.toDouble())

    fun ShowMoreResults(docType: DocType): Structured = Structured("search", "more")
        .label("request/${docType.toBlockName()}")

    fun OpenSuggestionOld(query: String) = SimpleEvent("search/popular", query)

    fun RequestSearchOld(query: String) = CoreEvents.RequestSearch(query)

    fun ClickBackOld(query: String) = CoreEvents.ClickSearchBack(query)

    /**
     * Gives the label segment for a document type. For example, BLOG_POST gives
     * "request/blogposts", and any type not listed gives "other".
     */
    private fun DocType.toBlockName() = when (this) {
        DocType.TAG -> "tags"
        DocType.USER -> "users"
        DocType.BLOG -> "blogs"
        DocType.BLOG_POST -> "blogposts"
        else -> "other"
    }
}
